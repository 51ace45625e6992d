/*
 * Maps the lowercase serialized values home and away to the HOME and AWAY constants.
 */
package origins.clubapp.shared.data.soccer.schedule.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PositionType {
    @SerialName("home") HOME,
    @SerialName("away") AWAY
}
