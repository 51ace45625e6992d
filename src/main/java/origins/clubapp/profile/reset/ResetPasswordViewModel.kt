/*
 * Connects the reset-password screen to its store. Clicks and edits are forwarded to the current
 * store state, and mapUi copies that state into a ResetPasswordUi for the view.
 */
package origins.clubapp.profile.reset

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.profile.reset.entity.ResetPasswordUi
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureOutput
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordUiState

class ResetPasswordViewModel(
    store: Store<ResetPasswordUiState, ResetPasswordFeatureOutput>
) : Gaba3UiStateViewModel<ResetPasswordUi, ResetPasswordUiState, ResetPasswordFeatureOutput>(store) {

    fun sendClicked() = storeState.reset()
    fun emailChanged(value: String) = storeState.emailChanged(value)

    /**
     * The e-mail is confirmed only when the field loses focus, with the text it holds then;
     * gaining focus does nothing.
     */
    fun emailFocusChange(hasFocus: Boolean, value: String) {
        if (!hasFocus) storeState.emailConfirmed(value)
    }

    /**
     * allowReset becomes the enabled flag of the reset button.
     */
    override fun mapUi(state: ResetPasswordUiState) = ResetPasswordUi(
        scene = state.scene,
        isResetBtnEnabled = state.allowReset,
        resetBtnTitle = state.resetButtonTitle,
        emailTitle = state.emailTitle,
        emailError = state.emailError,
        emailValue = state.emailValue,
    )
}
