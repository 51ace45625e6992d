/*
 * Hands the web sign-in screen its scene, title and login flag, and turns its three actions into
 * inputs; requestLink opens the sign-in page unless isEdit is true.
 */
package origins.clubapp.shared.viewflow.profile.signweb

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.base.Scene

data class SignWebUiState(
    val scene: Scene,
    val title: StringKMM,
    val isLoggedIn: Boolean,
    private val consumer: InputConsumer<SignWebFeatureInput>,
) {
    fun requestLink(isEdit: Boolean = false) = consumer.proceed(SignWebFeatureInput.Ui.RequestLink(isEdit))

    fun processResponse(url: String) = consumer.proceed(SignWebFeatureInput.Ui.ProcessResponse(url))

    fun cancel() = consumer.proceed(SignWebFeatureInput.Ui.Cancel)
}
