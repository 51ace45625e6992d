package origins.clubapp.navigation.more

import origins.clubapp.navigation.gaming.GameNavigator
import origins.clubapp.navigation.profile.ProfileNavigator

/**
 * The more tab's routes, and the sign-in and game ones its items lead to.
 */
interface MoreMenuNavigator : ProfileNavigator, GameNavigator {
    fun openSettings()
    fun openShop()
    fun openShopFilterDialog(scopeID: String)
    fun openWebUrlFromMoreMenu(url: String, title: String?)
    fun openWebUrlFromMoreMenuWithScheme(url: String, title: String?, scheme: String)
    fun openWebUrlFromShop(url: String, title: String?)
    fun openWebUrlInBrowser(url: String)
}
