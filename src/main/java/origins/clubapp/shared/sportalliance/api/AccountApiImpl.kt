/*
 * Calls a remote account service over HTTP for email and password changes, password reset, account
 * existence checks and linking an external account. Every public operation hands its arguments to
 * a private builder ending in Internal, which sends one request through the shared client. The
 * plain operations decode any 2xx body with the shared Json and throw for other statuses. The
 * variants ending in HttpResponse instead map chosen status codes to result types and never throw
 * for a status. The client and Json are built once in the constructor and shared by every call.
 */
package origins.clubapp.shared.sportalliance.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.ReceivePipelineException
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType.Application
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.util.appendIfNameAbsent

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import origins.clubapp.shared.sportalliance.model.ActionStatusResponseModel
import origins.clubapp.shared.sportalliance.model.ChangeEmailAddressRequestModelPUT
import origins.clubapp.shared.sportalliance.model.ChangePasswordHttpResponse
import origins.clubapp.shared.sportalliance.model.ErrorModel
import origins.clubapp.shared.sportalliance.model.ExistsAccountHttpResponse
import origins.clubapp.shared.sportalliance.model.ExistsAccountV2HttpResponse
import origins.clubapp.shared.sportalliance.model.ExistsResponseModel
import origins.clubapp.shared.sportalliance.model.ExistsV2ResponseModel
import origins.clubapp.shared.sportalliance.model.ExternalAccountResponseModel
import origins.clubapp.shared.sportalliance.model.PasswordResetRequestModelPUT

/**
 * Each endpoint has one request builder and one or two wrappers, so a change to a path or headers
 * is made once in the Internal method.
 */
public class AccountApiImpl : AccountApi {

    private val _basePath: String
    private val _httpClient: HttpClient
    private val _json: Json

    /**
     * configBlock runs first and defaultRequest is added after it, so each request path below
     * resolves against basePath. clientBlock then runs on the finished client through also. Only
     * configBlock has no default.
     */
    public constructor(
        basePath: String,
        httpClientEngine: HttpClientEngine,
        json: Json,
        clientBlock: HttpClient.() -> Unit = {},
        configBlock: HttpClientConfig<*>.() -> Unit
    ) {
        _basePath = basePath
        _httpClient = HttpClient(httpClientEngine) {
            configBlock()
            defaultRequest {
                url(basePath)
            }
        }.also(clientBlock)
        _json = json
    }

    /**
     * Any status from 200 to 299, such as 201, goes to JSON decoding of the body. An error from
     * Json while decoding is not caught here and reaches the caller as it is.
     */
    override suspend fun changeEmail(userId: String,
        changeEmailAddressRequestModelPUT: ChangeEmailAddressRequestModelPUT): ActionStatusResponseModel {
        try {
            val response = changeEmailInternal(userId, changeEmailAddressRequestModelPUT)
            when(response.status.value) {
                in 200..299 -> return _json.decodeFromString<ActionStatusResponseModel>(response.bodyAsText())
                else -> {
                    // The thrown type is a plain Exception, so callers can tell failures apart
                    // only by the message, for example "HttpException: code = 404 body = ..." for
                    // a 404 status.
                    throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
                }
            }
        } catch (e: ReceivePipelineException) {
            // Surface the underlying failure instead of the pipeline wrapper
            throw e.cause
        }
    }

    /**
     * userId is put into the path exactly as given.
     */
    private suspend fun changeEmailInternal(userId: String,
        changeEmailAddressRequestModelPUT: ChangeEmailAddressRequestModelPUT?): HttpResponse =
        _httpClient.request {
            method = HttpMethod.Put
            url {
                path("v1/accounts/${userId}/changeemail")
            }
            // The parameter is nullable, but changeEmail always passes a non-null model, so a body
            // is always sent from there. Serializing the model depends on how the client was set
            // up through configBlock.
            changeEmailAddressRequestModelPUT?.let {
                setBody(changeEmailAddressRequestModelPUT)
            }
            // The JSON content type is set even when no body is attached.
            contentType(Application.Json)
            headers {
                // appendIfNameAbsent keeps an Accept header that is already on the request builder
                // rather than adding a second one.
                appendIfNameAbsent(HttpHeaders.Accept,
                        Application.Json.toString())
            }
        }
    override suspend fun changePassword(userId: String, currentpassword: String?, newpassword: String?,
        confirmnewpassword: String?): Unit {
        try {
            val response = changePasswordInternal(userId, currentpassword, newpassword, confirmnewpassword)
            // A success status yields Unit, so callers learn only that the call did not throw.
            return when(response.status.value) {
                in 200..299 -> response.body<Unit>()
                else -> {
                    throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
                }
            }
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    /**
     * Unlike changePassword, this variant has no catch and no throw for a status. 204 maps to
     * success and 400 to an error without a body. Any other code, even 200, becomes
     * ResponseDefault with the raw text, so a 200 reply with body "ok" gives ResponseDefault(200,
     * "ok").
     */
    override suspend fun changePasswordHttpResponse(userId: String, currentpassword: String?, newpassword: String?,
        confirmnewpassword: String?): ChangePasswordHttpResponse {
        val response = changePasswordInternal(userId, currentpassword, newpassword, confirmnewpassword)
        return when(response.status.value) {
            204 -> ChangePasswordHttpResponse.SuccessHttpResponse.Response204(response.status.value, Unit)

            400 -> ChangePasswordHttpResponse.ErrorHttpResponse.Response400(response.status.value, Unit)

            else -> ChangePasswordHttpResponse.ErrorHttpResponse.ResponseDefault(response.status.value, response.bodyAsText())
        }
    }

    private suspend fun changePasswordInternal(userId: String, currentpassword: String?, newpassword: String?,
        confirmnewpassword: String?): HttpResponse =
        _httpClient.request {
            method = HttpMethod.Put
            url {
                path("v1/accounts/${userId}/changepassword")
            }
            // The passwords go as form fields, not JSON, so no JSON content type is set here.
            // FormDataContent supplies its own form encoding.
            setBody(FormDataContent(Parameters.build {
                // A null argument leaves its field out of the form. If all three are null, an
                // empty form is sent.
                currentpassword?.let{append("currentpassword", currentpassword.toString())}
                newpassword?.let{append("newpassword", newpassword.toString())}
                confirmnewpassword?.let{append("confirmnewpassword", confirmnewpassword.toString())}
            }))
            headers {
                appendIfNameAbsent(HttpHeaders.Accept,
                        Application.Json.toString())
            }
        }
    /**
     * Decodes the same ActionStatusResponseModel as changeEmail and follows the same rule: throw
     * on a non-2xx status, unwrap the cause of a pipeline failure.
     */
    override suspend fun confirmResetPassword(
        userId: String,
        token: String,
        passwordResetRequestModelPUT: PasswordResetRequestModelPUT
    ): ActionStatusResponseModel {
        try {
            val response = confirmResetPasswordInternal(userId, token, passwordResetRequestModelPUT)
            when(response.status.value) {
                in 200..299 -> return _json.decodeFromString<ActionStatusResponseModel>(response.bodyAsText())
                else -> {
                    throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
                }
            }
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    private suspend fun confirmResetPasswordInternal(userId: String, token: String,
        passwordResetRequestModelPUT: PasswordResetRequestModelPUT?): HttpResponse =
        _httpClient.request {
            method = HttpMethod.Put
            url {
                // token and userId both go straight into the path, so the token travels in the URL
                // and not in the body.
                path("v1/accounts/${userId}/Execute/PasswordReset/${token}")
            }
            passwordResetRequestModelPUT?.let {
                setBody(passwordResetRequestModelPUT)
            }
            contentType(Application.Json)
            headers {
                appendIfNameAbsent(HttpHeaders.Accept,
                        Application.Json.toString())
            }
        }
    /**
     * Any 2xx status is treated as success here, while existsAccountHttpResponse singles out 200
     * alone.
     */
    override suspend fun existsAccount(email: String): ExistsResponseModel {
        try {
            val response = existsAccountInternal(email)
            when(response.status.value) {
                in 200..299 -> return _json.decodeFromString<ExistsResponseModel>(response.bodyAsText())
                else -> {
                    throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
                }
            }
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    /**
     * Only 200 and 415 have their bodies decoded, as ExistsResponseModel and ErrorModel. 404
     * carries Unit, and a status such as 201 lands in ResponseDefault with raw text. A decoding
     * error in the 200 or 415 branch is thrown to the caller, since this method has no catch.
     */
    override suspend fun existsAccountHttpResponse(email: String): ExistsAccountHttpResponse {
        val response = existsAccountInternal(email)
        return when(response.status.value) {
            200 -> ExistsAccountHttpResponse.SuccessHttpResponse.Response200(response.status.value,
                    _json.decodeFromString<ExistsResponseModel>(response.bodyAsText()))

            404 -> ExistsAccountHttpResponse.ErrorHttpResponse.Response404(response.status.value, Unit)

            415 -> ExistsAccountHttpResponse.ErrorHttpResponse.Response415(response.status.value,
                    _json.decodeFromString<ErrorModel>(response.bodyAsText()))

            else -> ExistsAccountHttpResponse.ErrorHttpResponse.ResponseDefault(response.status.value, response.bodyAsText())
        }
    }

    private suspend fun existsAccountInternal(email: String): HttpResponse =
        _httpClient.request {
            method = HttpMethod.Get
            url {
                // The email address is part of the path, not a query parameter.
                path("v1/accounts/exists/${email}")
            }
            headers {
                appendIfNameAbsent(HttpHeaders.Accept,
                        Application.Json.toString())
            }
        }
    /**
     * Same flow as existsAccount, but against the v2 path, decoding ExistsV2ResponseModel.
     */
    override suspend fun existsAccountV2(email: String): ExistsV2ResponseModel {
        try {
            val response = existsAccountV2Internal(email)
            when(response.status.value) {
                in 200..299 -> return _json.decodeFromString<ExistsV2ResponseModel>(response.bodyAsText())
                else -> {
                    throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
                }
            }
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    /**
     * There is no 415 branch here, so a 415 reply falls to ResponseDefault with its raw text
     * instead of a decoded ErrorModel.
     */
    override suspend fun existsAccountV2HttpResponse(email: String): ExistsAccountV2HttpResponse {
        val response = existsAccountV2Internal(email)
        return when(response.status.value) {
            200 -> ExistsAccountV2HttpResponse.SuccessHttpResponse.Response200(response.status.value,
                    _json.decodeFromString<ExistsV2ResponseModel>(response.bodyAsText()))

            404 -> ExistsAccountV2HttpResponse.ErrorHttpResponse.Response404(response.status.value,
                    Unit)

            else -> ExistsAccountV2HttpResponse.ErrorHttpResponse.ResponseDefault(response.status.value, response.bodyAsText())
        }
    }

    private suspend fun existsAccountV2Internal(email: String): HttpResponse =
        _httpClient.request {
            method = HttpMethod.Get
            url {
                path("v2/accounts/exists/${email}")
            }
            headers {
                appendIfNameAbsent(HttpHeaders.Accept,
                        Application.Json.toString())
            }
        }
    /**
     * On a 2xx status, the body is decoded as ExternalAccountResponseModel, describing the linked
     * account.
     */
    override suspend fun linkAccount(userId: String, externalAccountNativeId: String):
            ExternalAccountResponseModel {
        try {
            val response = linkAccountInternal(userId, externalAccountNativeId)
            when(response.status.value) {
                in 200..299 -> return _json.decodeFromString<ExternalAccountResponseModel>(response.bodyAsText())
                else -> {
                    throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
                }
            }
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    /**
     * A POST with no body and no content type: both ids travel only in the path.
     */
    private suspend fun linkAccountInternal(userId: String,
        externalAccountNativeId: String): HttpResponse = _httpClient.request {
            method = HttpMethod.Post
            url {
                path("v1/accounts/${userId}/linked/external/${externalAccountNativeId}")
            }
            headers {
                appendIfNameAbsent(HttpHeaders.Accept,
                        Application.Json.toString())
            }
        }
    /**
     * Password reset is started by email alone. noop is passed through as an optional form field.
     */
    override suspend fun resetPassword(email: String, noop: String?): ActionStatusResponseModel {
        try {
            val response = resetPasswordInternal(email, noop)
            when(response.status.value) {
                in 200..299 -> return _json.decodeFromString<ActionStatusResponseModel>(response.bodyAsText())
                else -> {
                    throw Exception("HttpException: code = ${response.status.value} body = ${response.bodyAsText()}")
                }
            }
        } catch (e: ReceivePipelineException) {
            throw e.cause
        }
    }

    /**
     * This request uses the v2 path, while the change and confirm calls use v1.
     */
    private suspend fun resetPasswordInternal(email: String, noop: String?): HttpResponse =
        _httpClient.request {
            method = HttpMethod.Put
            url {
                path("v2/accounts/${email}/resetpassword")
            }
            setBody(FormDataContent(Parameters.build {
                // With noop null, the form body is sent empty rather than left out.
                noop?.let{append("noop", noop.toString())}
            }))
            headers {
                appendIfNameAbsent(HttpHeaders.Accept,
                        Application.Json.toString())
            }
        }
}
