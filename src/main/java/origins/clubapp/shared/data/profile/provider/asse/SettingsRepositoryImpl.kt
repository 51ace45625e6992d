/*
 * Only holds the login and edit addresses passed in; either may be null.
 */
package origins.clubapp.shared.data.profile.provider.asse

import origins.clubapp.shared.domain.repositories.profile.SettingsRepository

internal class SettingsRepositoryImpl(
    override val loginUrl: String?,
    override val editUrl: String?,
) : SettingsRepository
