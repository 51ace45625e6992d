/*
 * Turns the SportsAlliance auth API's sign-in, token refresh, sign-out and account deletion calls
 * into loaders built by the API wrapper. Every token response goes through map. map hands it to
 * AuthMapper and throws when the mapper yields no TokenData, so a token loader either returns a
 * usable token or fails. Password sign-in and refresh use the same signIn call and differ only in
 * the grant type and credentials they send.
 */
package origins.clubapp.shared.data.profile.provider.sportsalliance

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import origins.clubapp.shared.data.profile.provider.sportsalliance.mapper.AuthMapper
import origins.clubapp.shared.data.profile.provider.unsupported
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.sportalliance.api.AuthApi
import origins.clubapp.shared.sportalliance.model.AppleSigninRequestModelPOST
import origins.clubapp.shared.sportalliance.model.OAuth2TokenDataResponseModel
import origins.clubapp.shared.sportalliance.model.SocialSigninRequestModelPOST
import origins.clubapp.shared.viewflow.profile.models.SocialType

internal class AuthRepositoryImpl(
    private val api: KtorApiWrapper<AuthApi>,
    private val mapper: AuthMapper,
) : AuthRepository {

    /**
     * The email is sent as the username, with grant type GRANT_PASSWORD.
     */
    override fun signIn(email: String, password: String): Loader<suspend () -> TokenData> = api.createLoader {
        map(signIn(username = email, password = password, grantType = GRANT_PASSWORD))
    }

    override fun signInSocial(
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
    ): Loader<suspend () -> TokenData> = api.createLoader {
        map(
            when (type) {
                // Apple gets its own request that carries only the provider name and key.
                // Forename, surname and email are sent only for the other social types.
                SocialType.APPLE -> signInWithApple(AppleSigninRequestModelPOST(socialProvider = type.key, providerKey = providerKey))
                else -> signInWithSocial(SocialSigninRequestModelPOST(forename, surname, email, type.key, providerKey))
            }
        )
    }

    override fun signInWeb(token: String, refreshToken: String, pan: String): Loader<suspend () -> TokenData> =
        unsupported("The SportsAlliance sign-in is native")

    override fun refreshToken(refreshToken: String): Loader<suspend () -> TokenData> = api.createLoader {
        // Reuses the password sign-in endpoint with only the refresh token and grant type
        // GRANT_REFRESH. The result is mapped the same way.
        map(signIn(refreshToken = refreshToken, grantType = GRANT_REFRESH))
    }

    override fun signOut(refreshToken: String): Loader<suspend () -> Boolean> = api.createLoader {
        // The response is not read. true comes back once the call returns without throwing.
        signOut(refreshToken)
        true
    }

    override fun deleteAccount(userId: String): Loader<suspend () -> Boolean> = api.createLoader {
        deleteAccount(userId)
        true
    }

    private fun map(response: OAuth2TokenDataResponseModel): TokenData =
        mapper.mapTokenData(response) ?: throw IllegalStateException("The token carries no user")

    /**
     * Lowercases the enum name and then capitalises its first letter, so APPLE is sent as "Apple".
     */
    private val SocialType.key: String get() = name.lowercase().replaceFirstChar { it.uppercase() }

    companion object {
        private const val GRANT_PASSWORD = "password"
        private const val GRANT_REFRESH = "refresh_token"
    }
}
