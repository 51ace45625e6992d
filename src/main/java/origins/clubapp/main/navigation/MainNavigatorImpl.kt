/*
 * Sends main-screen requests for settings and onboarding to fixed navigation actions, each wrapped
 * in the base class's safeNavigate.
 */
package origins.clubapp.main.navigation

import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.main.MainNavigator

class MainNavigatorImpl : NavigatorImpl(), MainNavigator {
    override fun openSettings() = safeNavigate {
        navigate(R.id.action_to_settingsFragment)
    }

    override fun openOnboarding() = safeNavigate {
        navigate(R.id.action_mainFragment_to_onBoarding)
    }
}
