/*
 * Immutable snapshot of the sign-in screen: field titles, errors and nullable current values, the
 * button title and enabled flag, and the social sign-in entries.
 */
package origins.clubapp.profile.signin.entity

import origins.clubapp.profile.entity.SocialItemUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class SignInUi(
    val scene: Scene,
    val emailTitle: LabelClubApp,
    val passwordTitle: LabelClubApp,
    val emailError: LabelClubApp,
    val passwordError: LabelClubApp,
    val signInButtonTitle: LabelClubApp,
    val socialItems: List<SocialItemUi>,
    val isSignInEnabled: Boolean,
    val emailValue: String?,
    val passwordValue: String?,
)
