package origins.clubapp.shared.viewflow.deeplinks

import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity

/**
 * The link waiting to be opened; null once the screen it names has taken it.
 */
data class DeepLinksState(
    val deepLink: DeepLinkEntity?,
)
