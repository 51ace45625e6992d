/*
 * Routes from the main screen: the settings and the onboarding.
 */
package origins.clubapp.navigation.main

import origins.clubapp.navigation.base.Navigator

interface MainNavigator : Navigator {
    fun openSettings()
    fun openOnboarding()
}
