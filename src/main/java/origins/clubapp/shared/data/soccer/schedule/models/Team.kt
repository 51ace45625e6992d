/*
 * Serializable team model; every field defaults to null, so absent keys decode to null.
 */
package origins.clubapp.shared.data.soccer.schedule.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Team
    constructor(
        @SerialName("providerId")
        val id: String? = null,
        val codeName: String? = null,
        val shortName: String? = null,
        val fullName: String? = null,
        val position: PositionType? = null,
        val pictureUrl: String? = null,
    )
