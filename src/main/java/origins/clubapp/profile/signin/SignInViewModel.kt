/*
 * Adapts a sign-in store to the screen. Each UI event is forwarded to a method on the store's
 * current state, and mapUi turns each new state into a SignInUi for display. The view model keeps
 * no state of its own: the state object carries both the data and the actions, so every handler
 * reads store.state.value at call time. Social buttons are built from state.socials, and each
 * item's click is bound to that item's SocialType.
 */
package origins.clubapp.profile.signin

import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.profile.entity.SocialItemUi
import origins.clubapp.profile.signin.entity.SignInUi
import origins.clubapp.profile.utils.SocialSignInData
import origins.clubapp.shared.viewflow.profile.models.SocialSingInErrorType
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.signin.SignInUiState

class SignInViewModel(
    store: Store<SignInUiState, SignInFeatureOutput>
) : Gaba3UiStateViewModel<SignInUi, SignInUiState, SignInFeatureOutput>(store) {

    fun signInClicked() = store.state.value.signIn()

    fun signUpClicked() = store.state.value.signUp()

    fun emailFocusChange(hasFocus: Boolean, email: String) {
        // Only losing focus confirms the email, so confirmation runs when the user leaves the
        // field. Gaining focus does nothing, and edits go through emailChanged instead.
        if (!hasFocus) store.state.value.emailConfirmed(email)
    }

    fun emailChanged(email: String) = store.state.value.emailChanged(email)

    fun passwordFocusChange(hasFocus: Boolean, password: String) {
        if (!hasFocus) store.state.value.passwordConfirmed(password)
    }

    fun passwordChanged(password: String) = store.state.value.passwordChanged(password)

    fun forgetPasswordClicked() = store.state.value.resetPassword()

    fun gotDataFromGoogle(data: SocialSignInData) {
        // The data is unpacked into positional arguments in this order: email, first name, last
        // name, provider account id, picture URL. The Facebook path uses the same order.
        store.state.value.signInGoogleFinished(data.email, data.firstName, data.lastName, data.socialProviderAccountId, data.pictureUrl)
    }

    fun failedToGetDataFromGoogle() = store.state.value.signInGoogleFailed()

    fun gotDataFromFacebook(data: SocialSignInData) {
        store.state.value.signInFacebookFinished(data.email, data.firstName, data.lastName, data.socialProviderAccountId, data.pictureUrl)
    }

    fun failedToGetDataFromFacebook(type: SocialSingInErrorType) {
        // COMMON goes to the general failure. Every other error type is treated as the empty-email
        // case.
        if (type == SocialSingInErrorType.COMMON) {
            store.state.value.signInFacebookFailed()
        } else {
            store.state.value.signInFacebookFailedWithEmptyEmail()
        }
    }

    fun cancelSignIn() = store.state.value.cancelSignIn()

    /**
     * Private, so it is reached only through the click lambdas that mapUi attaches to social
     * items.
     */
    private fun socialClick(type: SocialType) {
        store.state.value.signInSocial(type)
    }

    override fun mapUi(state: SignInUiState) = SignInUi(
        scene = state.scene,
        emailError = state.emailError,
        passwordError = state.passwordError,
        signInButtonTitle = state.signInButtonTitle,
        socialItems = state.socials.map { s -> SocialItemUi(s.icon) { socialClick(s.type) } },
        isSignInEnabled = state.allDataValid,
        emailTitle = state.emailTitle,
        passwordTitle = state.passwordTitle,
        emailValue = state.emailValue,
        passwordValue = state.passwordValue
    )

}
