/*
 * Turns the change-password state into the form's UI state. It supplies fixed titles from string
 * resources, and ErrorLabels turns the new and confirm fields' validation results into error
 * labels. It also passes the current field values and the input consumer. The save button's style
 * and the allowChange flag both come from the same state value, so the button's look and behaviour
 * stay in step.
 */
package origins.clubapp.shared.viewflow.profile.changepassword.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureInput
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureState
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordUiState
import origins.clubapp.shared.viewflow.profile.utils.ErrorLabels

internal class ChangePasswordUiStateMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
) {
    /**
     * Built once from the same string provider and reused for every mapping.
     */
    private val errors = ErrorLabels(stringResProvider)

    /**
     * The current-password field gets no error label, since the feature validates only the new and
     * confirm fields.
     */
    fun mapFrom(inputConsumer: InputConsumer<ChangePasswordFeatureInput>, state: ChangePasswordFeatureState) =
        ChangePasswordUiState(
            scene = state.scene,
            passwordTitle = LabelClubApp(stringResProvider.getProfileChangepasswordActualTitle()),
            newPasswordTitle = LabelClubApp(stringResProvider.getProfileChangepasswordNewTitle()),
            newPasswordError = errors.password(state.newPasswordError),
            confirmPasswordTitle = LabelClubApp(stringResProvider.getProfileChangepasswordConfirmTitle()),
            confirmPasswordError = errors.confirmPassword(state.confirmPasswordError),
            changePasswordButtonTitle = LabelClubApp(
                stringResProvider.getProfileChangepasswordSaveBtn(),
                if (state.allowChange) textStyleResourceProvider.profilePositiveActionEnabledBtn
                else textStyleResourceProvider.profilePositiveActionDisabledBtn,
            ),
            allowChange = state.allowChange,
            passwordValue = state.password,
            newPasswordValue = state.newPassword,
            confirmPasswordValue = state.confirmPassword,
            consumer = inputConsumer,
        )
}
