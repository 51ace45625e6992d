/*
 * Immutable UI state for the reset-password screen: scene, reset button state and title, and email
 * field label, error and text.
 */
package origins.clubapp.profile.reset.entity

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class ResetPasswordUi(
    val scene: Scene,
    val isResetBtnEnabled: Boolean,
    val resetBtnTitle: LabelClubApp,
    val emailTitle: LabelClubApp,
    val emailError: LabelClubApp,
    val emailValue: String?
)
