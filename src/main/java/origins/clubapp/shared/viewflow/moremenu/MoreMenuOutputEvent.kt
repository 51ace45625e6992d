/*
 * Lists the navigation outputs the more menu can emit, each carrying what its destination needs.
 * Web pages get a URL and title, and social links get a URL. The portal gets a URL, topic prefix
 * and title, and a native sign-in gets the screen to reach after login.
 */
package origins.clubapp.shared.viewflow.moremenu

import origins.clubapp.shared.viewflow.home.ScreenAfterLogin

/**
 * Where a more menu click leads; the fragment hands each to MoreMenuNavigator.
 */
sealed class MoreMenuOutputEvent {
    data class OpenWeb(val url: String, val title: String) : MoreMenuOutputEvent()
    data object OpenSettings : MoreMenuOutputEvent()
    data object OpenShop : MoreMenuOutputEvent()
    data class OpenSocial(val url: String) : MoreMenuOutputEvent()
    data class OpenQualifioPortal(val url: String, val topicPrefix: String, val title: String) : MoreMenuOutputEvent()
    data object OpenSignInWeb : MoreMenuOutputEvent()
    data class OpenSignInNative(val screen: ScreenAfterLogin) : MoreMenuOutputEvent()
    data object ScrollToTop : MoreMenuOutputEvent()
}
