/*
 * Exposes the change-password screen to Swift as display labels, field values and an allowChange
 * flag, plus methods that forward each user action to the feature as a
 * ChangePasswordFeatureInput.Ui input through the private consumer. The Changed methods report
 * edited text, and the Confirmed methods ask for the new or confirm field to be validated.
 */
package origins.clubapp.shared.viewflow.profile.changepassword

import com.galvimex.rooibos.Swift
import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

@Swift
data class ChangePasswordUiState(
    val scene: Scene,
    val passwordTitle: LabelClubApp,
    val newPasswordTitle: LabelClubApp,
    val newPasswordError: LabelClubApp,
    val confirmPasswordTitle: LabelClubApp,
    val confirmPasswordError: LabelClubApp,
    val changePasswordButtonTitle: LabelClubApp,
    val allowChange: Boolean,
    val passwordValue: String?,
    val newPasswordValue: String?,
    val confirmPasswordValue: String?,
    private val consumer: InputConsumer<ChangePasswordFeatureInput>
) {

    @Swift
    fun change() {
        // Carries no password, unlike the other inputs sent from this class.
        consumer.proceed(ChangePasswordFeatureInput.Ui.Change)
    }

    @Swift
    fun passwordChanged(password: String) {
        consumer.proceed(ChangePasswordFeatureInput.Ui.NotifyPasswordChange(password))
    }

    @Swift
    fun novelPasswordChanged(password: String) {
        consumer.proceed(ChangePasswordFeatureInput.Ui.NotifyNewPasswordChange(password))
    }

    @Swift
    fun novelPasswordConfirmed(password: String) {
        // Sends a validation request, whereas novelPasswordChanged sends only a change
        // notification for the same field.
        consumer.proceed(ChangePasswordFeatureInput.Ui.ValidateNewPassword(password))
    }

    @Swift
    fun confirmPasswordConfirmed(password: String) {
        consumer.proceed(ChangePasswordFeatureInput.Ui.ValidateConfirmPassword(password))
    }

    @Swift
    fun confirmPasswordChanged(password: String) {
        consumer.proceed(ChangePasswordFeatureInput.Ui.NotifyConfirmPasswordChange(password))
    }
}
