/*
 * Sign-in, natively or in a web view, with an optional screen and id to reach after login.
 */
package origins.clubapp.navigation.profile

import origins.clubapp.navigation.base.Navigator
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin

interface ProfileNavigator : Navigator {
    fun openSignInNative()
    fun openSignInNative(target: ScreenAfterLogin?, targetId: String?)
    fun openMontrealWebView(target: ScreenAfterLogin?, targetId: String?)
    fun openAccount()
}
