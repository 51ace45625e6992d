/*
 * Each hub input gives one Qualifio event: the list type by its enum name (HOME or MENU), or the
 * opened game's id.
 */
package origins.clubapp.shared.viewflow.qualifio.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.qualifio.QualifioInput

class QualifioAnalyticsMapper {
    fun mapFrom(input: QualifioInput): AnalyticsEvent.Qualifio = when (input) {
        is QualifioInput.RequestGames -> AnalyticsEvent.Qualifio.RequestGames(input.type.name)
        is QualifioInput.OpenGame -> AnalyticsEvent.Qualifio.OpenGame(input.id)
    }
}
