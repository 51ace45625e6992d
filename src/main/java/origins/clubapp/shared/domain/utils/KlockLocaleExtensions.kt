package origins.clubapp.shared.domain.utils

import korlibs.time.KlockLocale
import korlibs.time.locale.dutch
import korlibs.time.locale.french
import korlibs.time.locale.german
import korlibs.time.locale.italian
import korlibs.time.locale.portuguese
import korlibs.time.locale.spanish

/**
 * The date-formatting locale for the current language; English for any other language.
 */
fun LocaleManager.getKlockLocale(): KlockLocale = when (currentLang) {
    "fr" -> KlockLocale.french
    "de" -> KlockLocale.german
    "es" -> KlockLocale.spanish
    "it" -> KlockLocale.italian
    "nl" -> KlockLocale.dutch
    "pt" -> KlockLocale.portuguese
    else -> KlockLocale.english
}
