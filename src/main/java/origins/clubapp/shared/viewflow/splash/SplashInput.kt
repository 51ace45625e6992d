package origins.clubapp.shared.viewflow.splash

import origins.clubapp.shared.domain.models.config.ConfigEntity

sealed class SplashInput {
    sealed class Ui : SplashInput() {
        /**
         * The splash screen is shown; the config is loaded from here on.
         */
        data class Start(val deepLink: String?) : Ui()
    }

    sealed class Internal : SplashInput() {
        /**
         * Null when neither the server nor the stored copy gave a config.
         */
        data class ConfigLoaded(val config: ConfigEntity?) : Internal()
        data object Tick : Internal()
    }
}
