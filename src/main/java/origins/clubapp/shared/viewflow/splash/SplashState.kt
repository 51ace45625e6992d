package origins.clubapp.shared.viewflow.splash

/**
 * A static splash opens the main screen as soon as the config is there; the other one first shows
 * the sponsor for [countdown] seconds. [deepLink] is the link the app was opened with.
 */
data class SplashState(
    val isStaticSplash: Boolean,
    val countdown: Int,
    val deepLink: String? = null,
    val isConfigLoaded: Boolean = false,
)
