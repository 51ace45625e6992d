/*
 * A country decoded from the feed's JSON, with optional id and name.
 */
package origins.clubapp.shared.data.soccer.lineup

import kotlinx.serialization.Serializable

@Serializable
class Country(
    val id: String? = null,
    val name: String? = null,
)
