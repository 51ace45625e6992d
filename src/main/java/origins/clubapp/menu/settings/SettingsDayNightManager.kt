package origins.clubapp.menu.settings

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository

/**
 * The app's theme. Below Android 10 it is the one chosen in the settings (stored by the settings
 * feature); from Android 10 on it follows the system.
 */
class SettingsDayNightManager(
    private val preferenceRepository: PreferenceRepository,
) {
    fun init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            setNightMode(preferenceRepository.isSettingsNightModeToggle)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    fun setNightMode(isDark: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
