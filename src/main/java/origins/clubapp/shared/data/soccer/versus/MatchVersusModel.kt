/*
 * Deserialized container for stats, matches and fromStart text; any field missing from input stays
 * null.
 */
package origins.clubapp.shared.data.soccer.versus

import kotlinx.serialization.Serializable

@Serializable
class MatchVersusModel {
    val stats: VersusStats? = null
    val matches: List<VersusMatch>? = null
    val fromStart: String? = null
}
