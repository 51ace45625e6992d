/*
 * Supplies the Android-backed config pieces: a ConfigStorage over a private preferences file, and
 * a ForceUpdateMapper that holds the installed version code.
 */
package origins.clubapp.shared.di.config

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.serialization.json.Json
import origins.clubapp.shared.data.config.ConfigStorage
import origins.clubapp.shared.data.config.ForceUpdateMapper
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * The Android side of the config: its storage in the app's preferences and the installed version.
 */
class ConfigPlatformDI(private val context: Context) {

    /**
     * Each call creates a new ConfigStorage, and all of them read and write the same private
     * preferences file.
     */
    fun provideConfigStorage(json: Json, localeManager: LocaleManager): ConfigStorage =
        ConfigStorage(
            context.getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE),
            json,
            localeManager
        )

    /**
     * Reads this app's own package info on every call. PackageInfoCompat returns the version code
     * as a Long on every API level.
     */
    fun provideForceUpdateMapper(): ForceUpdateMapper {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return ForceUpdateMapper(PackageInfoCompat.getLongVersionCode(info))
    }

    companion object {
        private const val PREFERENCES_FILE_KEY = "origins.clubapp.config"
    }
}
