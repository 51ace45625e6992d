/*
 * Holds wins, loses and draws as strings, each left null when absent from input.
 */
package origins.clubapp.shared.data.soccer.versus

import kotlinx.serialization.Serializable

@Serializable
class VersusStats {
    val wins: String? = null
    val loses: String? = null
    val draws: String? = null
}
