/*
 * Lists every message a sign-in feature can receive, as a sealed hierarchy so a `when` over it can
 * be exhaustive. Ui subclasses model user actions and social provider callbacks, and Internal
 * subclasses carry results such as an email-existence flag and received token data.
 */
package origins.clubapp.shared.viewflow.profile.signin

import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.viewflow.profile.models.SocialSingInErrorType
import origins.clubapp.shared.viewflow.profile.models.SocialType

sealed class SignInFeatureInput {

    sealed class Ui : SignInFeatureInput() {

        /**
         * Start events per provider carry no data, while the matching Finished events carry the
         * returned profile; only the Apple variant allows null forename, surname and email.
         */
        sealed class Social : Ui() {

            object SignInWithFacebook : Social()

            object SignInWithGoogle : Social()

            object SignInWithApple : Social()

            data class SignInWithGoogleFinished(
                val forename: String,
                val surname: String,
                val email: String,
                val providerKey: String,
                val avatarUrl: String?
            ) : Social()

            data class SignInWithFacebookFinished(
                val forename: String,
                val surname: String,
                val email: String,
                val providerKey: String,
                val avatarUrl: String?
            ) : Social()

            data class SignInWithAppleFinished(
                val forename: String?,
                val surname: String?,
                val email: String?,
                val providerKey: String,
                val avatarUrl: String?
            ) : Social()

            /**
             * When no specific error type is supplied, reason falls back to COMMON.
             */
            data class SignInFailed(
                val type: SocialType,
                val reason: SocialSingInErrorType = SocialSingInErrorType.COMMON
            ) : Social()
        }

        data class ValidateEmail(val email: String) : Ui()

        data class ValidatePassword(val password: String) : Ui()

        data class NotifyEmailChange(val email: String) : Ui()

        data class NotifyPasswordChange(val password: String) : Ui()

        object ResetPassword : Ui()

        object CancelSignIn : Ui()

        object SignIn : Ui()

        object SignUp : Ui()
    }

    sealed class Internal : SignInFeatureInput() {

        data class ExistsEmailReceived(val exists: Boolean) : Internal()

        data class AuthDataReceived(val tokenData: TokenData) : Internal()

        /**
         * Unlike the social SignInFailed, this holds only a nullable Throwable, with no provider
         * type or reason.
         */
        data class SignInFailed(val t: Throwable?) : Internal()

        object ProceedToAccount : Internal()
    }
}
