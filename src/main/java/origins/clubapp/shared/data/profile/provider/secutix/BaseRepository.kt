/*
 * Signs users in against a remote contact service by building JSON bodies, posting them through a
 * Ktor client and turning the replies into TokenData. Service-level access comes from posting
 * operator, partner and secret to the token endpoint; refresh stores the mapped token in
 * accessToken, which both sign-in methods send as a bearer header. authLoad first fills
 * accessToken from saved profile token data when it is null, then runs the request, and on any
 * exception refreshes and retries exactly once.
 */
package origins.clubapp.shared.data.profile.provider.secutix

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

import origins.clubapp.shared.data.profile.provider.secutix.mapper.AuthMapper
import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixSignInModel
import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixTokenModel
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository

/**
 * baseUrl is prefixed to each path with no separator added, so a base ending in "/api/" plus
 * "v1/auth" yields ".../api/v1/auth".
 */
internal open class BaseRepository(
    private val preferenceRepository: PreferenceRepository,
    private val mapper: AuthMapper,
    private val baseUrl: String,
    private val operator: String,
    private val partner: String,
    private val secret: String,
) {
    companion object {
        private const val URL_PATH_TOKEN = "v1/auth"
        private const val URL_PATH_AUTHENTICATE = "contactAuthenticationPublicService/v2_21/authenticate"
        private const val URL_PATH_REGISTER = "contactSocialLoginService/v1_0/createUser"
        private const val URL_PATH_PASSWORD_SET = "contactSocialLoginService/v1_0/setPassword"
        private const val URL_PATH_PASSWORD_CHANGE = "contactAuthenticationPublicService/v2_21/changePassword"
        private const val URL_PATH_PASSWORD_RECOVER = "contactAuthenticationPublicService/v2_21/recoverPassword"
        private const val URL_PATH_PROFILE_GET = "contactInformationPublicService/v2_21/getContactData"
        private const val URL_PATH_PROFILE_SET = "contactInformationPublicService/v2_21/saveIndividualContactData"
        private const val URL_PATH_DELETE = "contactInformationPublicService/v2_21/deleteAccount"
        private const val URL_PATH_SEARCH = "contactInformationPublicService/v2_21/searchContactByCriteria"
    }

    /**
     * Shared mutable state read by every request block; it stays null until authLoad loads a saved
     * token or refresh succeeds.
     */
    var accessToken: String? = null

    /**
     * Each URL getter concatenates on every read rather than storing a value.
     */
    val tokenUrl: String get() = baseUrl + URL_PATH_TOKEN
    val authenticateUrl: String get() = baseUrl + URL_PATH_AUTHENTICATE
    val registerUrl: String get() = baseUrl + URL_PATH_REGISTER
    val passwordSetUrl: String get() = baseUrl + URL_PATH_PASSWORD_SET
    val passwordChangeUrl: String get() = baseUrl + URL_PATH_PASSWORD_CHANGE
    val passwordRecoverUrl: String get() = baseUrl + URL_PATH_PASSWORD_RECOVER
    val profileGetUrl: String get() = baseUrl + URL_PATH_PROFILE_GET
    val profileSetUrl: String get() = baseUrl + URL_PATH_PROFILE_SET
    val deleteUrl: String get() = baseUrl + URL_PATH_DELETE
    val searchUrl: String get() = baseUrl + URL_PATH_SEARCH

    /**
     * The block runs after setBody, so callers can add headers such as bearer auth, and the
     * reified T picks the type the response body is decoded into.
     */
    suspend inline fun <reified T> HttpClient.postData(
        path: String,
        query: String?,
        block: HttpRequestBuilder.() -> Unit = {},
    ): T = post(path) {
        setBody(query)
        this.block()
    }.body<T>()

    /**
     * Returns whatever the mapper produces; if that is null, accessToken is cleared too, so later
     * requests go out without a bearer header.
     */
    suspend fun refresh(httpClient: HttpClient): TokenData? {
        val json = buildJsonObject {
            put("operator", operator)
            put("partner", partner)
            put("secret", secret)
        }

        val data = httpClient.postData<SecutixTokenModel>(
            path = tokenUrl,
            query = json.toString(),
        )
        val tokenData = mapper.mapTokenData(data)
        this.accessToken = tokenData?.accessToken
        return tokenData
    }

    // Runs the request; on any failure refreshes the token and runs it once more.
    suspend fun <T> authLoad(httpClient: HttpClient, block: suspend () -> T): T {
        return try {
            // An in-memory token wins over the stored one, and because this lookup sits inside the
            // try, a failure here also triggers a refresh.
            accessToken = accessToken ?: preferenceRepository.getProfileTokenData()?.accessToken
            block()
        } catch (e: Throwable) {
            // Exceptions thrown by refresh or by the second block call are not caught, so a second
            // failure reaches the caller.
            refresh(httpClient)
            block()
        }
    }

    suspend fun signInSocial(
        httpClient: HttpClient,
        forename: String,
        surname: String,
        email: String,
        provider: AccountProvider,
        providerKey: String,
    ): TokenData? {
        val json = buildJsonObject {
            putJsonObject("contactAuthenticationData") {
                put("identityProvider", provider.key)
                put("providerUserReference", providerKey)
                put("socialLogin", true)
            }
        }

        val data = authLoad(httpClient) {
            httpClient.postData<SecutixSignInModel>(
                path = authenticateUrl,
                query = json.toString(),
            ) {
                // accessToken is read when the request is built, so the retry after a refresh
                // carries the new token.
                accessToken?.let { bearerAuth(it) }
            }
        }

        // refreshToken reuses the access token and email is the caller's argument; a reply with
        // isSuccess false gives null.
        return if (data.isSuccess) TokenData(
            id = data.contactNumber,
            email = email,
            accessToken = this.accessToken.orEmpty(),
            refreshToken = this.accessToken.orEmpty(),
            isSocial = true,
            forename = forename,
            surname = surname,
        ) else null
    }

    suspend fun signInLocal(
        httpClient: HttpClient,
        username: String,
        password: String,
    ): TokenData? {
        val json = buildJsonObject {
            putJsonObject("contactAuthenticationData") {
                put("login", username)
                put("password", password)
                // The credentials are sent in the body, and rememberMe is always false.
                put("rememberMe", false)
            }
        }

        val data = authLoad(httpClient) {
            httpClient.postData<SecutixSignInModel>(
                path = authenticateUrl,
                query = json.toString()
            ) {
                accessToken?.let { bearerAuth(it) }
            }
        }

        // The login username doubles as the email, and forename and surname are left null because
        // the local sign-in reply does not supply them.
        return if (data.isSuccess) TokenData(
            id = data.contactNumber,
            email = username,
            accessToken = this.accessToken.orEmpty(),
            refreshToken = this.accessToken.orEmpty(),
            isSocial = false,
            forename = null,
            surname = null,
        ) else null
    }
}
