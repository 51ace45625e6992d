/*
 * Makes the given locale the first in this Resources' configuration, keeps the other languages
 * after it, then applies the change.
 */
package com.galvimex.kotlin.extensions

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

fun Resources.wrapLocale(locale: Locale) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val locales = configuration.locales
        val localeList = mutableListOf<Locale>().apply {
            add(locale)
            repeat(locales.size()) {
                // Entries with the same language as the new locale are dropped, so it alone stands
                // for that language.
                if (locale.language != locales[it].language) {
                    add(locales[it])
                }
            }
        }.toTypedArray()
        configuration.setLocales(LocaleList(*localeList))
    } else {
        configuration.locale = locale
    }
    updateConfiguration(configuration, displayMetrics)
}
