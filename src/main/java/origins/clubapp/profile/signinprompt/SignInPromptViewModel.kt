/*
 * Backs the prompt that asks the user to sign in. Its two buttons call the store's signIn and
 * backHome actions, and mapUi keeps only the scene, title and message.
 */
package origins.clubapp.profile.signinprompt

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.profile.signinprompt.entity.SignInPromptUi
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureOutput
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptUiState

class SignInPromptViewModel(
    store: Store<SignInPromptUiState, SignInPromptFeatureOutput>
) : Gaba3UiStateViewModel<SignInPromptUi, SignInPromptUiState, SignInPromptFeatureOutput>(store) {

    fun signInClicked() = storeState.signIn()
    fun backHomeClicked() = storeState.backHome()

    override fun mapUi(state: SignInPromptUiState) = SignInPromptUi(state.scene, state.title, state.message)
}
