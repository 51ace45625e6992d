package origins.clubapp.shared.data.soccer.versus

import kotlinx.serialization.Serializable

/**
 * One earlier meeting of the two teams. matchStatus is the feed's text (MatchStatus.value).
 */
@Serializable
class VersusMatch(
    val matchId: String? = null,
    val homeTeamId: String? = null,
    val homeTeamName: String? = null,
    val homePictureUrl: String? = null,
    val homeShortCode: String? = null,
    val awayTeamId: String? = null,
    val awayTeamName: String? = null,
    val awayPictureUrl: String? = null,
    val awayShortCode: String? = null,
    val competition: String? = null,
    val country: String? = null,
    val date: String? = null,
    val time: String? = null,
    val minute: String? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val matchStatus: String? = null,
    val venue: String? = null,
)
