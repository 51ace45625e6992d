package origins.clubapp.shared.sportalliance.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.json.Json
import origins.clubapp.shared.sportalliance.model.ActionStatusResponseModel
import origins.clubapp.shared.sportalliance.model.ChangeEmailAddressRequestModelPUT
import origins.clubapp.shared.sportalliance.model.ChangePasswordHttpResponse
import origins.clubapp.shared.sportalliance.model.ExistsAccountHttpResponse
import origins.clubapp.shared.sportalliance.model.ExistsAccountV2HttpResponse
import origins.clubapp.shared.sportalliance.model.ExistsResponseModel
import origins.clubapp.shared.sportalliance.model.ExistsV2ResponseModel
import origins.clubapp.shared.sportalliance.model.ExternalAccountResponseModel
import origins.clubapp.shared.sportalliance.model.PasswordResetRequestModelPUT

/**
 * Several operations come in two forms: one returns the response model, and the matching
 * *HttpResponse method returns its own response type for the same call. changePassword returns
 * Unit, so only its HttpResponse form gives the caller a value back. Implementations are obtained
 * through the companion invoke rather than by naming AccountApiImpl.
 */
interface AccountApi {


    /**
     * Change email address.
     *
     * @param {String} userId User identifier.
     * @param {ChangeEmailAddressRequestModelPUT} changeEmailAddressRequestModelPUT Change email model.
     * @return [ActionStatusResponseModel]
     */
    suspend fun changeEmail(userId: kotlin.String, changeEmailAddressRequestModelPUT: ChangeEmailAddressRequestModelPUT): ActionStatusResponseModel

    /**
     * Change password for authorised user.
     *
     * @param {String} userId User identifier.
     * @param {String} currentpassword
     * @param {String} newpassword
     * @param {String} confirmnewpassword
     * @return [void]
     */
    suspend fun changePassword(userId: kotlin.String, currentpassword: kotlin.String? = null, newpassword: kotlin.String? = null, confirmnewpassword: kotlin.String? = null): Unit

    /**
     * Change password for authorised user.
     *
     * @param {String} userId User identifier.
     * @param {String} currentpassword
     * @param {String} newpassword
     * @param {String} confirmnewpassword
     * @return [ChangePasswordHttpResponse]
     */
    suspend fun changePasswordHttpResponse(userId: kotlin.String, currentpassword: kotlin.String? = null, newpassword: kotlin.String? = null, confirmnewpassword: kotlin.String? = null): ChangePasswordHttpResponse

    /**
     * Confirm reset user password.
     *
     * @param {String} userId User identifier.
     * @param {String} token Reset password token.
     * @param {PasswordResetRequestModelPUT} passwordResetRequestModelPUT Password reset confirm model.
     * @return [ActionStatusResponseModel]
     */
    suspend fun confirmResetPassword(userId: kotlin.String, token: kotlin.String, passwordResetRequestModelPUT: PasswordResetRequestModelPUT): ActionStatusResponseModel

    /**
     * Check if an account exists for this email address.
     *
     * @param {String} email Email address.
     * @return [ExistsResponseModel]
     */
    suspend fun existsAccount(email: kotlin.String): ExistsResponseModel

    /**
     * Check if an account exists for this email address.
     *
     * @param {String} email Email address.
     * @return [ExistsAccountHttpResponse]
     */
    suspend fun existsAccountHttpResponse(email: kotlin.String): ExistsAccountHttpResponse

    /**
     * Check if an account exists for this email address.
     *
     * @param {String} email Email address.
     * @return [ExistsV2ResponseModel]
     */
    suspend fun existsAccountV2(email: kotlin.String): ExistsV2ResponseModel

    /**
     * Check if an account exists for this email address.
     *
     * @param {String} email Email address.
     * @return [ExistsAccountV2HttpResponse]
     */
    suspend fun existsAccountV2HttpResponse(email: kotlin.String): ExistsAccountV2HttpResponse

    /**
     * Link user to external account.
     *
     * @param {String} userId User identifier.
     * @param {String} externalAccountNativeId Externally provided sso identifier.
     * @return [ExternalAccountResponseModel]
     */
    suspend fun linkAccount(userId: kotlin.String, externalAccountNativeId: kotlin.String): ExternalAccountResponseModel

    /**
     * Reset user password.
     *
     * @param {String} email Email address.
     * @return [ActionStatusResponseModel]
     */
    suspend fun resetPassword(email: kotlin.String, noop: kotlin.String? = null): ActionStatusResponseModel

    /**
     * Lets callers write AccountApi(...) as if calling a constructor, which keeps the
     * implementation class out of their code.
     */
    companion object {
        /**
         * The default basePath is placeholder text rather than a usable host, so callers pass the
         * real base URL. clientBlock defaults to a no-op, but configBlock has no default and must
         * always be given. It is the last parameter, so a trailing lambda can supply it.
         */
        operator fun invoke(
            basePath: kotlin.String = "http://TO BE PROVIDED FROM CUSTOMIZATION",
            httpClientEngine: HttpClientEngine,
            json: Json,
            clientBlock: HttpClient.() -> kotlin.Unit = {},
            configBlock: HttpClientConfig<*>.() -> kotlin.Unit
        ): AccountApi =
            AccountApiImpl(basePath, httpClientEngine, json, clientBlock, configBlock)
    }
}
