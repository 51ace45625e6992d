/*
 * Picks the single sign-in provider for the build from BuildKonfig.SSO_PROVIDER_NAME and exposes
 * flags derived from build configuration. Each provider subclass supplies its own auth, user,
 * account and settings repositories. The companion values are computed once from BuildKonfig,
 * separately from the type each provider instance passes to this constructor.
 */
package origins.clubapp.shared.di.profile.provider

import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.profile.config.SsoProviderName
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * Single source of truth for the different types of sso providers
 * */
sealed class SsoProvider(val ssoProviderType: SsoProviderType) {
    /**
     * The auth and user repositories are required from every provider.
     */
    abstract val authRepository: AuthRepository
    abstract val userRepository: UserRepository
    /**
     * The account and settings repositories are nullable, so a provider may omit them.
     */
    abstract val accountRepository: AccountRepository?
    abstract val settingsRepository: SettingsRepository?

    companion object {
        // hasProvider is true whenever a name is configured, even one that provide does not
        // recognise and maps to null.
        val hasProvider = BuildKonfig.SSO_PROVIDER_NAME != null

        // This is the same test as the ASSE branch of ssoProviderType below.
        @Deprecated("Use SsoProvider.ssoProviderType")
        val isWeb = BuildKonfig.SSO_TYPE.equals("web", ignoreCase = true)

        // This is derived from SSO_TYPE, not from the chosen provider, so it can differ from the
        // value a provider instance passes to the constructor; for example, Sportsalliance always
        // passes NATIVE.
        val ssoProviderType =
            when {
                // The matches ignore case, so "WEB" also selects ASSE; any value other than "web"
                // or "cfmontreal" falls through to NATIVE.
                BuildKonfig.SSO_TYPE.equals("web", ignoreCase = true) -> SsoProviderType.ASSE
                BuildKonfig.SSO_TYPE.equals("cfmontreal", ignoreCase = true) -> SsoProviderType.CF_MONTREAL
                else -> SsoProviderType.NATIVE
            }

        // This is null unless the provider name is Sportsalliance, and even then the configured
        // value itself may be null.
        val tenant =
            when (BuildKonfig.SSO_PROVIDER_NAME) {
                SsoProviderName.SPORTSALLIANCE.value -> BuildKonfig.SSO_SPORTALLIANCE_TENANT
                else -> null
            }
        // The destination tenant follows the same rule and is only read for Sportsalliance.
        val destinationTenant =
            when (BuildKonfig.SSO_PROVIDER_NAME) {
                SsoProviderName.SPORTSALLIANCE.value -> BuildKonfig.SSO_SPORTALLIANCE_DEST_TENANT
                else -> null
            }
        // The origin check URL is likewise null for every provider other than Sportsalliance.
        val checkUrl =
            when (BuildKonfig.SSO_PROVIDER_NAME) {
                SsoProviderName.SPORTSALLIANCE.value -> BuildKonfig.SSO_SPORTALLIANCE_ORIGIN_CHECK_URL
                else -> null
            }

        // Returns null when no provider name is set or the name matches none of the branches.
        internal fun provide(
            commonDI: CommonDI,
            platformCache: PlatformCache,
            preferenceRepository: PreferenceRepository,
            localeManager: LocaleManager,
        ): SsoProvider? =
            when (BuildKonfig.SSO_PROVIDER_NAME) {
                // The mock branch passes only the cache and the preference repository.
                SsoProviderName.MOCK.value -> Mock.provide(platformCache = platformCache, preferenceRepository = preferenceRepository)
                SsoProviderName.SPORTSALLIANCE.value ->
                    Sportsalliance.provide(
                        commonDI = commonDI,
                        platformCache = platformCache,
                        preferenceRepository = preferenceRepository,
                    )
                // The ASSE branch needs no locale manager.
                SsoProviderName.ASSE.value -> Asse.provide(commonDI = commonDI, platformCache = platformCache, preferenceRepository = preferenceRepository)
                // The Secutix and CF Montréal branches are the only ones that pass the locale
                // manager.
                SsoProviderName.SECUTIX.value ->
                    Secutix.provide(
                        commonDI = commonDI,
                        platformCache = platformCache,
                        preferenceRepository = preferenceRepository,
                        localeManager = localeManager,
                    )
                SsoProviderName.CFMONTREAL.value ->
                    CfMontrealSsoProvider.provide(
                        commonDI = commonDI,
                        platformCache = platformCache,
                        preferenceRepository = preferenceRepository,
                        localeManager = localeManager,
                    )
                else -> null
            }
    }
}
