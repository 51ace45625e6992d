package origins.clubapp.shared.viewflow.profile.tc

import origins.clubapp.shared.viewflow.base.Scene

/**
 * [content] is HTML.
 */
data class TCUiState(
    val scene: Scene,
    val title: String,
    val content: String,
)
