/*
 * Holds one scheduled soccer match as decoded by kotlinx.serialization; every property is nullable
 * and defaults to null, so a JSON key that is absent decodes to null rather than failing.
 */
package origins.clubapp.shared.data.soccer.schedule.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.soccer.common.models.MatchStatus

/**
 * The id property is read from the JSON key providerId and penScore from pen; every other property
 * uses its own name as the key.
 */
@Serializable
class Match(
    @SerialName("providerId")
    val id: String? = null,
    val week: String? = null,
    val time: String? = null,
    val competition: Competition? = null,
    val stage: Stage? = null,
    val venue: Venue? = null,
    val stageName: String? = null,
    val date: String? = null,
    val teams: List<Team>? = null,
    val isLineUps: Boolean? = null,
    val matchStatus: MatchStatus? = null,
    val minute: String? = null,
    val periodId: Int? = null,
    val matchLengthMin: Int? = null,
    val matchTime: Int? = null,
    val score: List<Int?>? = null,
    @SerialName("pen")
    val penScore: List<Int?>? = null,

)
