/*
 * Shows the bottom-menu selection as one child fragment per tab in a shared container, hiding
 * rather than removing tabs that are not selected so each keeps its own state. The activity-scoped
 * BottomMenuModel drives the choice: its state is collected while the view is started, and back
 * handling and deep links only ask it to select an item, the fragment reacting to its state. The
 * shown tab becomes the primary navigation fragment so back presses can reach its navigation
 * controller first.
 */
package origins.clubapp.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.fragments.WebViewFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import origins.clubapp.bottommenu.BottomMenuModel
import origins.clubapp.bottommenu.NavigationGraphData
import origins.clubapp.menu.MoreMenuFragment
import origins.clubapp.navigation.base.FlowFragment
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity
import origins.clubapp.shared.viewflow.mainmenu.MainMenuUiState
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType

/**
 * The main screen: the bottom menu and the selected tab. Each tab is its own flow (back stack),
 * kept while another tab is shown. A deep link to a season screen opens the season tab.
 */
class MainFragment : BaseFragment() {

    override val layoutId: Int = R.layout.main_fragment

    /**
     * A new ViewModelProvider on the activity is made on each access, but it returns the
     * activity's single stored instance, so every fragment of that activity shares it.
     */
    private val bottomMenuModel: BottomMenuModel
        get() = ViewModelProvider(requireActivity()).get(BottomMenuModel::class.java)

    /**
     * The tab last set as primary by showTab; null before any tab has been shown.
     */
    private val selectedTab: Fragment?
        get() = childFragmentManager.primaryNavigationFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the restarted flow shows the
            // current selection again and keeps commitNow from running while the fragment is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a change of tab type or item id re-runs showTab; other state changes, such
                // as new item titles, are ignored.
                bottomMenuModel.state
                    .distinctUntilChangedBy { it.selected to it.selectedItem?.id }
                    .collect { showTab(it) }
            }
        }
    }

    private fun showTab(state: MainMenuUiState) {
        // Without a selection the current tabs are left untouched.
        val type = state.selected ?: return
        val item = state.selectedItem
        // The tag joins type and item id, so two WEB items with ids a and b become tab_WEB_a and
        // tab_WEB_b and get separate fragments; a missing item gives tab_HOME_.
        val tag = "tab_${type.name}_${item?.id.orEmpty()}"
        val transaction = childFragmentManager.beginTransaction()
        // Every other fragment in the tab container is hidden, not removed, so its back stack and
        // views survive.
        childFragmentManager.fragments.filter { it.id == R.id.nav_host_container && it.tag != tag }
            .forEach { transaction.hide(it) }
        // An existing tab with this tag is shown again; otherwise a new one is created and added
        // under the tag so later selections find it.
        val tab = childFragmentManager.findFragmentByTag(tag)?.also { transaction.show(it) }
            ?: createTab(type, item?.id.orEmpty(), item?.url.orEmpty(), item?.title)
                .also { transaction.add(R.id.nav_host_container, it, tag) }
        // commitNow applies the change at once, so selectedTab returns the new tab as soon as
        // showTab returns.
        transaction.setPrimaryNavigationFragment(tab).commitNow()
    }

    private fun createTab(type: BottomMenuType, id: String, url: String, title: String?): Fragment = when (type) {
        BottomMenuType.HOME -> FlowFragment.newInstance(R.navigation.home_graph)
        BottomMenuType.NEWS -> FlowFragment.newInstance(R.navigation.news_graph)
        BottomMenuType.SEASON -> FlowFragment.newInstance(
            getKoin().getOrNull<NavigationGraphData>()?.graph ?: R.navigation.season_graph
        )
        BottomMenuType.SHOP -> FlowFragment.newInstance(R.navigation.shop_graph)
        BottomMenuType.MORE -> FlowFragment.newInstance(R.navigation.more_graph).apply {
            // Arguments already set by newInstance are kept, and the MORE item id is added as the
            // arguments of the graph's start destination.
            arguments = (arguments ?: Bundle()).apply {
                putBundle(START_DESTINATION_ARGS, MoreMenuFragment.getArguments(id))
            }
        }
        // Web-like items show the item's url and title; an item without a url gets an empty
        // string.
        BottomMenuType.WEB, BottomMenuType.SPONSOR -> WebViewFragment.newInstance(url, title, null)
    }

    /**
     * Back goes down the selected tab's stack first, then to the first tab.
     */
    override fun onBackPressed(): Boolean {
        // Pops only when the tab has an entry below its current one, so a tab's start screen is
        // never popped here.
        val flow = selectedTab as? NavHostFragment
        if (flow != null && flow.navController.previousBackStackEntry != null &&
            flow.navController.popBackStack()
        ) return true
        // Next, back returns to the first menu item; when that item is already selected, false
        // leaves back to the caller.
        val first = bottomMenuModel.state.value.items.firstOrNull()?.type
        if (first != null && first != bottomMenuModel.state.value.selected) {
            bottomMenuModel.selectItem(first)
            return true
        }
        return false
    }

    override fun onReceiveDeepLink(newDeepLink: DeepLinkEntity?) {
        super.onReceiveDeepLink(newDeepLink)
        when (newDeepLink) {
            // These deep links switch to the season tab; other deep links do not change the tab
            // here.
            DeepLinkEntity.Standings, DeepLinkEntity.Schedule, DeepLinkEntity.Results, DeepLinkEntity.Team,
            is DeepLinkEntity.PlayerDetails -> bottomMenuModel.selectItem(BottomMenuType.SEASON)
            else -> Unit
        }
    }

    private companion object {
        /** NavHostFragment's key for the arguments of its graph's start destination. */
        const val START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs"
    }
}
