package origins.clubapp.shared.sportalliance.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.json.Json
import origins.clubapp.shared.sportalliance.model.AppleSigninRequestModelPOST
import origins.clubapp.shared.sportalliance.model.OAuth2TokenDataResponseModel
import origins.clubapp.shared.sportalliance.model.SocialSigninRequestModelPOST

/**
 * signIn makes every argument optional, and nothing here requires any particular combination of
 * refreshToken, username, password and grantType. Apple and social sign-in take a request model
 * instead, and they return the same token model as signIn and continueSession. inspectToken takes
 * no arguments and returns a flat string-to-string map.
 */
interface AuthApi {


    /**
     * Continue user session.
     *
     * @param {String} userId
     * @return [OAuth2TokenDataResponseModel]
     */
    suspend fun continueSession(userId: kotlin.String): OAuth2TokenDataResponseModel

    /**
     * Removes all user data and deregisters user.
     *
     * @param {String} userId
     * @return [void]
     */
    suspend fun deleteAccount(userId: kotlin.String, noop: kotlin.String? = null): Unit

    /**
     * Destroys user client sessions.
     *
     * @param {String} userId
     * @return [void]
     */
    suspend fun destroySessions(userId: kotlin.String): Unit

    /**
     * Inspects OAuth2 validity of token.
     *
     * @return [kotlin.collections.Map<String, String>]
     */
    suspend fun inspectToken(): kotlin.collections.Map<kotlin.String, kotlin.String>

    /**
     * User sign-in.
     *
     * @param {String} refreshToken
     * @param {String} username
     * @param {String} password
     * @param {String} grantType
     * @return [OAuth2TokenDataResponseModel]
     */
    suspend fun signIn(refreshToken: kotlin.String? = null, username: kotlin.String? = null, password: kotlin.String? = null, grantType: kotlin.String? = null): OAuth2TokenDataResponseModel

    /**
     * User sign in with Apple.
     *
     * @param {AppleSigninRequestModelPOST} appleSigninRequestModelPOST
     * @return [OAuth2TokenDataResponseModel]
     */
    suspend fun signInWithApple(appleSigninRequestModelPOST: AppleSigninRequestModelPOST): OAuth2TokenDataResponseModel

    /**
     * User sign-in or register and sign-in using Facebook or Google.
     *
     * @param {SocialSigninRequestModelPOST} socialSigninRequestModelPOST
     * @return [OAuth2TokenDataResponseModel]
     */
    suspend fun signInWithSocial(socialSigninRequestModelPOST: SocialSigninRequestModelPOST): OAuth2TokenDataResponseModel

    /**
     * User sign out.
     *
     * @param {String} refreshToken
     * @return [void]
     */
    suspend fun signOut(refreshToken: kotlin.String, noop: kotlin.String? = null): Unit

    /**
     * Same factory shape as AccountApi and UserApi: AuthApi(...) returns an AuthApiImpl behind the
     * interface.
     */
    companion object {
        /**
         * configBlock is required and comes last, so a trailing lambda fills it. basePath defaults
         * to placeholder text, not a usable host.
         */
        operator fun invoke(
            basePath: kotlin.String = "http://TO BE PROVIDED FROM CUSTOMIZATION",
            httpClientEngine: HttpClientEngine,
            json: Json,
            clientBlock: HttpClient.() -> kotlin.Unit = {},
            configBlock: HttpClientConfig<*>.() -> kotlin.Unit
        ): AuthApi =
            AuthApiImpl(basePath, httpClientEngine, json, clientBlock, configBlock)
    }
}
