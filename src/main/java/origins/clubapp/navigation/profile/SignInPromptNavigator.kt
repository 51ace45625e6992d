/*
 * Routes from the sign-in prompt: the welcome screen, or sign-in with an email.
 */
package origins.clubapp.navigation.profile

import origins.clubapp.navigation.base.Navigator

interface SignInPromptNavigator : Navigator {
    fun openWelcomeFromSignInPrompt()
    fun openSignInFromSignInPrompt(email: String)
}
