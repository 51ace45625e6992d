/*
 * Holds one substitution event with its player, formatted time and direction.
 */
package origins.clubapp.shared.data.soccer.lineup

data class LineUpSubstitution(
    val playerId: String?,
    val time: String?,
    val isSubIn: Boolean,
)
