/*
 * Picks the analytics event for a more menu click, or returns null when the click is not tracked.
 */
package origins.clubapp.shared.viewflow.moremenu.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.moremenu.MoreMenuInput
import origins.clubapp.shared.viewflow.moremenu.MoreMenuState

class MoreMenuAnalyticsMapper {
    /**
     * The when is exhaustive over Action, so a new action will not compile until it is handled
     * here. QualifioPortal is deliberately mapped to null.
     */
    fun mapFrom(input: MoreMenuInput.Ui.Action, state: MoreMenuState): AnalyticsEvent? = when (input) {
        is MoreMenuInput.Ui.Action.MoreItemClick -> AnalyticsEvent.MoreMenu.ItemClick(input.id, state)
        is MoreMenuInput.Ui.Action.MoreSocialClick -> AnalyticsEvent.MoreMenu.WebItemClick(input.url, state)
        is MoreMenuInput.Ui.Action.QualifioPortal -> null
    }
}
