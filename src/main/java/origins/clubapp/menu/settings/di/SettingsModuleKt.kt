/*
 * Koin module for the settings screens: it takes SettingsDI from the shared OriginsSharedDI, then
 * builds SettingsViewModel with a store set up by OS version and language count. It also builds
 * MoreMenuViewModel from a title parameter and one day/night manager.
 */
package origins.clubapp.menu.settings.di

import android.os.Build

import org.koin.dsl.module

import origins.clubapp.menu.MoreMenuViewModel
import origins.clubapp.menu.settings.SettingsDayNightManager
import origins.clubapp.menu.settings.SettingsViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.moremenu.SettingsDI
import origins.clubapp.shared.utils.AppLocaleManager

val settingsUIModule = module {
    // Dependency Injection
    factory { get<OriginsSharedDI>().settingsDI }

    // Settings
    factory {
        // True on devices running below Android 10 (API 29)
        val isBelowAndroid10 = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        // Only more than one supported language turns on the language option, so a single language
        // gives false.
        val isMultilingual = AppLocaleManager.supportedLanguages.size > 1
        SettingsViewModel(
            application = get(),
            store = get<SettingsDI>().provideSettingsStore(
                supportTheming = isBelowAndroid10,
                hasMultipleLanguage = isMultilingual,
            )
        )
    }


    // Callers pass the title as a Koin parameter, such as parametersOf(title), and each resolution
    // builds a new store.
    factory { (moduleTitle: String) ->
        val moreMenuDI = get<OriginsSharedDI>().provideMoreMenuDI()
        MoreMenuViewModel(moreMenuDI.provideMoreMenuStore(moduleTitle))
    }


    // Control Theme
    single {
        // Declared single, so all consumers share one manager instance.
        SettingsDayNightManager(get())
    }
}
