/*
 * Maps basketball match state into the match centre's UI state: tabs become id and title pairs,
 * and the loaded match becomes header stats. Every header field tolerates missing match info or
 * live data, falling back to empty text, a default style or no value.
 */
package origins.clubapp.shared.viewflow.matchcenter.basket.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.toStringKMM
import com.galvimex.perform.basketball.BasketballMatch
import com.galvimex.perform.soccer.MatchDetails
import origins.clubapp.shared.ColorResourceProvider
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterInput
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterStateBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterTabUiBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterUiStateBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.models.HeaderStatsUIBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.models.MatchCenterTabBasket

/**
 * The basketball match header: teams, total score, status and the overtime scores.
 */
class HeaderStatsUIMapper(
    private val stringProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val imageProvider: ImageResourceProvider,
    private val colorProvider: ColorResourceProvider,
) {
    /**
     * Overtime scores drop null periods and read "home - away", e.g. 98 and 95 give "98 - 95"; the
     * minute shows only while live, e.g. 37 as "37'", and as 0' when the minute is missing.
     */
    fun mapFrom(match: BasketballMatch): HeaderStatsUIBasket {
        val info = match.matchInfo
        val details = match.liveData?.matchDetails
        // A missing status counts as not live; isLive then picks the live style, minute and
        // background below.
        val isLive = details?.matchStatus?.value == MatchDetails.STATUS_LIVE
        // Missing totals give empty score texts rather than zero.
        val total = details?.scores?.total
        // Team names prefer shortName and fall back to name; the match id is empty without match
        // info.
        return HeaderStatsUIBasket(
            matchId = info?.id.orEmpty(),
            homeTeamScore = LabelClubApp(total?.home?.toString().orEmpty(), textStyleProvider.matchCenterHeaderScore),
            awayTeamScore = LabelClubApp(total?.away?.toString().orEmpty(), textStyleProvider.matchCenterHeaderScore),
            homeTeamLogo = "",
            awayTeamLogo = "",
            homeTeamName = LabelClubApp(info?.homeTeam?.shortName ?: info?.homeTeam?.name, textStyleProvider.matchCenterHeaderTeamName),
            awayTeamName = LabelClubApp(info?.awayTeam?.shortName ?: info?.awayTeam?.name, textStyleProvider.matchCenterHeaderTeamName),
            matchStatus = LabelClubApp(
                when (details?.matchStatus?.value) {
                    // Statuses other than live, played and postponed show the match date text, or
                    // empty text without match info.
                    MatchDetails.STATUS_LIVE -> stringProvider.getScheduleLive()
                    MatchDetails.STATUS_PLAYED -> stringProvider.getMatchcenterStatusFinished()
                    MatchDetails.STATUS_POSTPONED -> stringProvider.getSchedulePostponed()
                    else -> info?.date.orEmpty().toStringKMM()
                },
                if (isLive) textStyleProvider.matchCenterHeaderInfoStatusLivePrimary else textStyleProvider.matchCenterHeaderInfoStatusPrimary
            ),
            matchInfo = null,
            roundName = info?.description?.let { LabelClubApp(it, textStyleProvider.matchCenterHeaderCompetition) },
            isExtraInfoVisible = true,
            isMatchStatusVisible = true,
            isLive = isLive,
            overtimeScores = details?.scores?.ot.orEmpty().filterNotNull().map { LabelClubApp("${it.home} - ${it.away}") },
            matchMinute = LabelClubApp(if (isLive) "${details?.matchTimeMin ?: 0}'" else "", textStyleProvider.matchCenterHeaderInfoStatusLiveTime),
            matchInfoBgColor = if (isLive) colorProvider.matchCenterHeaderInfoStatusLiveBkg else colorProvider.commonCardBackgroundSecondary,
        )
    }
}

class MatchCenterUiStateMapper(
    private val rp: StringResourceProvider,
    private val mapper: HeaderStatsUIMapper,
) {
    /**
     * The loaded match is mapped only when present, so data is null before the first result.
     */
    fun mapFrom(inputConsumer: InputConsumer<MatchCenterInput>, state: MatchCenterStateBasket) = MatchCenterUiStateBasket(
        scene = state.scene,
        tabs = state.tabs.map(::mapTab),
        selectedTab = mapTab(state.selectedTab),
        data = state.data?.let(mapper::mapFrom),
        inputConsumer = inputConsumer,
    )

    /**
     * tabId is the enum ordinal, which selectTab turns back into the tab through entries, so
     * reordering the enum changes every id.
     */
    private fun mapTab(tab: MatchCenterTabBasket) = MatchCenterTabUiBasket(
        tabId = tab.ordinal,
        title = when (tab) {
            MatchCenterTabBasket.PLAY_BY_PLAY -> rp.getMatchcenterTabPlayByPlay()
            MatchCenterTabBasket.BOX_SCORE -> rp.getMatchcenterTabBoxScore()
            MatchCenterTabBasket.SHORT_CHART -> rp.getMatchcenterTabShortChart()
            MatchCenterTabBasket.STATS -> rp.getMatchcenterTabStats()
        }
    )
}
