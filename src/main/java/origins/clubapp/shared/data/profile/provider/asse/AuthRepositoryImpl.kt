/*
 * Signs supporters of the asse provider in only through a web session: signInWeb takes the tokens
 * that page produced and a card number, looks the supporter up through SupporterApi, and turns the
 * answer into TokenData carrying those tokens. Native, social, refresh and delete calls return
 * loaders that throw UnsupportedOperationException when loaded.
 */
package origins.clubapp.shared.data.profile.provider.asse

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import origins.clubapp.shared.data.profile.provider.unsupported
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.profile.models.SocialType

/**
 * The session comes from the web sign-in page; the supporter look-up makes it the user's.
 */
internal class AuthRepositoryImpl(
    private val client: KtorApiWrapper<HttpClient>,
    private val supporterApi: SupporterApi,
) : AuthRepository {

    /**
     * The look-up runs with the wrapped HttpClient as receiver; a non-success status throws in
     * SupporterApi before any token data is built.
     */
    override fun signInWeb(token: String, refreshToken: String, pan: String): Loader<suspend () -> TokenData> =
        client.createLoader { supporterApi.getSupporter(this, pan, token).getTokenData(token, refreshToken) }

    /**
     * The web session ends with the stored tokens; there is nothing to call.
     */
    override fun signOut(refreshToken: String): Loader<suspend () -> Boolean> = suspendLoader { true }

    override fun signIn(email: String, password: String): Loader<suspend () -> TokenData> =
        unsupported("The asse sign-in is on the web")

    override fun signInSocial(
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
    ): Loader<suspend () -> TokenData> = unsupported("The asse sign-in is on the web")

    override fun refreshToken(refreshToken: String): Loader<suspend () -> TokenData> =
        unsupported("The asse web session is not refreshed")

    override fun deleteAccount(userId: String): Loader<suspend () -> Boolean> =
        unsupported("The asse account is deleted on the web")
}
