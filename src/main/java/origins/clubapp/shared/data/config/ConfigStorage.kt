/*
 * Persists the config JSON and the server clock offset in SharedPreferences. The config key
 * includes the current language, so changing language reads another entry; the offset key is
 * shared by all languages.
 */
package origins.clubapp.shared.data.config

import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * Keeps the last config received for each language, and the offset between the servers' clock and
 * this device's.
 */
class ConfigStorage(
    private val preferences: SharedPreferences,
    private val json: Json,
    private val localeManager: LocaleManager,
) {
    var config: ConfigModel?
        get() = preferences.getString(configKey(), null)?.let {
            // A stored string that no longer decodes reads as null instead of throwing.
            runCatching { json.decodeFromString(ConfigModel.serializer(), it) }.getOrNull()
        }
        set(value) {
            // Assigning null stores a null string, which removes the entry; apply writes in the
            // background.
            preferences.edit()
                .putString(configKey(), value?.let { json.encodeToString(ConfigModel.serializer(), it) })
                .apply()
        }

    var serverTimeOffset: Long
        get() = preferences.getLong(KEY_TIME_OFFSET, 0L)
        set(value) {
            preferences.edit().putLong(KEY_TIME_OFFSET, value).apply()
        }

    /**
     * When currentLang renders as fr, the key is config_fr.
     */
    private fun configKey() = "$KEY_CONFIG${localeManager.currentLang}"

    companion object {
        private const val KEY_CONFIG = "config_"
        private const val KEY_TIME_OFFSET = "server_time_offset"
    }
}
