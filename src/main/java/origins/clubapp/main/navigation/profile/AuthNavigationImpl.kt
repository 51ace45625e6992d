/*
 * Moves between the sign-in, sign-up, reset-password, welcome and account screens by calling
 * navigate inside safeNavigate with one action id per route. Routes into the sign-in prompt wrap
 * their inputs in a SignInPromptOrigin, so the prompt receives a value that names which flow it
 * came from.
 */
package origins.clubapp.main.navigation.profile

import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.profile.AuthNavigator
import origins.clubapp.profile.myprofile.MyProfileFragment
import origins.clubapp.profile.signinprompt.SignInPromptFragment
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin

class AuthNavigationImpl : NavigatorImpl(), AuthNavigator {
    override fun openSignUpFromSignIn() {
        safeNavigate {
            navigate(R.id.action_signIn_to_signUp)
        }
    }

    override fun openSignInFromSignUp() {
        safeNavigate {
            navigate(R.id.action_signUp_to_signIn)
        }
    }

    /**
     * The sign-up email and password are carried forward together as a SignInPromptOrigin.SignUp
     * value.
     */
    override fun openSignInPromptFromSignUp(email: String, password: String) {
        safeNavigate {
            navigate(
                R.id.action_signUp_to_signInPrompt,
                SignInPromptFragment.getArguments(SignInPromptOrigin.SignUp(email, password))
            )
        }
    }

    /**
     * A reset only has an email, so SignInPromptOrigin.Reset carries just that.
     */
    override fun openSignInPromptFromResetPassword(email: String) {
        safeNavigate {
            navigate(
                R.id.action_reset_to_signInPrompt,
                SignInPromptFragment.getArguments(SignInPromptOrigin.Reset(email))
            )
        }
    }

    /**
     * Passes true to MyProfileFragment.getArguments, where the account route passes false.
     */
    override fun openEditMyProfileFromWelcome() {
        safeNavigate {
            navigate(
                R.id.action_welcome_to_editMyProfile,
                MyProfileFragment.getArguments(true)
            )
        }
    }

    /**
     * Despite the method name, it fires the action_signIn_to_resetPassword action.
     */
    override fun openResetPasswordFromAccount() {
        safeNavigate {
            navigate(R.id.action_signIn_to_resetPassword)
        }
    }

    override fun openTcFromSignUp() {
        safeNavigate {
            navigate(R.id.action_signUp_to_tc)
        }
    }

    /**
     * Sign-in and sign-up each reach the account screen through their own action id.
     */
    override fun openAccountFromSignIn() {
        safeNavigate {
            navigate(R.id.action_signIn_to_account)
        }
    }

    override fun openAccountFromSignUp() {
        safeNavigate {
            navigate(R.id.action_signUp_to_account)
        }
    }

}
