package origins.clubapp.shared.sportalliance.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.json.Json
import origins.clubapp.shared.sportalliance.model.FullUserRequestModelPOST
import origins.clubapp.shared.sportalliance.model.GetUserByIdHttpResponse
import origins.clubapp.shared.sportalliance.model.GetUserPropertiesHttpResponse
import origins.clubapp.shared.sportalliance.model.GetUsersPermissionsHttpResponse
import origins.clubapp.shared.sportalliance.model.UserPermissionsPUT
import origins.clubapp.shared.sportalliance.model.UserResponseModel

/**
 * getUserProperties takes fields as one comma-separated string, for example "fieldA,fieldB", not
 * as a list. Properties and permissions come back as flat string-to-string maps, while the
 * HttpResponse variants return their own types. registerFullUser and registerInterimUser share
 * FullUserRequestModelPOST. registerLiteUser sends email and password together with their
 * confirmations, and nothing in this interface checks that they match. In updateUser every field
 * except userId defaults to null, so callers pass only the fields they name.
 */
interface UserApi {


    /**
     * Get user data.
     *
     * @param {String} userId Unique identifier of user. Either Sport Alliance user identifier or external user identifier depending on source.
     * @return [UserResponseModel]
     */
    suspend fun getUserById(userId: kotlin.String): UserResponseModel

    /**
     * Get user data.
     *
     * @param {String} userId Unique identifier of user. Either Sport Alliance user identifier or external user identifier depending on source.
     * @return [GetUserByIdHttpResponse]
     */
    suspend fun getUserByIdHttpResponse(userId: kotlin.String): GetUserByIdHttpResponse

    /**
     * Get user property.
     *
     * @param {String} userId Unique identifier of user. Either Sport Alliance user identifier or external user identifier depending on source.
     * @param {String} fields Comma separated list of fields.
     * @return [kotlin.collections.Map<String, String>]
     */
    suspend fun getUserProperties(userId: kotlin.String, fields: kotlin.String): kotlin.collections.Map<kotlin.String, kotlin.String>

    /**
     * Get user property.
     *
     * @param {String} userId Unique identifier of user. Either Sport Alliance user identifier or external user identifier depending on source.
     * @param {String} fields Comma separated list of fields.
     * @return [GetUserPropertiesHttpResponse]
     */
    suspend fun getUserPropertiesHttpResponse(userId: kotlin.String, fields: kotlin.String): GetUserPropertiesHttpResponse

    /**
     * Get users permissions.
     *
     * @param {String} userId Unique identifier of user. Either Sport Alliance user identifier or external user identifier depending on source.
     * @return [kotlin.collections.Map<String, String>]
     */
    suspend fun getUsersPermissions(userId: kotlin.String): kotlin.collections.Map<kotlin.String, kotlin.String>

    /**
     * Get users permissions.
     *
     * @param {String} userId Unique identifier of user. Either Sport Alliance user identifier or external user identifier depending on source.
     * @return [GetUsersPermissionsHttpResponse]
     */
    suspend fun getUsersPermissionsHttpResponse(userId: kotlin.String): GetUsersPermissionsHttpResponse

    /**
     * Register a full user account.
     *
     * @param {FullUserRequestModelPOST} fullUserRequestModelPOST
     * @return [UserResponseModel]
     */
    suspend fun registerFullUser(fullUserRequestModelPOST: FullUserRequestModelPOST): UserResponseModel

    /**
     * Register an interim user account.
     *
     * @param {FullUserRequestModelPOST} fullUserRequestModelPOST
     * @return [UserResponseModel]
     */
    suspend fun registerInterimUser(fullUserRequestModelPOST: FullUserRequestModelPOST): UserResponseModel

    /**
     * Register a lite user account.
     *
     * @param {String} forename
     * @param {String} surname
     * @param {String} email
     * @param {String} confirmEmail
     * @param {String} password
     * @param {String} confirmPassword
     * @return [UserResponseModel]
     */
    suspend fun registerLiteUser(forename: kotlin.String, surname: kotlin.String, email: kotlin.String, confirmEmail: kotlin.String, password: kotlin.String, confirmPassword: kotlin.String): UserResponseModel

    /**
     * Update user details.
     *
     * @param {String} userId
     * @param {String} forename
     * @param {String} middleNames
     * @param {String} surname
     * @param {String} dateOfBirth
     * @param {String} ageRange
     * @param {Integer} gender
     * @param {String} addressLineOne
     * @param {String} addressLineTwo
     * @param {String} addressTown
     * @param {String} addressCity
     * @param {String} addressCountry
     * @param {String} addressPostcode
     * @param {String} landline
     * @param {String} mobile
     * @param {Boolean} optInClubComms
     * @param {Boolean} optInAffiliatesComms
     * @return [UserResponseModel]
     */
    suspend fun updateUser(userId: kotlin.String, forename: kotlin.String? = null, middleNames: kotlin.String? = null, surname: kotlin.String? = null, dateOfBirth: kotlin.String? = null, ageRange: kotlin.String? = null, gender: kotlin.Int? = null, addressLineOne: kotlin.String? = null, addressLineTwo: kotlin.String? = null, addressTown: kotlin.String? = null, addressCity: kotlin.String? = null, addressCountry: kotlin.String? = null, addressPostcode: kotlin.String? = null, landline: kotlin.String? = null, mobile: kotlin.String? = null, optInClubComms: kotlin.Boolean? = null, optInAffiliatesComms: kotlin.Boolean? = null): UserResponseModel

    /**
     * Update user permissions.
     *
     * @param {String} userId Unique identifier of user. Either Sport Alliance user identifier or external user identifier depending on source.
     * @param {UserPermissionsPUT} userPermissionsPUT
     * @return [UserResponseModel]
     */
    suspend fun updateUsersPermissions(userId: kotlin.String, userPermissionsPUT: UserPermissionsPUT): UserResponseModel

    /**
     * Factory returning UserApiImpl, so UserApi(...) reads like a constructor call while callers
     * depend only on the interface.
     */
    companion object {
        /**
         * Callers always supply configBlock, which has no default and sits last so trailing-lambda
         * syntax works. clientBlock defaults to doing nothing. The basePath default is placeholder
         * text, so a real base URL must be passed in.
         */
        operator fun invoke(
            basePath: kotlin.String = "http://TO BE PROVIDED FROM CUSTOMIZATION",
            httpClientEngine: HttpClientEngine,
            json: Json,
            clientBlock: HttpClient.() -> kotlin.Unit = {},
            configBlock: HttpClientConfig<*>.() -> kotlin.Unit
        ): UserApi =
            UserApiImpl(basePath, httpClientEngine, json, clientBlock, configBlock)
    }
}
