/*
 * Turns standings state into what the screen draws. StandingsUiStateMapper builds the UI state: it
 * asks StandingsUiMapper for the table pages, named after the selected competition, and the season
 * filter mapper for the filter chips. StandingsUiMapper maps each row, using EvolutionIconMapper
 * for the arrow and the configured team id to mark the club's own row. StandingsAnalyticsMapper
 * yields no events.
 */
package origins.clubapp.shared.viewflow.standings.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.ImageKMM
import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.toStringKMM
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.data.utils.bestName
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.season.mappers.SeasonCompetitionFilterMapper
import origins.clubapp.shared.viewflow.standings.StandingsInput
import origins.clubapp.shared.viewflow.standings.StandingsState
import origins.clubapp.shared.viewflow.standings.StandingsUiState
import origins.clubapp.shared.viewflow.standings.models.StandingsCommonItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsHeaderItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsType
import origins.clubapp.shared.viewflow.standings.models.StandingsUI

/**
 * The evolution arrow of a table row; none when the move is unknown.
 */
class EvolutionIconMapper(
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * needWatchStyle only swaps the SAME icon for its inversed variant; UP and DOWN get the same
     * icon either way, and mapItem below never passes it, so the default false applies there.
     */
    fun mapFrom(evolution: StandingsEvolutionEntity, needWatchStyle: Boolean = false): ImageKMM? = when (evolution) {
        StandingsEvolutionEntity.UP -> imageResourceProvider.standingsIcEvolutionUp
        StandingsEvolutionEntity.DOWN -> imageResourceProvider.standingsIcEvolutionDown
        StandingsEvolutionEntity.SAME -> if (needWatchStyle) {
            imageResourceProvider.standingsIcEvolutionEqualInversed
        } else {
            imageResourceProvider.standingsIcEvolutionEqual
        }
        StandingsEvolutionEntity.UNKNOWN -> null
    }
}

/**
 * Table pages: one per table type, each group of the stage under a header row when there are
 * several. The club's row is marked selected.
 */
class StandingsUiMapper(
    private val styleInfoProvider: TextStyleResourceProvider,
    private val imageProvider: ImageResourceProvider,
    private val evolutionIconMapper: EvolutionIconMapper,
    private val stringResProvider: StringResourceProvider,
    private val config: ConfigEntity,
) {
    /**
     * With both home and away present, the pages come out as HOME, TOTAL, AWAY. If either one is
     * null, takeIf fails and only a TOTAL page is returned; for example home present but away
     * missing gives one page, not two. Null data gives no pages at all.
     */
    fun mapFrom(data: SoccerStandingsByDivisionEntity?, compName: String?): List<StandingsUI> {
        data ?: return emptyList()
        val home = data.home
        val away = data.away
        return listOfNotNull(
            home?.let { mapStage(it, compName, StandingsType.HOME) },
            mapStage(data.total, compName, StandingsType.TOTAL),
            away?.let { mapStage(it, compName, StandingsType.AWAY) },
        ).takeIf { home != null && away != null } ?: listOf(mapStage(data.total, compName, StandingsType.TOTAL))
    }

    /**
     * Builds one TOTAL page from a single group, with no header rows; the round name comes from
     * the caller instead of a stage.
     */
    fun mapGroup(group: SoccerStandingGroupEntity, compName: String?, roundName: String?) = StandingsUI(
        compName = compName?.toStringKMM(),
        title = title(StandingsType.TOTAL),
        standings = group.standings.map(::mapItem),
        roundName = roundName,
        standingsType = StandingsType.TOTAL,
    )

    /**
     * Groups are flattened in order. A group gets a header row only when it has a name and the
     * stage has more than one group. For example, groups A and B of 4 teams each give A, 4 rows,
     * B, 4 rows: 10 items. A lone group's name is dropped.
     */
    private fun mapStage(stage: SoccerStandingStageEntity, compName: String?, type: StandingsType) = StandingsUI(
        compName = compName?.toStringKMM(),
        title = title(type),
        standings = stage.groups.flatMap { group ->
            val header = group.name?.takeIf { stage.groups.size > 1 }?.let {
                listOf(StandingsHeaderItemUi.create(it, styleInfoProvider))
            }
            header.orEmpty() + group.standings.map(::mapItem)
        },
        roundName = stage.name,
        standingsType = type,
    )

    private fun title(type: StandingsType): StringKMM = when (type) {
        StandingsType.HOME -> stringResProvider.getStandingsTypeHome()
        StandingsType.TOTAL -> stringResProvider.getStandingsTypeTotal()
        StandingsType.AWAY -> stringResProvider.getStandingsTypeAway()
    }

    /**
     * goalsDiff keeps the feed's text when it is there. Otherwise it is computed, so 30 goals for
     * and 18 against show "12", with no plus sign. A row is selected when its team id equals
     * config.teamId. The team name always takes one line.
     */
    private fun mapItem(item: SoccerStandingsEntity): StandingsCommonItemUi = StandingsItemUi(
        rank = LabelClubApp(item.rank.toString()),
        teamId = item.team.teamId,
        teamName = LabelClubApp(item.team.bestName.orEmpty()),
        teamDisplayLinesCount = 1,
        teamLogo = item.team.logoImageUrl,
        matchesPlayed = LabelClubApp(item.matchesPlayed.toString()),
        points = LabelClubApp(item.points.toString()),
        matchesWon = LabelClubApp(item.matchesWon.toString()),
        matchesDrawn = LabelClubApp(item.matchesDrawn.toString()),
        matchesLost = LabelClubApp(item.matchesLost.toString()),
        goalsDiff = LabelClubApp(item.goalsDiff ?: (item.goalsFor - item.goalsAgainst).toString()),
        evolution = evolutionIconMapper.mapFrom(item.evolution),
        isSelected = item.team.teamId == config.teamId,
        placeholder = imageProvider.commonTeamPlaceholder,
    )
}

class StandingsUiStateMapper(
    private val standingsUiMapper: StandingsUiMapper,
    private val filterMapper: SeasonCompetitionFilterMapper,
) {
    /**
     * Each filter chip is flagged by equality with selectedFilter, so a null selection flags none
     * and also leaves selectedFilter null. The competition name shown on the pages is the selected
     * filter's name.
     */
    fun mapFrom(consumer: InputConsumer<StandingsInput>, state: StandingsState) = StandingsUiState(
        scene = state.scene,
        items = standingsUiMapper.mapFrom(state.data, state.selectedFilter?.name),
        filter = state.filter.map { filterMapper.mapFrom(it, it == state.selectedFilter) },
        selectedFilter = state.selectedFilter?.let(filterMapper::mapSelected),
        inputConsumer = consumer,
    )
}

/**
 * No standings action has an analytics event of its own.
 */
class StandingsAnalyticsMapper {
    /**
     * Always null, so standings actions are never tracked.
     */
    fun mapFrom(input: StandingsInput.Ui.Action, state: StandingsState): AnalyticsEvent? = null
}
