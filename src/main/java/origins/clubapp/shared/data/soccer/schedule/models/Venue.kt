/*
 * Serializable venue model; id and both names decode to null when missing.
 */
package origins.clubapp.shared.data.soccer.schedule.models

import kotlinx.serialization.Serializable

@Serializable
class Venue
    constructor(
        val id: String? = null,
        val longName: String? = null,
        val shortName: String? = null,
    )
