/*
 * Maps the store's password state to ChangePasswordUi and forwards edits and the save tap to
 * functions on the current state.
 */
package origins.clubapp.profile.changepassword

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.profile.changepassword.entity.ChangePasswordUi
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureOutput
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordUiState

class ChangePasswordViewModel(
    store: Store<ChangePasswordUiState, ChangePasswordFeatureOutput>
) : Gaba3UiStateViewModel<ChangePasswordUi, ChangePasswordUiState, ChangePasswordFeatureOutput>(store) {

    fun saveClicked() = storeState.change()
    fun passwordChanged(value: String) = storeState.passwordChanged(value)
    /**
     * New-password edits go to novelPasswordChanged, the state's name for that field.
     */
    fun newPasswordChanged(value: String) = storeState.novelPasswordChanged(value)
    fun confirmPasswordChanged(value: String) = storeState.confirmPasswordChanged(value)

    /**
     * Only focus loss counts: leaving the field sends its final value, and gaining focus sends
     * nothing.
     */
    fun newPasswordFocusChange(hasFocus: Boolean, value: String) {
        if (!hasFocus) storeState.novelPasswordConfirmed(value)
    }

    /**
     * Same rule as the new-password field, applied to the confirmation field.
     */
    fun confirmPasswordFocusChange(hasFocus: Boolean, value: String) {
        if (!hasFocus) storeState.confirmPasswordConfirmed(value)
    }

    /**
     * Mostly a one-to-one copy; allowChange becomes isSaveBtnEnabled and changePasswordButtonTitle
     * becomes saveBtnTitle.
     */
    override fun mapUi(state: ChangePasswordUiState) = ChangePasswordUi(
        scene = state.scene,
        isSaveBtnEnabled = state.allowChange,
        saveBtnTitle = state.changePasswordButtonTitle,
        passwordTitle = state.passwordTitle,
        newPasswordTitle = state.newPasswordTitle,
        newPasswordError = state.newPasswordError,
        confirmPasswordTitle = state.confirmPasswordTitle,
        confirmPasswordError = state.confirmPasswordError,
        passwordValue = state.passwordValue,
        newPasswordValue = state.newPasswordValue,
        confirmPasswordValue = state.confirmPasswordValue,
    )
}
