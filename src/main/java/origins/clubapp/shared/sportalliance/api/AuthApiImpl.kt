/*
 * Implements the AuthApi calls over one Ktor HttpClient that every request shares. Each public
 * suspend method calls a private Internal helper. The helper builds an HttpRequestBuilder with the
 * method, a path under the base URL, an optional form or JSON body and an Accept header, then runs
 * it through HttpStatement. The public method then checks the status. On 2xx it decodes the body
 * text with the injected Json, or drains it when the result is Unit; otherwise it throws a plain
 * Exception carrying the status code and body. The client is built once in init: the caller's
 * configBlock, then the base URL as the default request, then clientBlock on the finished client.
 */
package origins.clubapp.shared.sportalliance.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.ReceivePipelineException
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import origins.clubapp.shared.sportalliance.model.AppleSigninRequestModelPOST
import origins.clubapp.shared.sportalliance.model.OAuth2TokenDataResponseModel
import origins.clubapp.shared.sportalliance.model.SocialSigninRequestModelPOST

/**
 * Provides access to operations of the `AuthApi` API.
 */
class AuthApiImpl (
    basePath: String,
    httpClientEngine: HttpClientEngine,
    private val json: Json,
    clientBlock: HttpClient.() -> Unit = {},
    configBlock: HttpClientConfig<*>.() -> Unit,
) : AuthApi {

    // Holds the constructor value; requests reach the base URL through the defaultRequest set up
    // in init, not by reading this field.
    private val basePath: String
    // Built once in init and used by every Internal helper, so settings applied there reach all
    // requests.
    private val httpClient: HttpClient

    init {
        this.basePath = basePath
        val client = HttpClient(httpClientEngine) {
            // The caller's configuration runs first, inside the same builder, before the default
            // request URL is declared.
            configBlock.invoke(this)
            defaultRequest {
                // Every request sets only a relative path, and the defaultRequest plugin combines
                // it with this base.
                url(basePath)
            }
        }

        // Runs once on the fully built client before it is stored, so anything it sets applies to
        // all later calls.
        client.clientBlock()

        this.httpClient = client
    }

    /**
     * @param userId The user Id
     * @return OAuth2TokenDataResponseModel
     */
    override suspend fun continueSession(userId: String) : OAuth2TokenDataResponseModel {
        // Failures while reading the body are rethrown as their underlying cause
        try {
            // Any exception from sending, such as a connection error, is not caught here and
            // reaches the caller unchanged.
            val response = continueSessionInternal(userId = userId)

            if (response.status.isSuccess()) {
                // The body is read as text and decoded with the injected Json instead of
                // body<T>(), so that Json instance's settings decide how the token response is
                // parsed.
                return json.decodeFromString(OAuth2TokenDataResponseModel.serializer(), response.bodyAsText())
            }
            // A 401 reply with body "denied" gives the message "HttpException: code = 401 body =
            // denied". The body is read here even though the status check already happened.
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            // Only ReceivePipelineException is unwrapped; the HttpException above passes through
            // untouched.
            throw e.cause
        }
    }

    private suspend fun continueSessionInternal(userId: String) : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post

            url {
                // userId goes into the path as given, so its value alone selects the session being
                // continued.
                path("v1/authentication/sessionsignin/$userId")
            }

            // Adds Accept only if the builder does not already carry one. At this point the
            // builder has no other headers.
            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        // execute() without a block returns the response after its body has been read in, which is
        // why the callers can read bodyAsText twice on failure.
        return HttpStatement(builder, httpClient).execute()
    }

    /**
     * @param userId The user Id
     * @param noop The dummy param
     */
    override suspend fun deleteAccount(userId: String, noop: String?) {
        try {
            val response = deleteAccountInternal(userId = userId, noop = noop)

            if (response.status.isSuccess()) {
                // Reads the success body as Unit, which discards its content; a 204 or empty reply
                // is fine.
                response.body<Unit>()
                return
            }
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun deleteAccountInternal(userId: String, noop: String?) : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            // A DELETE that still carries a form body, built below.
            this.method = HttpMethod.Delete

            url {
                path("v4/users/$userId")
            }

            val localVariableBody = FormDataContent(
                Parameters.build {
                    // The field is sent only when noop is non-null. With null the form is empty;
                    // with "x" it encodes as noop=x with a form-urlencoded content type.
                    noop?.also{ append("noop", it.toString()) }
                }
            )
            setBody(localVariableBody)

            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        return HttpStatement(builder, httpClient).execute()
    }

    /**
     * @param userId The user Id
     */
    override suspend fun destroySessions(userId: String) {
        try {
            val response = destroySessionsInternal(userId = userId)

            if (response.status.isSuccess()) {
                response.body<Unit>()
                return
            }
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun destroySessionsInternal(userId: String) : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            // A POST with no body; only the userId in the path identifies whose sessions end.
            this.method = HttpMethod.Post

            url {
                path("v1/authentication/singlesignout/$userId")
            }

            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        return HttpStatement(builder, httpClient).execute()
    }

    /**
     * @return kotlin.collections.Map<kotlin.String, kotlin.String>
     */
    override suspend fun inspectToken() : Map<String, String> {
        try {
            val response = inspectTokenInternal()

            if (response.status.isSuccess()) {
                // Expects a JSON object whose values decode as strings, such as {"active":"true"},
                // which becomes a one-entry map. Anything that cannot be decoded this way throws
                // from decodeFromString.
                return json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), response.bodyAsText())
            }
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun inspectTokenInternal() : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            // A POST with no body or parameters, so the server decides from the request alone
            // which token to inspect.
            this.method = HttpMethod.Post

            url {
                path("v1/authentication/inspect")
            }

            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        return HttpStatement(builder, httpClient).execute()
    }

    /**
     * @param refreshToken (optional)
     * @param username Authentication user name (optional)
     * @param password Authentication password (optional)
     * @param grantType OAuth2 grant type (optional)
     * @return OAuth2TokenDataResponseModel
     */
    override suspend fun signIn(refreshToken: String?, username: String?, password: String?, grantType: String?) : OAuth2TokenDataResponseModel {
        try {
            // All four fields are optional, so the caller chooses which combination matches the
            // grant type.
            val response = signInInternal(refreshToken = refreshToken, username = username, password = password, grantType = grantType)

            if (response.status.isSuccess()) {
                return json.decodeFromString(OAuth2TokenDataResponseModel.serializer(), response.bodyAsText())
            }
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun signInInternal(refreshToken: String?, username: String?, password: String?, grantType: String?) : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post

            url {
                path("v1/authentication/token")
            }

            val localVariableBody = FormDataContent(
                Parameters.build {
                    // Fields are appended in this order and null ones are skipped. For example,
                    // refreshToken null, username "a", password "b", grantType "password" encodes
                    // as username=a&password=b&grant_type=password.
                    refreshToken?.also{ append("refresh_token", it.toString()) }
                    username?.also{ append("username", it.toString()) }
                    password?.also{ append("password", it.toString()) }
                    grantType?.also{ append("grant_type", it.toString()) }
                }
            )
            setBody(localVariableBody)

            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        return HttpStatement(builder, httpClient).execute()
    }

    /**
     * @param appleSigninRequestModelPOST POST Apple signin payload (optional)
     * @return OAuth2TokenDataResponseModel
     */
    override suspend fun signInWithApple(appleSigninRequestModelPOST: AppleSigninRequestModelPOST) : OAuth2TokenDataResponseModel {
        try {
            // The public method takes a non-null model, so the null check in the helper always
            // passes on this path.
            val response = signInWithAppleInternal(appleSigninRequestModelPOST = appleSigninRequestModelPOST)

            if (response.status.isSuccess()) {
                return json.decodeFromString(OAuth2TokenDataResponseModel.serializer(), response.bodyAsText())
            }
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun signInWithAppleInternal(appleSigninRequestModelPOST: AppleSigninRequestModelPOST?) : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post

            url {
                path("v1/authentication/applesignin")
            }

            if (appleSigninRequestModelPOST != null) {
                // The model is not OutgoingContent, so Ktor can send it only through a
                // content-conversion plugin on the client. That plugin must come from configBlock,
                // since nothing else here installs one.
                setBody(appleSigninRequestModelPOST)
            }
            // The JSON content type is set even when no body was attached.
            contentType(ContentType.Application.Json)

            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        return HttpStatement(builder, httpClient).execute()
    }

    /**
     * @param socialSigninRequestModelPOST POST Social signin payload (optional)
     * @return OAuth2TokenDataResponseModel
     */
    override suspend fun signInWithSocial(socialSigninRequestModelPOST: SocialSigninRequestModelPOST) : OAuth2TokenDataResponseModel {
        try {
            // Follows the same success and error handling as the Apple sign-in, differing only in
            // the payload type and path.
            val response = signInWithSocialInternal(socialSigninRequestModelPOST = socialSigninRequestModelPOST)

            if (response.status.isSuccess()) {
                return json.decodeFromString(OAuth2TokenDataResponseModel.serializer(), response.bodyAsText())
            }
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun signInWithSocialInternal(socialSigninRequestModelPOST: SocialSigninRequestModelPOST?) : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post

            url {
                path("v1/authentication/socialsignin")
            }

            if (socialSigninRequestModelPOST != null) {
                // This model is also serialized through the client's content-conversion plugin, as
                // for the Apple payload.
                setBody(socialSigninRequestModelPOST)
            }
            contentType(ContentType.Application.Json)

            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        return HttpStatement(builder, httpClient).execute()
    }

    /**
     * @param refreshToken The user oauth2 refresh token
     * @param noop The dummy param
     */
    override suspend fun signOut(refreshToken: String, noop: String?) {
        try {
            // Success returns nothing; the caller learns of failure only through an exception.
            val response = signOutInternal(refreshToken = refreshToken, noop = noop)

            if (response.status.isSuccess()) {
                response.body<Unit>()
                return
            }
            throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun signOutInternal(refreshToken: String, noop: String?) : HttpResponse {
        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post

            url {
                // The refresh token travels in the URL path rather than in the form body, unlike
                // signIn.
                path("v1/authentication/signout/$refreshToken")
            }

            val localVariableBody = FormDataContent(
                Parameters.build {
                    // As in deleteAccount, the form holds only noop, and only when it is non-null.
                    noop?.also{ append("noop", it.toString()) }
                }
            )
            setBody(localVariableBody)

            headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }

        return HttpStatement(builder, httpClient).execute()
    }

}
