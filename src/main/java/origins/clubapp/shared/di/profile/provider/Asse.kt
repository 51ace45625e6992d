/*
 * Wires the asse account provider. One cached HTTP client and one SupporterApi, both built on the
 * supporter URL, are shared by the auth and user repositories. Settings point at the club's login
 * and edit pages taken from the build config. No account repository is offered. Instances come
 * only through provide, which reads the URL and client id from BuildKonfig.
 */
package origins.clubapp.shared.di.profile.provider

import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.data.profile.provider.asse.AuthRepositoryImpl
import origins.clubapp.shared.data.profile.provider.asse.SettingsRepositoryImpl
import origins.clubapp.shared.data.profile.provider.asse.SupporterApi
import origins.clubapp.shared.data.profile.provider.asse.UserRepositoryImpl
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository

/**
 * The asse app's own accounts: signing in, signing up and editing happen on the club's web pages;
 * the app reads the supporter behind the web session. No account calls of its own.
 */
class Asse private constructor(
    commonDI: CommonDI,
    supporterUrl: String,
    clientId: String,
) : SsoProvider(ssoProviderType = SsoProviderType.ASSE) {

    /**
     * The empty block adds nothing to the client's configuration.
     */
    private val client = commonDI.createCachedHttpClient(supporterUrl) {}
    /**
     * Shared by both repositories, so they address the same supporter service with the same client
     * id.
     */
    private val supporterApi = SupporterApi(supporterUrl, clientId)

    override val authRepository: AuthRepository = AuthRepositoryImpl(client, supporterApi)
    override val userRepository: UserRepository = UserRepositoryImpl(client, supporterApi)
    /**
     * Null because sign-up and editing happen on the club's web pages.
     */
    override val accountRepository: AccountRepository? = null
    override val settingsRepository: SettingsRepository =
        SettingsRepositoryImpl(loginUrl = BuildKonfig.SSO_ASSE_LOGIN_URL, editUrl = BuildKonfig.SSO_ASSE_EDIT_URL)

    companion object {
        // platformCache and preferenceRepository are taken but not used, hence the suppression.
        // The !! throws at creation if the build config lacks the supporter URL or the client id.
        @Suppress("UNUSED_PARAMETER")
        internal fun provide(
            commonDI: CommonDI,
            platformCache: PlatformCache,
            preferenceRepository: PreferenceRepository,
        ): Asse = Asse(commonDI, BuildKonfig.SSO_ASSE_SUPPORTER_URL!!, BuildKonfig.SSO_ASSE_CLIENT_ID!!)
    }
}
