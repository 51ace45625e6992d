/*
 * What the sign-in prompt shows: its scene, a title and a message.
 */
package origins.clubapp.profile.signinprompt.entity

import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.base.Scene

data class SignInPromptUi(
    val scene: Scene,
    val title: StringKMM,
    val message: StringKMM,
)
