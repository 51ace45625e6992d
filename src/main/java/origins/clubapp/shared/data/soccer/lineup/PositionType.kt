/*
 * Maps the JSON strings "home" and "away" to a lineup's side.
 */
package origins.clubapp.shared.data.soccer.lineup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PositionType {
    @SerialName("home") HOME,
    @SerialName("away") AWAY
}
