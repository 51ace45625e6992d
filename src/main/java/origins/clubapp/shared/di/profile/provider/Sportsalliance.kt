/*
 * Builds the Sportsalliance sign-in provider: three repositories, each backed by its own generated
 * Ktor API client, all sharing one base URL, one JSON setup and one request interceptor. Each
 * client is created inside platformCache.createKtorApiWrapper, which hands the factory lambda a
 * cache flag and an HTTP engine. Before every request is sent, the interceptor looks up the
 * endpoint's ApiFunction by HTTP method and path. It then adds the tenant header, an optional
 * Origin header, and either Basic credentials built from the tenant key and secret or the stored
 * Bearer access token.
 */
package origins.clubapp.shared.di.profile.provider

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.fullPath

import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.data.profile.provider.sportsalliance.AccountRepositoryImpl
import origins.clubapp.shared.data.profile.provider.sportsalliance.AuthRepositoryImpl
import origins.clubapp.shared.data.profile.provider.sportsalliance.UserRepositoryImpl
import origins.clubapp.shared.data.profile.provider.sportsalliance.mapper.AuthMapper
import origins.clubapp.shared.data.profile.provider.sportsalliance.mapper.UserMapper
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.Base64
import origins.clubapp.shared.domain.utils.encodeBase64ToByteArray
import origins.clubapp.shared.sportalliance.api.AccountApi
import origins.clubapp.shared.sportalliance.api.AuthApi
import origins.clubapp.shared.sportalliance.api.UserApi

/**
 * Fixes its provider type to NATIVE and receives every endpoint and credential as a constructor
 * argument; provide fills these in from build configuration.
 */
data class Sportsalliance(
    private val commonDI: CommonDI,
    private val platformCache: PlatformCache,
    private val preferenceRepository: PreferenceRepository,

    // Base Http
    private val baseUrl: String,
    private val tenant: String,
    private val tenantKey: String,
    private val tenantSecret: String,
    private val originsUrl: String,
) : SsoProvider(
    ssoProviderType = SsoProviderType.NATIVE
) {

    /**
     * This provider has no settings repository, so callers of SsoProvider must handle the null.
     */
    override val settingsRepository: SettingsRepository? = null

    /**
     * Each repository gets its own API instance, but all of them use the same interceptor and base
     * configuration, so headers and plugins are identical across account, auth and user calls.
     */
    override val accountRepository: AccountRepository =
        AccountRepositoryImpl(
            platformCache.createKtorApiWrapper { isCaches, engine ->
                AccountApi(
                    basePath = baseUrl,
                    httpClientEngine = engine,
                    json = commonDI.provideJson(),
                    clientBlock = getInterceptors(),
                    configBlock = defaultConfiguration(isCaches),
                )
            },
        )

    override val authRepository: AuthRepository =
        AuthRepositoryImpl(
            platformCache.createKtorApiWrapper { isCaches, engine ->
                AuthApi(
                    basePath = baseUrl,
                    httpClientEngine = engine,
                    json = commonDI.provideJson(),
                    clientBlock = getInterceptors(),
                    configBlock = defaultConfiguration(isCaches),
                )
            },
            AuthMapper(json = commonDI.provideJson()),
        )

    override val userRepository: UserRepository =
        UserRepositoryImpl(
            api =
                platformCache.createKtorApiWrapper { isCaches, engine ->
                    UserApi(
                        basePath = baseUrl,
                        httpClientEngine = engine,
                        json = commonDI.provideJson(),
                        clientBlock = getInterceptors(),
                        configBlock = defaultConfiguration(isCaches),
                    )
                },
            mapper = UserMapper(),
        )

    /**
     * With expectSuccess set to false, Ktor does not throw on non-2xx responses, so the
     * repositories must check status codes themselves; the shared base plugins are installed with
     * the same cache flag the wrapper passed in.
     */
    private fun defaultConfiguration(isCaches: Boolean): (HttpClientConfig<*>.() -> Unit) =
        {
            expectSuccess = false
            commonDI.installBaseHttpClientPlugins(this, isCaches)
        }

    /**
     * Http Interceptors Setups
     * */
    private fun getInterceptors(): HttpClient.() -> Unit =
        {
            plugin(HttpSend).intercept { request ->
                request.modifyRequest()
                // The headers must be added before execute, because execute sends the request as
                // it stands at that moment.
                execute(request)
            }
        }

    /**
     * Adds the tenant, origin and authorization headers required by the api function
     * */
    fun HttpRequestBuilder.modifyRequest() {
        // fullPath holds the encoded path plus any query string, so the query takes part in the
        // ApiFunction lookup along with the method.
        val fullPath = url.build().fullPath
        // An unrecognised method/path pair throws here, inside the interceptor, so the request is
        // never sent and the exception reaches the repository call that made it.
        val function = ApiFunction.make(method, fullPath) ?: throw IllegalArgumentException("Api Function is not recognized by path: $fullPath and method: $method")

        // The Tenant header is added to every request, whatever its auth type.
        header("Tenant", tenant)

        // The Origin header is only sent for functions that flag it; other calls go out without
        // it.
        if (function.isNeedOriginsUrl)
            header("Origin", originsUrl)

        when (function.authType) {
            AuthType.BASIC -> {
                // The credentials are tenantKey and tenantSecret joined by a colon; for key k and
                // secret s the encoded input is the bytes of "k:s".
                val encoded = encodeBase64ToByteArray("$tenantKey:$tenantSecret".encodeToByteArray(), Base64.Default)
                header(
                    key = "Authorization",
                    value =
                        "Basic " +
                            CharArray(encoded.size) { encoded[it].toInt().toChar() }.joinToString(separator = ""),
                )
            }
            // If there is no stored token data or no access token, no Authorization header is
            // added and the request still goes out unauthenticated.
            AuthType.BEARER ->
                preferenceRepository.getProfileTokenData()?.accessToken?.let {
                    header(
                        key = "Authorization",
                        value = "Bearer $it",
                    )
                }
        }
    }

    companion object {
        /**
         * Each BuildKonfig value is force-unwrapped, so a missing Sportsalliance setting throws
         * NullPointerException as soon as this provider is built.
         */
        internal fun provide(
            commonDI: CommonDI,
            platformCache: PlatformCache,
            preferenceRepository: PreferenceRepository,
        ): Sportsalliance =
            Sportsalliance(
                commonDI = commonDI,
                platformCache = platformCache,
                preferenceRepository = preferenceRepository,
                baseUrl = BuildKonfig.SSO_SPORTALLIANCE_BASE_URL!!,
                tenant = BuildKonfig.SSO_SPORTALLIANCE_TENANT!!,
                tenantKey = BuildKonfig.SSO_SPORTALLIANCE_TENANT_KEY!!,
                tenantSecret = BuildKonfig.SSO_SPORTALLIANCE_TENANT_SECRET!!,
                originsUrl = BuildKonfig.SSO_SPORTALLIANCE_ORIGIN_URL!!,
            )
    }
}
