/*
 * Builds the Secutix-backed profile layer by creating account, auth and user repositories when the
 * object is constructed. Each repository gets its own cached HTTP client from CommonDI, aimed at
 * baseUrl and sending JSON Content-Type and accept headers by default, plus its own AuthMapper
 * over the shared preference repository. The operator, partner and secret strings are passed
 * unchanged to all three repositories, and the companion's provide fills them from BuildKonfig.
 */
package origins.clubapp.shared.di.profile.provider

import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.data.profile.provider.secutix.AccountRepositoryImpl
import origins.clubapp.shared.data.profile.provider.secutix.AuthRepositoryImpl
import origins.clubapp.shared.data.profile.provider.secutix.UserRepositoryImpl
import origins.clubapp.shared.data.profile.provider.secutix.mapper.AuthMapper
import origins.clubapp.shared.data.profile.provider.secutix.mapper.UserMapper
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.LocaleManager

/**
 * Registers as a NATIVE SsoProvider; being a data class, equality and copy cover all eight
 * constructor parameters.
 */
data class Secutix(
    private val commonDI: CommonDI,
    private val platformCache: PlatformCache,
    private val preferenceRepository: PreferenceRepository,
    private val localeManager: LocaleManager,
    private val baseUrl: String,
    private val operator: String,
    private val partner: String,
    private val secret: String,
) : SsoProvider(
    ssoProviderType = SsoProviderType.NATIVE,
) {
    /**
     * Nullable with a private setter, so code using the SsoProvider contract must handle null;
     * nothing in this class assigns it, so it stays null.
     */
    override var settingsRepository: SettingsRepository? = null
        private set

    /**
     * Property initializers run in declaration order at construction, so creating one Secutix
     * creates three separate HTTP clients and three AuthMapper instances.
     */
    override val accountRepository: AccountRepository = AccountRepositoryImpl(
        preferenceRepository = preferenceRepository,
        client = commonDI.createCachedHttpClient(baseUrl) {
            // With expectSuccess off, Ktor does not throw on non-2xx responses, so the repository
            // has to inspect status codes itself.
            expectSuccess = false
            defaultRequest {
                header("Content-Type", "application/json")
                header("accept", "application/json")
            }
        },
        authMapper = AuthMapper(preferenceRepository),
        baseUrl = baseUrl,
        operator = operator,
        partner = partner,
        secret = secret
    )

    override val authRepository: AuthRepository = AuthRepositoryImpl(
        preferenceRepository = preferenceRepository,
        client = commonDI.createCachedHttpClient(baseUrl) {
            expectSuccess = false
            defaultRequest {
                header("Content-Type", "application/json")
                header("accept", "application/json")
            }
        },
        authMapper = AuthMapper(preferenceRepository),
        baseUrl = baseUrl,
        operator = operator,
        partner = partner,
        secret = secret
    )

    /**
     * Unlike the other two repositories, this one also takes the locale manager and a UserMapper.
     */
    override val userRepository: UserRepository = UserRepositoryImpl(
        preferenceRepository = preferenceRepository,
        client = commonDI.createCachedHttpClient(baseUrl) {
            expectSuccess = false
            defaultRequest {
                header("Content-Type", "application/json")
                header("accept", "application/json")
            }
        },
        localeManager = localeManager,
        authMapper = AuthMapper(preferenceRepository),
        userMapper = UserMapper(),
        baseUrl = baseUrl,
        operator = operator,
        partner = partner,
        secret = secret
    )

    companion object {
        // Each BuildKonfig value is forced with !!, so a missing build-config entry throws
        // NullPointerException here, before any repository or client is built.
        internal fun provide(
            commonDI: CommonDI,
            platformCache: PlatformCache,
            preferenceRepository: PreferenceRepository,
            localeManager: LocaleManager
        ): Secutix = Secutix(
            commonDI = commonDI,
            platformCache = platformCache,
            preferenceRepository = preferenceRepository,
            localeManager = localeManager,
            baseUrl = BuildKonfig.SSO_SECUTIX_BASE_URL!!,
            operator = BuildKonfig.SSO_SECUTIX_OPERATOR!!,
            partner = BuildKonfig.SSO_SECUTIX_PARTNER!!,
            secret = BuildKonfig.SSO_SECUTIX_SECRET!!
        )
    }
}
