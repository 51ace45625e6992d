/*
 * Covers only signing out for the CF Montréal portal, whose session is the JWT cookie token kept
 * in PreferenceRepository. signOut sets that stored token to null and reports true without any
 * network call; every other call returns a loader that throws UnsupportedOperationException when
 * loaded, signInWeb included, since the token comes from the portal's cookie rather than from its
 * arguments.
 */
package origins.clubapp.shared.data.profile.provider.cfmontreal

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import origins.clubapp.shared.data.profile.provider.unsupported
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.profile.models.SocialType

/**
 * The club portal's session is its cookie: signing out forgets it.
 */
internal class CfMontrealAuthRepositoryImpl(
    private val preferenceRepository: PreferenceRepository,
) : AuthRepository {

    /**
     * The refresh token argument is not used: the only session state here is the stored cookie
     * token.
     */
    override fun signOut(refreshToken: String): Loader<suspend () -> Boolean> = suspendLoader {
        preferenceRepository.setCfMontrealCookieJwtToken(null)
        true
    }

    override fun signIn(email: String, password: String): Loader<suspend () -> TokenData> =
        unsupported("The CF Montréal sign-in is on the web")

    override fun signInSocial(
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
    ): Loader<suspend () -> TokenData> = unsupported("The CF Montréal sign-in is on the web")

    override fun signInWeb(token: String, refreshToken: String, pan: String): Loader<suspend () -> TokenData> =
        unsupported("The CF Montréal sign-in reads the portal's cookie")

    override fun refreshToken(refreshToken: String): Loader<suspend () -> TokenData> =
        unsupported("The CF Montréal session is not refreshed")

    override fun deleteAccount(userId: String): Loader<suspend () -> Boolean> =
        unsupported("The CF Montréal account is deleted on the web")
}
