/*
 * Pairs an optional title with a list of ScoreData entries, both null when absent.
 */
package origins.clubapp.shared.data.soccer.stats

import kotlinx.serialization.Serializable

@Serializable
class ScoreItem(
    val title: String? = null,
    val data: List<ScoreData>? = null
)
