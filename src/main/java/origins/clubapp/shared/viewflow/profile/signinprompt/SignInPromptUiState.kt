/*
 * Texts chosen by origin, and two tap callbacks that each send one input through the consumer.
 */
package origins.clubapp.shared.viewflow.profile.signinprompt

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.base.Scene

data class SignInPromptUiState(
    val scene: Scene,
    val title: StringKMM,
    val message: StringKMM,
    private val consumer: InputConsumer<SignInPromptFeatureInput>,
) {
    fun signIn() = consumer.proceed(SignInPromptFeatureInput.Ui.SignIn)

    fun backHome() = consumer.proceed(SignInPromptFeatureInput.Ui.BackHome)
}
