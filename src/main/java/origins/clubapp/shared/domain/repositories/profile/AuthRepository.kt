package origins.clubapp.shared.domain.repositories.profile

import com.galvimex.cache.core.Loader
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.viewflow.profile.models.SocialType

/**
 * Sessions of the account provider. Each call gives a loader; a failed call throws when loaded.
 */
interface AuthRepository {
    fun signIn(email: String, password: String): Loader<suspend () -> TokenData>

    /**
     * Signs in (or up) with the account of a social network, known to the provider by
     * [providerKey]. Apple may leave the names and e-mail out.
     */
    fun signInSocial(
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
    ): Loader<suspend () -> TokenData>

    /**
     * The session given by the web sign-in page: its tokens and the supporter's card number.
     */
    fun signInWeb(token: String, refreshToken: String, pan: String): Loader<suspend () -> TokenData>

    fun refreshToken(refreshToken: String): Loader<suspend () -> TokenData>

    /**
     * True when the provider closed the session.
     */
    fun signOut(refreshToken: String): Loader<suspend () -> Boolean>

    fun deleteAccount(userId: String): Loader<suspend () -> Boolean>
}
