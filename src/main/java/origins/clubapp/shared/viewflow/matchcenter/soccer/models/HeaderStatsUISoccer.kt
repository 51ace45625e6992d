/*
 * Holds the ready-to-render header state of a soccer match: the scores, team names and logos with
 * a placeholder image, the status, round and extra info labels with their visibility flags, each
 * side's scorer list, and the live state with the current minute.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer.models

import com.galvimex.rooibos.Swift
import com.dornemex.resources.entity.ColorKMM
import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

@Swift
data class HeaderStatsUISoccer(
    val matchId: String,
    val homeTeamScore: LabelClubApp,
    val awayTeamScore: LabelClubApp,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val logoPlaceholder: ImageKMM,
    val homeTeamName: LabelClubApp,
    val awayTeamName: LabelClubApp,
    val matchStatus: LabelClubApp,
    val matchInfo: LabelClubApp?,
    val roundName: LabelClubApp,
    val isExtraInfoVisible: Boolean,
    val isMatchStatusVisible: Boolean,
    val homeGoals: List<PlayerGoalUI>,
    val awayGoals: List<PlayerGoalUI>,
    val isLive: Boolean,
    val penaltyScore: LabelClubApp,
    val matchMinute: LabelClubApp,
    val matchInfoBgColor: ColorKMM,
)
