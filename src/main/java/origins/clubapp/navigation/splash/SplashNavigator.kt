package origins.clubapp.navigation.splash

import origins.clubapp.navigation.base.Navigator

interface SplashNavigator : Navigator {
    /**
     * Starts the main screen with the deep link the app was opened with, if any.
     */
    fun openMain(deepLink: String?)
}
