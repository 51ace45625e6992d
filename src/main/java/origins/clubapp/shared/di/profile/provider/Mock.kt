/*
 * Provides an in-memory provider. A single MockRepository object serves as the auth, user and
 * account repository, so all three share its state. There is no settings repository.
 */
package origins.clubapp.shared.di.profile.provider

import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.data.profile.provider.mock.MockRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository

/**
 * Native screens over accounts kept in memory (see MockRepository); reaches no server.
 */
class Mock private constructor(repository: MockRepository) : SsoProvider(ssoProviderType = SsoProviderType.NATIVE) {
    /**
     * The same instance sits behind three interfaces.
     */
    override val authRepository: AuthRepository = repository
    override val userRepository: UserRepository = repository
    override val accountRepository: AccountRepository = repository
    override val settingsRepository: SettingsRepository? = null

    companion object {
        /**
         * Each call builds a fresh MockRepository, so accounts do not outlive this provider
         * instance. Both parameters are unused.
         */
        @Suppress("UNUSED_PARAMETER")
        internal fun provide(platformCache: PlatformCache, preferenceRepository: PreferenceRepository): Mock =
            Mock(MockRepository())
    }
}
