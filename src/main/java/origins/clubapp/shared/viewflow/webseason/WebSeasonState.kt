/*
 * The web season tabs in config order, and the selected one, which is null only when no tab was
 * built.
 */
package origins.clubapp.shared.viewflow.webseason

import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTab
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabType

data class WebSeasonState(
    val tabs: List<WebSeasonTab>,
    val selectedTab: WebSeasonTabType?,
)
