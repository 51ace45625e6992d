/*
 * Serializable player positions. Each position carries the text labels that name it, so several
 * labels such as "Wing Back" and "Defender" can map to one position.
 */
package origins.clubapp.shared.data.soccer.lineup

import kotlinx.serialization.Serializable

@Serializable
enum class Position(vararg val textPositions: String) {
    GOALKEEPER("Goalkeeper"),
    DEFENDER("Defender", "Wing Back"),
    DEFENSIVE_MIDFIELDER("Defensive Midfielder"),
    MIDFIELDER("Midfielder"),
    ATTACKING_MIDFIELDER("Attacking Midfielder"),
    STRIKER("Striker", "Attacker"),
    SUBSTITUTE("Substitute")
}
