/*
 * Signs users in and out against Secutix through the token helpers of the shared base: signIn,
 * signInSocial and refreshToken each turn a null result from the base into an
 * IllegalStateException, so a loaded result is always TokenData. signOut only clears the base's
 * held access token, and deleteAccount posts the contact number through authLoad and reports the
 * status model's isSuccess. signInWeb is not offered; its loader throws
 * UnsupportedOperationException.
 */
package origins.clubapp.shared.data.profile.provider.secutix

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import origins.clubapp.shared.data.profile.provider.secutix.mapper.AuthMapper
import origins.clubapp.shared.data.profile.provider.unsupported
import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixStatusModel
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.profile.models.SocialType

internal class AuthRepositoryImpl(
    preferenceRepository: PreferenceRepository,
    private val client: KtorApiWrapper<HttpClient>,
    authMapper: AuthMapper,
    baseUrl: String,
    operator: String,
    partner: String,
    secret: String,
) : BaseRepository(preferenceRepository, authMapper, baseUrl, operator, partner, secret), AuthRepository {

    override fun signIn(email: String, password: String): Loader<suspend () -> TokenData> = client.createLoader {
        signInLocal(this, email, password) ?: throw IllegalStateException("Secutix refused the sign-in")
    }

    override fun signInSocial(
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
    ): Loader<suspend () -> TokenData> = client.createLoader {
        // Missing names and e-mail are sent as empty strings; AccountProvider.of matches the
        // SocialType by name and throws IllegalArgumentException when no entry has that name.
        signInSocial(this, forename.orEmpty(), surname.orEmpty(), email.orEmpty(), AccountProvider.of(type), providerKey)
            ?: throw IllegalStateException("Secutix refused the social sign-in")
    }

    override fun signInWeb(token: String, refreshToken: String, pan: String): Loader<suspend () -> TokenData> =
        unsupported("The Secutix sign-in is native")

    /**
     * The refresh token argument is not passed on; refresh is given only the client.
     */
    override fun refreshToken(refreshToken: String): Loader<suspend () -> TokenData> = client.createLoader {
        refresh(this) ?: throw IllegalStateException("Secutix gave no token")
    }

    /**
     * Secutix keeps no user session of its own: signing out forgets the service token.
     */
    override fun signOut(refreshToken: String): Loader<suspend () -> Boolean> = client.createLoader {
        // No request is made; after this the account calls go without a bearer header until a
        // token is held again.
        accessToken = null
        true
    }

    override fun deleteAccount(userId: String): Loader<suspend () -> Boolean> = client.createLoader {
        // The user id goes as the contact number.
        val body = buildJsonObject { put("contactNumber", userId) }
        authLoad(this) {
            postData<SecutixStatusModel>(deleteUrl, body.toString()) { accessToken?.let { bearerAuth(it) } }
        }.isSuccess
    }
}
