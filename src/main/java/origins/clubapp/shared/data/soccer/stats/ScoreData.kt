/*
 * Describes one serializable stats entry with names, position, country, rank, points, a value and
 * a nested list of Score scorers.
 */
package origins.clubapp.shared.data.soccer.stats

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.soccer.lineup.Country

/**
 * Every property defaults to null, so kotlinx.serialization decoding still succeeds when a key is
 * absent.
 */
@Serializable
class ScoreData(
    val id: String? = null,
    val codeName: String? = null,
    val shortName: String? = null,
    val fullName: String? = null,
    val code: String? = null,
    val position: String? = null,
    val country: Country? = null,
    val value: Int? = null,
    val scorers: List<Score>? = null,
    val rank: Int? = null,
    val points: Int? = null,
    val pictureUrl: String? = null
)
