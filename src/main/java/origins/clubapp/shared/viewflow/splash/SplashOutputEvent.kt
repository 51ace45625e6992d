package origins.clubapp.shared.viewflow.splash

sealed class SplashOutputEvent {
    /**
     * The sponsor countdown, in seconds left.
     */
    data class Countdown(val secondsLeft: Int) : SplashOutputEvent()

    /**
     * This version is below the config's minimum: the app's store page must be opened.
     */
    data class ForceUpdate(val marketUrl: String) : SplashOutputEvent()

    data class OpenMain(val deepLink: String?) : SplashOutputEvent()
}
