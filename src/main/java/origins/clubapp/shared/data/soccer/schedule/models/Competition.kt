/*
 * A competition decoded from the feed's JSON. Both fields may be absent.
 */
package origins.clubapp.shared.data.soccer.schedule.models

import kotlinx.serialization.Serializable

@Serializable
class Competition(
    val id: String? = null,
    val name: String? = null,
)
