/*
 * Holds one immutable snapshot of change-password screen state: the current scene, whether the
 * save button is enabled, label values for the button, the three fields and two error messages,
 * and the three nullable entered passwords.
 */
package origins.clubapp.profile.changepassword.entity

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class ChangePasswordUi(
    val scene: Scene,
    val isSaveBtnEnabled: Boolean,
    val saveBtnTitle: LabelClubApp,
    val passwordTitle: LabelClubApp,
    val newPasswordTitle: LabelClubApp,
    val newPasswordError: LabelClubApp,
    val confirmPasswordTitle: LabelClubApp,
    val confirmPasswordError: LabelClubApp,

    val passwordValue: String?,
    val newPasswordValue: String?,
    val confirmPasswordValue: String?
)
