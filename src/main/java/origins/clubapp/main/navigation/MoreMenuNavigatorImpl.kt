/*
 * Navigates from the more menu and the shop: settings, the shop graph, the shop filter dialog and
 * web views go through navigation actions inside safeNavigate, while plain links go to WebUtils.
 * The profile and game interfaces are delegated to injected navigators. Setting the container
 * holder passes it to both delegates as well, so every route shares one container.
 */
package origins.clubapp.main.navigation

import com.galvimex.coreui.fragments.WebViewFragment

import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.gaming.GameNavigator
import origins.clubapp.navigation.more.MoreMenuNavigator
import origins.clubapp.navigation.profile.ProfileNavigator
import origins.clubapp.shared.utils.WebUtils
import origins.clubapp.shop.ShopFragment
import origins.clubapp.shop.filter.ShopFilterDialogFragment

class MoreMenuNavigatorImpl(
    private val signInNav: ProfileNavigator,
    private val gameNav: GameNavigator,
    private val webUtils: WebUtils
) : NavigatorImpl(), MoreMenuNavigator, ProfileNavigator by signInNav, GameNavigator by gameNav {

    override fun openSettings() = safeNavigate {
        navigate(R.id.action_moreFragment_to_settingFragment)
    }

    override fun openShop() = safeNavigate {
        // ShopFragment's argument builder always gets true when the shop is opened from here.
        val arguments = ShopFragment.getArguments(true)
        navigate(R.id.action_moreFragment_to_shop_graph, arguments)
    }

    override fun openShopFilterDialog(scopeID: String) = safeNavigate {
        // The scope ID passes through unchanged; the action used starts from the shop fragment,
        // not the more menu.
        val arguments = ShopFilterDialogFragment.getArguments(scopeID)
        navigate(R.id.action_shopFragment_to_shopFilterDialogFragment, arguments)
    }

    override fun openWebUrlFromMoreMenu(url: String, title: String?) = safeNavigate {
        val arguments = WebViewFragment.getArguments(url, title)
        navigate(R.id.action_moreFragment_to_webViewFragment, arguments)
    }

    /**
     * Differs from the plain more-menu variant only by also passing a scheme into the web view
     * arguments.
     */
    override fun openWebUrlFromMoreMenuWithScheme(url: String, title: String?, scheme: String) = safeNavigate {
        val arguments = WebViewFragment.getArguments(url, title, scheme)
        navigate(R.id.action_moreFragment_to_webViewFragment, arguments)
    }

    /**
     * Builds the same web view arguments as the more-menu variant but uses the shop's action.
     */
    override fun openWebUrlFromShop(url: String, title: String?) = safeNavigate {
        val arguments = WebViewFragment.getArguments(url, title)
        navigate(R.id.action_shopFragment_to_webViewFragment, arguments)
    }

    override fun openWebUrlInBrowser(url: String) = webUtils.openInBrowser(url)

    /**
     * The same holder reaches both delegates, since they are separate navigator instances.
     */
    override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {
        super.setNavigationContainerHolder(navigationContainerHolder)
        signInNav.setNavigationContainerHolder(navigationContainerHolder)
        gameNav.setNavigationContainerHolder(navigationContainerHolder)
    }

    /**
     * Picks the base class's back behaviour explicitly instead of any delegate's.
     */
    override fun back(): Boolean = super.back()
}
