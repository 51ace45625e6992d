/*
 * Builds the stats tab's UI state from the stored match. Each available statistic becomes a row
 * with both teams' values and the home share of the bar. Int and float statistics go through their
 * own item overloads, which make the display text and the bar values, and then both use the common
 * builder.
 */
package origins.clubapp.shared.viewflow.stats.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsFloatValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.stats.StatsInput
import origins.clubapp.shared.viewflow.stats.StatsState
import origins.clubapp.shared.viewflow.stats.StatsUiState
import origins.clubapp.shared.viewflow.stats.models.StatsItemUi

/**
 * The statistics the feed gives, in a fixed order; those it lacks are left out.
 */
class StatsUiStateMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    fun mapFrom(consumer: InputConsumer<StatsInput>, state: StatsState): StatsUiState {
        val stats = state.data?.liveData?.matchStats
        // Rows always keep this order. No stats at all gives an empty list, and each missing
        // statistic is dropped; for example, a feed without offsides gives 8 rows.
        val items = if (stats == null) emptyList() else listOfNotNull(
            stats.possessionPct?.let { item(stringResProvider.getMatchcenterStatsPossession(), it, "%") },
            stats.totalAttempts?.let { item(stringResProvider.getMatchcenterStatsTotalShots(), it) },
            stats.attemptOnGoal?.let { item(stringResProvider.getMatchcenterStatsShotsOnTarget(), it) },
            stats.wonCorners?.let { item(stringResProvider.getMatchcenterStatsCorners(), it) },
            stats.fouls?.let { item(stringResProvider.getMatchcenterStatsFreekicks(), it) },
            stats.offsides?.let { item(stringResProvider.getMatchcenterStatsOffsides(), it) },
            stats.foulsCommits?.let { item(stringResProvider.getMatchcenterStatsFouls(), it) },
            stats.yellowCards?.let { item(stringResProvider.getMatchcenterStatsYellowCard(), it) },
            stats.redCards?.let { item(stringResProvider.getMatchcenterStatsRedCard(), it) },
        )
        return StatsUiState(state.scene, state.defaultNoDataErrorMsg, items, consumer)
    }

    private fun item(title: StringKMM, value: SoccerMatchStatsIntValueEntity) =
        item(title, value.homeValue.toString(), value.awayValue.toString(), value.homeValue.toFloat(), value.awayValue.toFloat())

    /**
     * The display text truncates with toInt, while the bar uses the exact value: a possession of
     * 54.7 shows "54%" but its share is computed from 54.7.
     */
    private fun item(title: StringKMM, value: SoccerMatchStatsFloatValueEntity, unit: String) =
        item(title, "${value.homeValue.toInt()}$unit", "${value.awayValue.toInt()}$unit", value.homeValue, value.awayValue)

    private fun item(title: StringKMM, home: String, away: String, homeValue: Float, awayValue: Float) = StatsItemUi(
        title = LabelClubApp(title),
        homeValue = LabelClubApp(home),
        awayValue = LabelClubApp(away),
        homeShare = if (homeValue + awayValue > 0) homeValue / (homeValue + awayValue) else 0.5f,
    )
}
