/*
 * Koin module that provides the coroutine dispatchers under string qualifiers, plus one app-wide
 * SharedPreferences. Consumers must resolve them with the same qualifier getters declared below.
 */
package origins.clubapp.shared.di.koin

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Name of the preferences file; MODE_PRIVATE keeps it readable by this app only.
 */
private const val PREFERENCES_FILE_KEY = "origins.clubapp.prefs"

private fun provideSettingsPreferences(app: Application): SharedPreferences =
    app.getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)

val coreModule = module {
    // factory resolves the value anew on each lookup, but Dispatchers.Main, IO and Default are
    // shared objects, so callers receive the same dispatcher each time.
    factory<MainCoroutineDispatcher>(UI_DISPATCHER) { Dispatchers.Main }
    factory<CoroutineDispatcher>(BG_DISPATCHER) { Dispatchers.IO }
    factory<CoroutineDispatcher>(COMPUTATION_DISPATCHER) { Dispatchers.Default }
    // single gives one SharedPreferences instance for the whole app; androidApplication() only
    // works if Koin was started with the Android context.
    single { provideSettingsPreferences(androidApplication()) }
}

/**
 * Each read builds a fresh qualifier, and lookups still match because Koin compares qualifiers by
 * their name.
 */
val BG_DISPATCHER: StringQualifier
    get() = named("BG_DISPATCHER")

val UI_DISPATCHER: StringQualifier
    get() = named("UI_DISPATCHER")

val COMPUTATION_DISPATCHER: StringQualifier
    get() = named("COMPUTATION_DISPATCHER")

val DEFAULT_LANGUAGE: StringQualifier
    get() = named("DEFAULT_LANGUAGE")

val SUPPORTED_LANGUAGES: StringQualifier
    get() = named("SUPPORTED_LANGUAGES")

val BUILD_FIREBASE_TOPIC: StringQualifier
    get() = named("BUILD_FIREBASE_TOPIC")

val FIREBASE_TOPIC_PREFIX: StringQualifier
    get() = named("FIREBASE_TOPIC_PREFIX")
