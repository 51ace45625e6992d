/*
 * Wires the CF Montréal provider. The auth repository gets only the preference repository and the
 * user repository gets the whole CommonDI. Neither account nor settings repositories exist, so
 * ProfileRepositoryDI exposes null for both. Instances are created only through provide, which
 * drops the arguments it does not need.
 */
package origins.clubapp.shared.di.profile.provider

import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.data.profile.provider.cfmontreal.CfMontrealAuthRepositoryImpl
import origins.clubapp.shared.data.profile.provider.cfmontreal.CfMontrealUserRepositoryImpl
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * The CF Montréal club portal: the user signs in on its web page, the app reads the profile with
 * the portal's cookie.
 */
class CfMontrealSsoProvider private constructor(
    commonDI: CommonDI,
    preferenceRepository: PreferenceRepository,
) : SsoProvider(ssoProviderType = SsoProviderType.CF_MONTREAL) {
    /**
     * Gets no HTTP client, only the preference repository.
     */
    override val authRepository: AuthRepository = CfMontrealAuthRepositoryImpl(preferenceRepository)
    /**
     * Takes the whole CommonDI rather than a prepared client.
     */
    override val userRepository: UserRepository = CfMontrealUserRepositoryImpl(commonDI)
    override val accountRepository: AccountRepository? = null
    override val settingsRepository: SettingsRepository? = null

    companion object {
        /**
         * platformCache and localeManager are taken but not used, hence the suppression.
         */
        @Suppress("UNUSED_PARAMETER")
        internal fun provide(
            commonDI: CommonDI,
            platformCache: PlatformCache,
            preferenceRepository: PreferenceRepository,
            localeManager: LocaleManager,
        ): CfMontrealSsoProvider = CfMontrealSsoProvider(commonDI, preferenceRepository)
    }
}
