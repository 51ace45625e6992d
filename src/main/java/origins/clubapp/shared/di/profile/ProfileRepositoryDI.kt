/*
 * Exposes the four profile repositories of the given account provider, read once at construction.
 * When no provider is given, each one is null.
 */
package origins.clubapp.shared.di.profile

import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository

/**
 * The repositories of the configured account provider; all null when there is none.
 */
class ProfileRepositoryDI(ssoProvider: SsoProvider?) {
    val authRepository: AuthRepository? = ssoProvider?.authRepository
    val userRepository: UserRepository? = ssoProvider?.userRepository
    /**
     * Also null when the provider has no account repository of its own, as Asse and
     * CfMontrealSsoProvider do.
     */
    val accountRepository: AccountRepository? = ssoProvider?.accountRepository
    val settingsRepository: SettingsRepository? = ssoProvider?.settingsRepository
}
