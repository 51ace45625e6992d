package origins.clubapp.shared.viewflow.versus.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.toStringKMM
import korlibs.time.DateFormat
import korlibs.time.parse
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.soccer.LastMatchEntity
import origins.clubapp.shared.domain.models.soccer.MatchVersusEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.schedule.models.MatchUI
import origins.clubapp.shared.viewflow.versus.VersusInput
import origins.clubapp.shared.viewflow.versus.VersusState
import origins.clubapp.shared.viewflow.versus.VersusUiState
import origins.clubapp.shared.viewflow.versus.models.VersusItemUi

/**
 * The record card (wins, draws, losses) and the earlier meetings as match rows.
 */
class VersusUIMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
) {
    private val dateFormat = DateFormat("yyyy-MM-dd")

    fun mapFrom(data: MatchVersusEntity): List<VersusItemUi> = buildList {
        add(
            VersusItemUi.Info(
                wins = LabelClubApp(data.wins ?: "0"),
                winsTitle = LabelClubApp(stringResProvider.getMatchcenterVersusWins()),
                draws = LabelClubApp(data.draws ?: "0"),
                drawsTitle = LabelClubApp(stringResProvider.getMatchcenterVersusDraws()),
                losses = LabelClubApp(data.loses ?: "0"),
                lossesTitle = LabelClubApp(stringResProvider.getMatchcenterVersusLoses()),
            )
        )
        if (data.lastMatches.isNotEmpty()) {
            add(VersusItemUi.Title(LabelClubApp(stringResProvider.getMatchcenterVersusLatestMatches(), textStyleResourceProvider.commonSectionTitle)))
            data.lastMatches.forEach { add(VersusItemUi.Match(mapMatch(it))) }
        }
    }

    private fun mapMatch(match: LastMatchEntity): MatchUI {
        val date = match.date?.let { runCatching { dateFormat.parse(it).utc.unixMillisLong }.getOrNull() } ?: 0L
        val home = match.homeTeamName.orEmpty()
        val away = match.awayTeamName.orEmpty()
        return MatchUI(
            id = match.matchId.orEmpty(),
            isFutureMatch = false,
            dateInMillis = date,
            matchTimeAndDate = LabelClubApp(match.date.orEmpty()),
            isDateSeparatorVisible = match.venue != null,
            venue = LabelClubApp(match.venue, isVisible = match.venue != null),
            scoreOrTime = LabelClubApp("${match.homeScore ?: 0} - ${match.awayScore ?: 0}", textStyleResourceProvider.matchCenterHeaderScore),
            minutesOrStatus = LabelClubApp(stringResProvider.getMatchcenterStatusFinished(), textStyleResourceProvider.matchExtraScoreInfo),
            isAddCalendarVisible = false,
            bottomActions = emptyList(),
            buyTicketsUrl = null,
            homeTeamLogoUrl = match.homeTeamLogo,
            awayTeamLogoUrl = match.awayTeamLogo,
            penaltyScore = LabelClubApp(null as String?, isVisible = false),
            compName = LabelClubApp(null as String?, isVisible = false),
            homeTeam = LabelClubApp(home),
            awayTeam = LabelClubApp(away),
            homeTeamName = home.toStringKMM(),
            awayTeamName = away.toStringKMM(),
            venueName = match.venue?.toStringKMM(),
        )
    }
}

class VersusUiStateMapper(
    private val versusUIMapper: VersusUIMapper,
) {
    fun mapFrom(consumer: InputConsumer<VersusInput>, state: VersusState) = VersusUiState(
        scene = state.scene,
        items = state.data?.let(versusUIMapper::mapFrom).orEmpty(),
        inputConsumer = consumer,
    )
}
