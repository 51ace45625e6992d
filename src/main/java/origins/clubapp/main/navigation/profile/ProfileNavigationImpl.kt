/*
 * Starts the sign-in screens and opens the account screen. A login request can carry an optional
 * ScreenAfterLogin and targetId, which are forwarded as arguments to either the native
 * SignInFragment or the CfMontrealLoginWebViewFragment.
 */
package origins.clubapp.main.navigation.profile

import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.profile.ProfileNavigator
import origins.clubapp.profile.cfmontreal.signin.CfMontrealLoginWebViewFragment
import origins.clubapp.profile.signin.SignInFragment
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin

class ProfileNavigationImpl : NavigatorImpl(), ProfileNavigator {
    /**
     * This overload sends no arguments at all.
     */
    override fun openSignInNative() {
        safeNavigate {
            navigate(R.id.action_to_signInNative)
        }
    }

    /**
     * Only target?.value is forwarded, so a null target becomes a null value; email is always null
     * on this route.
     */
    override fun openSignInNative(target: ScreenAfterLogin?, targetId: String?) {
        safeNavigate {
            navigate(
                R.id.action_to_signInNative,
                SignInFragment.getArguments(
                    email = null,
                    target = target?.value,
                    targetId = targetId
                )
            )
        }
    }

    /**
     * Forwards the same target value and targetId as the native route, but to the web-view sign-in
     * screen.
     */
    override fun openMontrealWebView(target: ScreenAfterLogin?, targetId: String?) {
        safeNavigate {
            navigate(
                R.id.action_to_signInMontreal,
                CfMontrealLoginWebViewFragment.getArguments(target?.value, targetId)
            )
        }
    }

    override fun openAccount() {
        safeNavigate {
            navigate(R.id.action_to_account)
        }
    }
}
