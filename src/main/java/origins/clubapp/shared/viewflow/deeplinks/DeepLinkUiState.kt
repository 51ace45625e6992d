/*
 * Shows the parsed link to the screen and sends its two calls to the store as DeepLinksInput.Parse
 * and Clear.
 */
package origins.clubapp.shared.viewflow.deeplinks

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity

data class DeepLinkUiState(
    val link: DeepLinkEntity?,
    private val input: InputConsumer<DeepLinksInput>,
) {
    fun parseDeepLink(url: String) {
        input.proceed(DeepLinksInput.Parse(url))
    }

    fun clearDeepLink() {
        input.proceed(DeepLinksInput.Clear)
    }
}
