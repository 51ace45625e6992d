/*
 * The loading scene plus the origin, which picks the texts and what SignIn does.
 */
package origins.clubapp.shared.viewflow.profile.signinprompt

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin

data class SignInPromptFeatureState(
    val scene: Scene,
    val origin: SignInPromptOrigin,
)
