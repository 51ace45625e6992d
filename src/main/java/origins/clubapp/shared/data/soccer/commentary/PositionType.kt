/*
 * Home or away side of a commentary entry, read from "home"/"away" JSON values.
 */
package origins.clubapp.shared.data.soccer.commentary

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class PositionType {
    @SerialName("home")
    HOME,

    @SerialName("away")
    AWAY,
}
