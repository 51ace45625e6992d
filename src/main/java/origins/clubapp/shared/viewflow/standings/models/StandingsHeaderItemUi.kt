/*
 * Header row for a standings list that wraps its title text as a styled label.
 */
package origins.clubapp.shared.viewflow.standings.models

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class StandingsHeaderItemUi(val title: LabelClubApp) : StandingsCommonItemUi() {
    companion object {
        /**
         * The text is always paired with the provider's standingsLegendRankTeamName style, so
         * callers cannot choose the header's style.
         */
        fun create(text: String, textStyle: TextStyleResourceProvider) =
            StandingsHeaderItemUi(LabelClubApp(text, textStyle.standingsLegendRankTeamName))
    }
}
