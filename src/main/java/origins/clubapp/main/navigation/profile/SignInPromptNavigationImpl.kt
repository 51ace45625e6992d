/*
 * Leaves the sign-in prompt, either for the welcome screen with no arguments or for sign-in with
 * the email passed on.
 */
package origins.clubapp.main.navigation.profile

import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.profile.SignInPromptNavigator
import origins.clubapp.profile.signin.SignInFragment

class SignInPromptNavigationImpl : NavigatorImpl(), SignInPromptNavigator {
    override fun openWelcomeFromSignInPrompt() {
        safeNavigate {
            navigate(R.id.action_signInPrompt_to_welcome)
        }
    }

    /**
     * The email goes to SignInFragment.getArguments as its only argument.
     */
    override fun openSignInFromSignInPrompt(email: String) {
        safeNavigate {
            navigate(
                R.id.action_signInPrompt_to_signIn,
                SignInFragment.getArguments(email)
            )
        }
    }

}
