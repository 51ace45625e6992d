/*
 * Hands out preference storage backed by one private SharedPreferences file. Each put edits a
 * single key and applies it on its own.
 */
package origins.clubapp.shared.di.preference

import android.content.Context
import android.content.SharedPreferences
import origins.clubapp.shared.domain.repositories.preference.PreferenceStorage

/**
 * Preferences kept in the app's SharedPreferences.
 */
class PreferencePlatformDI(private val context: Context) {

    /**
     * Each call wraps the same named file in a new storage object. MODE_PRIVATE keeps the file
     * readable only by this app.
     */
    fun providePreferenceStorage(): PreferenceStorage =
        SharedPreferencesStorage(context.getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE))

    private class SharedPreferencesStorage(private val preferences: SharedPreferences) : PreferenceStorage {
        override fun getString(key: String): String? = preferences.getString(key, null)

        // A null value removes the key, so a later getString returns null.
        override fun putString(key: String, value: String?) {
            // apply() updates memory at once and writes to disk in the background, so a read right
            // after sees the new value.
            preferences.edit().putString(key, value).apply()
        }

        override fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

        override fun putBoolean(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }
    }

    companion object {
        private const val PREFERENCES_FILE_KEY = "origins.clubapp.prefs"
    }
}
