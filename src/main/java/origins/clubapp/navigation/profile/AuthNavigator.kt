/*
 * Routes between sign-in, sign-up, the sign-in prompt and reset password, and on to the account;
 * each method name says where it starts.
 */
package origins.clubapp.navigation.profile

import origins.clubapp.navigation.base.Navigator

interface AuthNavigator : Navigator {
    fun openSignUpFromSignIn()
    fun openSignInFromSignUp()
    fun openSignInPromptFromSignUp(email: String, password: String)
    fun openSignInPromptFromResetPassword(email: String)
    fun openEditMyProfileFromWelcome()
    fun openResetPasswordFromAccount()
    fun openTcFromSignUp()
    fun openAccountFromSignIn()
    fun openAccountFromSignUp()
}
