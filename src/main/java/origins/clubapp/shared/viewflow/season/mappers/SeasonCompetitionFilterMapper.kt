/*
 * Builds items for the season filter pickers from two kinds of input. SeasonFilterType inputs keep
 * the filter's id, which is "all" for All and the competition id otherwise. Only All gets an icon
 * and a title from the string resources. CompetitionEntity inputs use the season id as the item id
 * and never have an icon. mapFrom gives a picker row styled by its selection; mapSelected gives
 * the label for the screen's current filter, which is always flagged as selected.
 */
package origins.clubapp.shared.viewflow.season.mappers

import com.dornemex.resources.entity.TextStyleKMM
import com.dornemex.resources.entity.toStringKMM
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.season.models.SeasonFilterType
import origins.clubapp.shared.viewflow.season.models.SeasonFilterUi

/**
 * Competition filters of the schedule (by competition id, with "all") and of the standings (by
 * season id): as picker items, and the selected one as the screen's filter label.
 */
class SeasonCompetitionFilterMapper(
    private val stringResProvider: StringResourceProvider,
    private val styleProvider: TextStyleResourceProvider,
    private val imageProvider: ImageResourceProvider,
) {
    /**
     * The row style comes from itemStyle, so selected and plain rows look different.
     */
    fun mapFrom(filter: SeasonFilterType, isSelected: Boolean) = map(filter, itemStyle(isSelected), isSelected)

    /**
     * The current filter's label always uses seasonFilterTitle, whatever the row styles are.
     */
    fun mapSelected(filter: SeasonFilterType) = map(filter, styleProvider.seasonFilterTitle, true)

    /**
     * The id here is the season id, not the competition id, so a picked item must be matched
     * against season ids.
     */
    fun mapFrom(competition: CompetitionEntity, isSelected: Boolean) =
        SeasonFilterUi(competition.seasonId, LabelClubApp(competition.name, itemStyle(isSelected)), isSelected, null)

    fun mapSelected(competition: CompetitionEntity) =
        SeasonFilterUi(competition.seasonId, LabelClubApp(competition.name, styleProvider.seasonFilterTitle), true, null)

    /**
     * All takes its title from the string resources and an icon; a competition shows its name
     * converted to StringKMM and no icon.
     */
    private fun map(filter: SeasonFilterType, style: TextStyleKMM, isSelected: Boolean) = when (filter) {
        SeasonFilterType.All -> SeasonFilterUi(
            filter.id,
            LabelClubApp(stringResProvider.getSeasonFilterAll(), style),
            isSelected,
            imageProvider.filterAllCompetitionsIcon
        )
        is SeasonFilterType.Competition -> SeasonFilterUi(
            filter.id,
            LabelClubApp(filter.competition.name.toStringKMM(), style),
            isSelected,
            null
        )
    }

    private fun itemStyle(isSelected: Boolean) =
        if (isSelected) styleProvider.filterItemTitleSelected else styleProvider.filterItemTitle
}
