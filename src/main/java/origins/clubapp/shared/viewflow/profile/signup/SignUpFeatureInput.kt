/*
 * Defines the closed set of inputs a sign-up feature accepts, split into a Ui branch and an
 * Internal branch. Each level is sealed, so a when over an input can be exhaustive, and adding a
 * case makes every such when handle it. The types hold only payload and have no logic or shared
 * state.
 */
package origins.clubapp.shared.viewflow.profile.signup

import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.viewflow.profile.models.SocialType

sealed class SignUpFeatureInput {

    /**
     * Each case here is either a payload-free object or a data class holding the raw value, so two
     * inputs with equal values compare equal.
     */
    sealed class Ui: SignUpFeatureInput() {

        // data status changing

        object SignUp: Ui()

        /**
         * This type is distinct from Internal.SignIn despite the same simple name, so a when must
         * qualify which branch it matches.
         */
        object SignIn: Ui()

        object CancelSignUp: Ui()

        // simple field edition

        data class ValidateForename(val name: String): Ui()

        data class ValidateSurname(val name: String): Ui()

        data class ValidateEmail(val email: String): Ui()

        data class ValidatePassword(val password: String): Ui()

        data class ValidateConfirmPassword(val password: String): Ui()

        data class ValidateAddress(val address: String): Ui()

        data class ValidateCountry(val country: String): Ui()

        data class ValidatePostalCode(val postalCode: String): Ui()

        data class ValidatePhoneNumber(val phoneNumber: String): Ui()

        data class ValidateBirthDate(val date: Long): Ui()

        data class AcceptTC(val accept: Boolean): Ui()

        data class AcceptNewsletter(val accept: Boolean): Ui()

        data class AcceptPromotions(val accept: Boolean): Ui()

        // loaded fields edition

        data class NotifyForenameChange(val name: String): Ui()

        data class NotifySurnameChange(val name: String): Ui()

        data class NotifyEmailChange(val email: String): Ui()

        data class NotifyPasswordChange(val password: String): Ui()

        data class NotifyConfirmPasswordChange(val password: String): Ui()

        data class NotifyAddressChange(val address: String): Ui()

        data class NotifyCountryChange(val country: String): Ui()

        data class NotifyPostalCodeChange(val postalCode: String): Ui()

        data class NotifyPhoneChange(val phoneNumber: String): Ui()

        data class NotifyBirthDateChange(val date: Long): Ui()

        // launchers

        object OpenTC: Ui()

        /**
         * Social sits under Ui, so a when over Ui must also cover these cases; each provider has a
         * start object and a Finished data class.
         */
        sealed class Social: Ui() {

            object SignUpWithGoogle: Social()

            data class SignUpWithGoogleFinished(
                val forename: String,
                val surname: String,
                val email: String,
                val providerKey: String,
                val avatarUrl: String?
            ): Social()

            object SignUpWithFacebook: Social()

            data class SignUpWithFacebookFinished(
                val forename: String,
                val surname: String,
                val email: String,
                val providerKey: String,
                val avatarUrl: String?
            ): Social()

            object SignUpWithApple: Social()

            // Unlike the Google and Facebook results, name and email here are nullable, so a
            // handler must cope with their absence; only providerKey is guaranteed.
            data class SignUpWithAppleFinished(
                val forename: String?,
                val surname: String?,
                val email: String?,
                val providerKey: String,
                val avatarUrl: String?
            ): Social()

            // Carries only which provider failed and no cause, unlike Internal.SignUpFailed, which
            // holds the Throwable.
            data class SignUpFailed(
                val type: SocialType
            ): Social()
        }
    }

    sealed class Internal: SignUpFeatureInput() {

        object SignIn: Internal()

        object ProceedToSignInPrompt: Internal()

        object ProceedToHome: Internal()

        /**
         * errorType defaults to EXTERNAL, so a caller passing only a Throwable reports an external
         * failure; MANDATORY_FIELDS must be given explicitly.
         */
        data class SignUpFailed(val t: Throwable, val errorType: SignUpErrorType = SignUpErrorType.EXTERNAL): Internal()

        data class ExistsEmailReceived(val exists: Boolean): Internal()

        data class AccountCreated(val profileData: ProfileData): Internal()

        data class AuthDataReceived(val tokenData: TokenData): Internal()
    }

    /**
     * An enum rather than a subclass, so it is never an input itself; in this type it is used only
     * to tag Internal.SignUpFailed.
     */
    enum class SignUpErrorType {
        MANDATORY_FIELDS,
        EXTERNAL,
    }
}
