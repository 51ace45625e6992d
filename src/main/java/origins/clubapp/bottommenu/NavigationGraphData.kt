package origins.clubapp.bottommenu

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes

/**
 * The graph of a tab whose content depends on the app (the season tab: soccer's season_graph or
 * another sport's), bound in the app's Koin modules.
 */
data class NavigationGraphData(
    @NavigationRes val graph: Int,
    @IdRes val id: Int,
)
