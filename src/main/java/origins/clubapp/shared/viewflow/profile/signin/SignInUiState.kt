package origins.clubapp.shared.viewflow.profile.signin

import com.galvimex.rooibos.Swift
import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.models.SocialSingInErrorType
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.models.SocialUi

/**
 * Screen snapshot exposed to Swift. The consumer is private, so the UI can only send input through
 * the methods below. Each of them forwards exactly one SignInFeatureInput.
 */
@Swift
data class SignInUiState(
        val scene: Scene,
        val emailTitle: LabelClubApp,
        val passwordTitle: LabelClubApp,
        val emailError: LabelClubApp,
        val passwordError: LabelClubApp,
        val signInButtonTitle: LabelClubApp,
        val socials: List<SocialUi>,
        val allDataValid: Boolean,
        val emailValue: String?,
        val passwordValue: String?,
        private val consumer: InputConsumer<SignInFeatureInput>
) {

    /**
     * Informs inner flow that user submits Sign In.
     */
    @Swift fun signIn() {
        consumer.proceed(SignInFeatureInput.Ui.SignIn)
    }

    /**
     * Informs inner flow that user confirmed e-mail.
     */
    @Swift fun emailConfirmed(email: String) {
        // Only a confirmation asks for validation. emailChanged merely reports the new text.
        consumer.proceed(SignInFeatureInput.Ui.ValidateEmail(email))
    }

    /**
     * Informs inner flow that user has changed e-mail.
     */
    @Swift fun emailChanged(email: String) {
        consumer.proceed(SignInFeatureInput.Ui.NotifyEmailChange(email))
    }

    /**
     * Informs inner flow that user confirmed password.
     */
    @Swift fun passwordConfirmed(password: String) {
        consumer.proceed(SignInFeatureInput.Ui.ValidatePassword(password))
    }

    /**
     * Informs inner flow that user has changed password.
     */
    @Swift fun passwordChanged(password: String) {
        consumer.proceed(SignInFeatureInput.Ui.NotifyPasswordChange(password))
    }

    /**
     * Informs inner flow that user requested a password reset.
     */
    @Swift fun resetPassword() {
        consumer.proceed(SignInFeatureInput.Ui.ResetPassword)
    }

    /**
     * Informs inner flow that user requested Sign Up.
     */
    @Swift fun signUp() {
        consumer.proceed(SignInFeatureInput.Ui.SignUp)
    }

    /**
     * Informs inner flow that user tapped social button.
     */
    @Swift fun signInSocial(type: SocialType) {
        // The `when` is exhaustive over SocialType, so adding a SocialType will not compile until
        // it is mapped here.
        consumer.proceed(
            when (type) {
                SocialType.FACEBOOK -> SignInFeatureInput.Ui.Social.SignInWithFacebook
                SocialType.GOOGLE -> SignInFeatureInput.Ui.Social.SignInWithGoogle
                SocialType.APPLE -> SignInFeatureInput.Ui.Social.SignInWithApple
            }
        )
    }

    /**
     * Informs inner flow that user cancelled sign in.
     */
    @Swift fun cancelSignIn() {
        consumer.proceed(SignInFeatureInput.Ui.CancelSignIn)
    }

    /**
     * Informs inner flow that user succeeded Google sign in.
     */
    @Swift fun signInGoogleFinished(email: String, forename: String, surname: String, providerKey: String, avatarUrl: String?) {
        // The input takes forename, surname, email, in a different order from this method's
        // parameters. All are Strings, so mixing up the positions compiles but sends the wrong
        // fields.
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInWithGoogleFinished(forename, surname, email, providerKey, avatarUrl))
    }

    /**
     * Informs inner flow that user failed Google sign in.
     */
    @Swift fun signInGoogleFailed() {
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInFailed(SocialType.GOOGLE))
    }

    /**
     * Informs inner flow that user succeeded Facebook sign in.
     */
    @Swift fun signInFacebookFinished(email: String, forename: String, surname: String, providerKey: String, avatarUrl: String?) {
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInWithFacebookFinished(forename, surname, email, providerKey, avatarUrl))
    }

    /**
     * Informs inner flow that user failed Facebook sign in.
     */
    @Swift fun signInFacebookFailed() {
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInFailed(SocialType.FACEBOOK))
    }

    /**
     * Informs inner flow that user failed Facebook sign in with empty email
     */
    @Swift fun signInFacebookFailedWithEmptyEmail() {
        // An empty email is reported as its own error type, separate from a plain SignInFailed.
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInFailed(SocialType.FACEBOOK, SocialSingInErrorType.EMPTY_EMAIL))
    }

    /**
     * Informs inner flow that user failed Apple sign in with empty email
     */
    @Swift fun signInAppleFailedWithEmptyEmail() {
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInFailed(SocialType.APPLE, SocialSingInErrorType.EMPTY_EMAIL))
    }

    /**
     * Informs inner flow that user succeeded Apple sign in.
     */
    @Swift fun signInAppleFinished(email: String?, forename: String?, surname: String?, providerKey: String, avatarUrl: String?) {
        // Unlike Google and Facebook, Apple's email and names may be null, and only providerKey is
        // required. The argument order differs from the parameters, as with Google.
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInWithAppleFinished(forename, surname, email, providerKey, avatarUrl))
    }

    /**
     * Informs inner flow that user failed Apple sign in.
     */
    @Swift fun signInAppleFailed() {
        consumer.proceed(SignInFeatureInput.Ui.Social.SignInFailed(SocialType.APPLE))
    }
}
