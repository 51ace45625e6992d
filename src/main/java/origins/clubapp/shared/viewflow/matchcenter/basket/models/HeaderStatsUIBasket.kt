/*
 * Immutable holder for one match header's display data: scores, team names and logos, status and
 * minute labels, overtime scores, visibility and live flags, and a background color; being a data
 * class, it compares by value and supports copy.
 */
package origins.clubapp.shared.viewflow.matchcenter.basket.models

import com.galvimex.rooibos.Swift
import com.dornemex.resources.entity.ColorKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * Only matchInfo and roundName may be null; overtimeScores can be an empty list.
 */
@Swift
data class HeaderStatsUIBasket(
        val matchId: String,
        val homeTeamScore: LabelClubApp,
        val awayTeamScore: LabelClubApp,
        val homeTeamLogo: String,
        val awayTeamLogo: String,
        val homeTeamName: LabelClubApp,
        val awayTeamName: LabelClubApp,
        val matchStatus: LabelClubApp,
        val matchInfo: LabelClubApp?,
        val roundName: LabelClubApp?,
        val isExtraInfoVisible: Boolean,
        val isMatchStatusVisible: Boolean,
        val isLive: Boolean,
        val overtimeScores: List<LabelClubApp>,
        val matchMinute: LabelClubApp,
        val matchInfoBgColor: ColorKMM
)
