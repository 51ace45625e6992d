/*
 * Picks the app's current language code. A language taken from the system (per-app locales on
 * Android 13 and later, or a given Configuration) wins, but only when it is in the supported list.
 * Otherwise the stored preference is used if it is supported, and the injected default if not.
 * Koin injects the dependencies lazily on first access, so Koin must be started before any method
 * is called.
 */
package origins.clubapp.shared.utils

import android.content.res.Configuration
import android.content.Context
import android.os.Build
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import origins.clubapp.shared.di.koin.DEFAULT_LANGUAGE
import origins.clubapp.shared.di.koin.SUPPORTED_LANGUAGES
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * Responsible for the per-app locale system and handling of per-app locales
 * Will fall back to the default language when per-app locale is not set or not supported
 */
object AppLocaleManager : LocaleManager, KoinComponent {
    private val defaultLanguage: String by inject(DEFAULT_LANGUAGE)
    val supportedLanguages: List<String> by inject(SUPPORTED_LANGUAGES)
    val preferenceRepository: PreferenceRepository by inject()
    private val context: Context by inject()

    override fun getCurrentLang(): String {
            // The stored value must match a supported entry exactly. For example, a stored "xx"
            // that is not listed falls back to defaultLanguage.
            val lang: String = preferenceRepository.getCurrentLocale()?.takeIf {
                supportedLanguages.contains(it)
            } ?: defaultLanguage

            // Before Android 13 the list is empty, so getLang gives null and the stored or default
            // language is returned.
            val app = applicationLocales().getLang()
            return (app ?: lang)
    }

    /**
     * The per-app language chosen in the system's settings (Android 13 on; none before).
     */
    private fun applicationLocales(): LocaleListCompat =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleListCompat.wrap(context.getSystemService(android.app.LocaleManager::class.java).applicationLocales)
        } else {
            LocaleListCompat.getEmptyLocaleList()
        }

    /**
     * Only the first locale is checked. With [fr, en] and only "en" supported, the result is null,
     * not "en".
     */
    private fun LocaleListCompat.getLang(): String? = when {
        size() > 0 && this[0]?.language in supportedLanguages -> this[0]?.language
        else -> null
    }

    fun getConfigurationLocale(configuration: Configuration): String {
        val lang: String = preferenceRepository.getCurrentLocale()?.takeIf {
            supportedLanguages.contains(it)
        } ?: defaultLanguage

        // Same fallback as getCurrentLang, but the language is read from the passed configuration.
        val configLang = ConfigurationCompat.getLocales(configuration).getLang()
        return (configLang ?: lang)
    }
}
