/*
 * Root of the serialized lineup payload; `teams` is null when absent.
 */
package origins.clubapp.shared.data.soccer.lineup

import kotlinx.serialization.Serializable

@Serializable
class LineUps {
    val teams: List<TeamLineUp>? = null
}
