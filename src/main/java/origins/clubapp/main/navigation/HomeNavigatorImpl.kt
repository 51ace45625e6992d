/*
 * Presents one home navigator by delegating the news, season and game interfaces to injected
 * navigators and adding home-only routes such as standings and ads. Some delegated methods are
 * overridden to name their target navigator explicitly. The container holder given to this
 * navigator is passed on to every delegate, so all of them navigate in the same container.
 * Standings are reached by updating activity view models for the bottom menu and season tab, not
 * by a navigation action.
 */
package origins.clubapp.main.navigation

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.get

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.utils.extensions.activity

import origins.clubapp.bottommenu.BottomMenuModel
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.gaming.GameNavigator
import origins.clubapp.navigation.home.HomeNavigator
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.navigation.season.SeasonNavigator
import origins.clubapp.season.SeasonTabUpdateViewModel
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.utils.WebUtils
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType
import origins.clubapp.shared.viewflow.season.models.SeasonTabType

class HomeNavigatorImpl(
    private val newsNav: NewsNavigator,
    private val seasonNav: SeasonNavigator,
    private val gameNav: GameNavigator,
    private val webUtils: WebUtils
) : NavigatorImpl(), HomeNavigator, NewsNavigator by newsNav, SeasonNavigator by seasonNav, GameNavigator by gameNav {

    /**
     * Resolved on every read from the holder's view context, so it is null while no holder or view
     * is available.
     */
    private val activity: Activity?
        get() = getNavigationContainerHolder()?.getView()?.context?.activity()

    override fun openWebUrl(url: String, title: String) = seasonNav.openWebUrl(url, title)

    override fun openWebUrlWithScheme(url: String, title: String, scheme: String) {
        seasonNav.openWebUrlWithScheme(url, title, scheme)
    }

    override fun openMontrealWebView(target: ScreenAfterLogin?, targetId: String?) = seasonNav.openMontrealWebView(target, targetId)

    override fun openPlayerDetails(playerId: String) = seasonNav.openPlayerDetails(playerId)

    override fun openPlayerDetails(player: KentikoPlayerEntity) = seasonNav.openPlayerDetails(player)

    override fun openPhoto(url: String) = newsNav.openPhoto(url)

    override fun openStandings() {
        // Switches the bottom menu to the season tab and asks it to show the standings
        (activity as? FragmentActivity)?.let {
            // Both view models come from the activity's provider, so the bottom menu selection and
            // the tab request reach models tied to that activity rather than to this navigator.
            it.getViewModelProvider().get<BottomMenuModel>().selectItem(BottomMenuType.SEASON)
            it.getViewModelProvider().get<SeasonTabUpdateViewModel>().requestTab(SeasonTabType.STANDINGS)
        }
    }

    /**
     * Ads bypass the navigation graph and go straight to WebUtils' browser opening.
     */
    override fun openAds(url: String) = webUtils.openInBrowser(url)

    /**
     * Each delegate is a separate navigator instance, so it only gets a holder here; a delegate
     * added to the constructor needs its own line too.
     */
    override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {
        super.setNavigationContainerHolder(navigationContainerHolder)
        newsNav.setNavigationContainerHolder(navigationContainerHolder)
        seasonNav.setNavigationContainerHolder(navigationContainerHolder)
        gameNav.setNavigationContainerHolder(navigationContainerHolder)
    }

    /**
     * Picks the base class's back behaviour explicitly instead of any delegate's.
     */
    override fun back(): Boolean = super.back()
}
