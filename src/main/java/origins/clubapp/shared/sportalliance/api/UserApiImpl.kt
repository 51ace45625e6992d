/*
 * Wraps a user HTTP API on a Ktor client. Each public method hands its arguments to a private
 * *Internal helper, which builds and runs the request. The public method then either decodes the
 * JSON body or throws, while the *HttpResponse variants turn the status code into a typed response
 * object instead of throwing. One HttpClient is built in the constructor and shared by all calls.
 * Its default request points at basePath, so the relative paths such as "v1/users/..." resolve
 * against it. Model-based POST and PUT requests send JSON bodies, while lite registration and the
 * user update send form-encoded fields.
 */
package origins.clubapp.shared.sportalliance.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.ReceivePipelineException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import origins.clubapp.shared.sportalliance.model.FullUserRequestModelPOST
import origins.clubapp.shared.sportalliance.model.GetUserByIdHttpResponse
import origins.clubapp.shared.sportalliance.model.GetUserPropertiesHttpResponse
import origins.clubapp.shared.sportalliance.model.GetUsersPermissionsHttpResponse
import origins.clubapp.shared.sportalliance.model.UserPermissionsPUT
import origins.clubapp.shared.sportalliance.model.UserResponseModel

/**
 * Opts the whole class in to Ktor's InternalAPI marker, so members carrying that marker can be
 * used here without per-call annotations.
 */
@OptIn(InternalAPI::class)
class UserApiImpl(
  basePath: String,
  httpClientEngine: HttpClientEngine,
  json: Json,
  clientBlock: HttpClient.() -> Unit = {},
  configBlock: HttpClientConfig<*>.() -> Unit
) : UserApi {
  // Declared before _httpClient, so it is already set when the client's config block runs during
  // construction.
  private val _basePath = basePath
  // The config block first applies the caller's configBlock and then defaultRequest, so the base
  // URL is added after anything the caller configured.
  private val _httpClient = HttpClient(httpClientEngine) {
    {
      // The wrapping lambda is invoked at once, so this simply runs configBlock with the client
      // config as its receiver.
      configBlock()
    }()
    // Every request built below sets only a relative path, so this default URL supplies the
    // scheme, host and base path for all of them.
    defaultRequest {
      url(_basePath)
    }
  }.also {
    // Runs after the client is fully built and receives the finished client, and the default does
    // nothing.
    clientBlock.invoke(it)
  }
  // Every response body in this class is decoded by hand from bodyAsText with this instance, not
  // through a client plugin.
  private val _json = json

  // Any 2xx status counts as success (isSuccess). Any other status throws a plain Exception whose
  // message carries the code and raw body, e.g. a 404 with body "nf" gives "HttpException: code =
  // 404 body = nf".
  override suspend fun getUserById(userId: String): UserResponseModel {
    try {
      val httpResponse = this.getUserByIdInternal(userId = userId)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<UserResponseModel>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      // Unwraps Ktor's receive-pipeline wrapper, so callers see the underlying failure instead of
      // the Ktor wrapper type.
      throw ex.cause
    }
  }
  // Does not throw on HTTP errors. Only an exact 200 is decoded, and 404 carries Unit. Every other
  // code, including other 2xx codes such as 201 or 204, lands in ResponseDefault with the raw body
  // text.
  override suspend fun getUserByIdHttpResponse(userId: String):
      GetUserByIdHttpResponse = with(getUserByIdInternal(userId = userId)) {
    when(status.value) {
      200 -> GetUserByIdHttpResponse.SuccessHttpResponse.Response200(
        httpCode = status.value,
        response = _json.decodeFromString<UserResponseModel>(string =
            this.bodyAsText())
      )
      404 -> GetUserByIdHttpResponse.ErrorHttpResponse.Response404(
        httpCode = status.value,
        response = Unit
      )
      else -> GetUserByIdHttpResponse.ErrorHttpResponse.ResponseDefault(
        httpCode = status.value,
        response = this.bodyAsText()
      )
    }
  }

  // The id is interpolated straight into the path, e.g. "42" gives GET v1/users/42. A null id
  // would be rendered as the text "null", but the public callers always pass a non-null value.
  private suspend fun getUserByIdInternal(userId: String?): HttpResponse {
    val url_for_path = HttpRequestBuilder().apply { url {
      // There is no method on the URL builder, so this sets the method of the enclosing request
      // builder.
      method = HttpMethod.Get
      path("v1/users/${userId}")
    }}
    val httpRequestBuilder = url_for_path.apply {
      // Adds Accept: application/json only if this builder has no Accept header yet.
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    // Runs the request on the shared client. The body is read afterwards by the caller through
    // bodyAsText.
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
  // The body is decoded as a flat map of strings, so the response is expected to be a JSON object
  // with string-valued entries.
  override suspend fun getUserProperties(userId: String, fields: String):
      Map<String, String> {
    try {
      val httpResponse = this.getUserPropertiesInternal(userId = userId, fields = fields)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<Map<String, String>>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      throw ex.cause
    }
  }
  // Has the same status mapping as getUserByIdHttpResponse, but a 200 body is decoded into a
  // string map.
  override suspend fun getUserPropertiesHttpResponse(userId: String, fields: String):
      GetUserPropertiesHttpResponse = with(getUserPropertiesInternal(userId = userId, fields =
      fields)) {
    when(status.value) {
      200 -> GetUserPropertiesHttpResponse.SuccessHttpResponse.Response200(
        httpCode = status.value,
        response = _json.decodeFromString<Map<String, String>>(string =
            this.bodyAsText())
      )
      404 -> GetUserPropertiesHttpResponse.ErrorHttpResponse.Response404(
        httpCode = status.value,
        response = Unit
      )
      else -> GetUserPropertiesHttpResponse.ErrorHttpResponse.ResponseDefault(
        httpCode = status.value,
        response = this.bodyAsText()
      )
    }
  }

  // fields becomes an extra path segment, e.g. userId "42" and fields "email" give GET
  // v1/users/42/email.
  private suspend fun getUserPropertiesInternal(userId: String?, fields: String?): HttpResponse {
    val url_for_path = HttpRequestBuilder().apply { url {
      method = HttpMethod.Get
      path("v1/users/${userId}/${fields}")
    }}
    val httpRequestBuilder = url_for_path.apply {
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
  // Uses the v2 path, unlike the v1 user endpoints above, and decodes the result as a string map.
  override suspend fun getUsersPermissions(userId: String): Map<String, String> {
    try {
      val httpResponse = this.getUsersPermissionsInternal(userId = userId)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<Map<String, String>>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      throw ex.cause
    }
  }
  // Applies the same 200, 404 and fallback mapping to the v2 permissions endpoint.
  override suspend fun getUsersPermissionsHttpResponse(userId: String):
      GetUsersPermissionsHttpResponse = with(getUsersPermissionsInternal(userId = userId)) {
    when(status.value) {
      200 -> GetUsersPermissionsHttpResponse.SuccessHttpResponse.Response200(
        httpCode = status.value,
        response = _json.decodeFromString<Map<String, String>>(string =
            this.bodyAsText())
      )
      404 -> GetUsersPermissionsHttpResponse.ErrorHttpResponse.Response404(
        httpCode = status.value,
        response = Unit
      )
      else -> GetUsersPermissionsHttpResponse.ErrorHttpResponse.ResponseDefault(
        httpCode = status.value,
        response = this.bodyAsText()
      )
    }
  }

  // Example: userId "42" gives GET v2/users/42/permissions.
  private suspend fun getUsersPermissionsInternal(userId: String?): HttpResponse {
    val url_for_path = HttpRequestBuilder().apply { url {
      method = HttpMethod.Get
      path("v2/users/${userId}/permissions")
    }}
    val httpRequestBuilder = url_for_path.apply {
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
  // Posts the full model and decodes the created user from a 2xx response, with the same
  // throw-and-unwrap handling as the getters.
  override suspend fun registerFullUser(fullUserRequestModelPOST: FullUserRequestModelPOST):
      UserResponseModel {
    try {
      val httpResponse = this.registerFullUserInternal(fullUserRequestModelPOST = fullUserRequestModelPOST)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<UserResponseModel>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      throw ex.cause
    }
  }

  // The body parameter is nullable here, but the public caller always passes a value.
  private suspend fun registerFullUserInternal(fullUserRequestModelPOST:
      FullUserRequestModelPOST?) : HttpResponse {
    val url_for_path = HttpRequestBuilder().apply { url {
      method = HttpMethod.Post
      path("v1/users/full")
    }}
    // The model object goes to Ktor as it is. Whether it is written out as JSON depends on how the
    // client was set up through configBlock or clientBlock.
    fullUserRequestModelPOST?.let { url_for_path.setBody(it) }
    val httpRequestBuilder = url_for_path.apply {
      // Marks the body as JSON. This happens even when no body was set because the model was null.
      contentType(ContentType.Application.Json)
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
  // Takes the same request model as registerFullUser but posts it to v1/users/intermediate.
  override suspend fun registerInterimUser(fullUserRequestModelPOST: FullUserRequestModelPOST):
      UserResponseModel {
    try {
      val httpResponse = this.registerInterimUserInternal(fullUserRequestModelPOST = fullUserRequestModelPOST)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<UserResponseModel>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      throw ex.cause
    }
  }

  // Builds the request the same way as registerFullUserInternal; only the path differs.
  private suspend fun registerInterimUserInternal(fullUserRequestModelPOST:
      FullUserRequestModelPOST?) : HttpResponse {
    val url_for_path = HttpRequestBuilder().apply { url {
      method = HttpMethod.Post
      path("v1/users/intermediate")
    }}
    fullUserRequestModelPOST?.let { url_for_path.setBody(it) }
    val httpRequestBuilder = url_for_path.apply {
      contentType(ContentType.Application.Json)
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
  // Unlike the other registrations, this sends a form rather than a JSON model, and the response
  // is still decoded as a user.
  override suspend fun registerLiteUser(
    forename: String,
    surname: String,
    email: String,
    confirmEmail: String,
    password: String,
    confirmPassword: String
  ): UserResponseModel {
    try {
      val httpResponse = this.registerLiteUserInternal(forename = forename, surname = surname, email = email,
          confirmEmail = confirmEmail, password = password, confirmPassword = confirmPassword)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<UserResponseModel>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      throw ex.cause
    }
  }

  private suspend fun registerLiteUserInternal(
    forename: String?,
    surname: String?,
    email: String?,
    confirmEmail: String?,
    password: String?,
    confirmPassword: String?
  ) : HttpResponse {
    val url_for_path = HttpRequestBuilder().apply { url {
      method = HttpMethod.Post
      path("v1/users/lite")
    }}
    // FormDataContent supplies its own url-encoded content type, so there is no contentType call
    // here. A null argument leaves its field out, e.g. only forename "Ann" sends Forename=Ann.
    url_for_path.setBody(FormDataContent(Parameters.build {
      run {
        forename?.let { append("Forename", it.toString()) }
        surname?.let { append("Surname", it.toString()) }
        email?.let { append("Email", it.toString()) }
        confirmEmail?.let { append("ConfirmEmail", it.toString()) }
        password?.let { append("Password", it.toString()) }
        confirmPassword?.let { append("ConfirmPassword", it.toString()) }
      }
    }))
    val httpRequestBuilder = url_for_path.apply {
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
  // Only userId is required. Every other argument may be null, and a null value is left out of the
  // request instead of being sent empty.
  override suspend fun updateUser(
    userId: String,
    forename: String?,
    middleNames: String?,
    surname: String?,
    dateOfBirth: String?,
    ageRange: String?,
    gender: Int?,
    addressLineOne: String?,
    addressLineTwo: String?,
    addressTown: String?,
    addressCity: String?,
    addressCountry: String?,
    addressPostcode: String?,
    landline: String?,
    mobile: String?,
    optInClubComms: Boolean?,
    optInAffiliatesComms: Boolean?
  ): UserResponseModel {
    // Decodes the updated user from a 2xx response, and any other status throws with its code and
    // body.
    try {
      val httpResponse = this.updateUserInternal(userId = userId, forename = forename, middleNames = middleNames,
          surname = surname, dateOfBirth = dateOfBirth, ageRange = ageRange, gender = gender,
          addressLineOne = addressLineOne, addressLineTwo = addressLineTwo, addressTown =
          addressTown, addressCity = addressCity, addressCountry = addressCountry,
          addressPostcode = addressPostcode, landline = landline, mobile = mobile, optInClubComms =
          optInClubComms, optInAffiliatesComms = optInAffiliatesComms)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<UserResponseModel>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      throw ex.cause
    }
  }

  private suspend fun updateUserInternal(
    userId: String?,
    forename: String?,
    middleNames: String?,
    surname: String?,
    dateOfBirth: String?,
    ageRange: String?,
    gender: Int?,
    addressLineOne: String?,
    addressLineTwo: String?,
    addressTown: String?,
    addressCity: String?,
    addressCountry: String?,
    addressPostcode: String?,
    landline: String?,
    mobile: String?,
    optInClubComms: Boolean?,
    optInAffiliatesComms: Boolean?
  ) : HttpResponse {
    // A PUT to the same v1/users/{id} path that getUserByIdInternal reads with GET.
    val url_for_path = HttpRequestBuilder().apply { url {
      method = HttpMethod.Put
      path("v1/users/${userId}")
    }}
    // Builds an url-encoded form from only the non-null arguments, in the order listed.
    url_for_path.setBody(FormDataContent(Parameters.build {
      run {
        forename?.let { append("Forename", it.toString()) }
        middleNames?.let { append("MiddleNames", it.toString()) }
        surname?.let { append("Surname", it.toString()) }
        dateOfBirth?.let { append("DateOfBirth", it.toString()) }
        ageRange?.let { append("AgeRange", it.toString()) }
        // Non-string values are sent through toString, e.g. gender 2 becomes "2" and the booleans
        // become "true" or "false".
        gender?.let { append("Gender", it.toString()) }
        addressLineOne?.let { append("AddressLineOne", it.toString()) }
        addressLineTwo?.let { append("AddressLineTwo", it.toString()) }
        addressTown?.let { append("AddressTown", it.toString()) }
        addressCity?.let { append("AddressCity", it.toString()) }
        addressCountry?.let { append("AddressCountry", it.toString()) }
        addressPostcode?.let { append("AddressPostcode", it.toString()) }
        landline?.let { append("Landline", it.toString()) }
        mobile?.let { append("Mobile", it.toString()) }
        optInClubComms?.let { append("OptInClubComms", it.toString()) }
        optInAffiliatesComms?.let { append("OptInAffiliatesComms", it.toString()) }
      }
    }))
    val httpRequestBuilder = url_for_path.apply {
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
  // The reply is decoded as a UserResponseModel, not as the string map that getUsersPermissions
  // returns for the same path.
  override suspend fun updateUsersPermissions(userId: String, userPermissionsPUT:
      UserPermissionsPUT): UserResponseModel {
    try {
      val httpResponse = this.updateUsersPermissionsInternal(userId = userId, userPermissionsPUT = userPermissionsPUT)
      if(httpResponse.status.isSuccess()) {
        return _json.decodeFromString<UserResponseModel>(string = httpResponse.bodyAsText())
      } else {
        throw Exception("""HttpException: code = ${httpResponse.status.value} body = ${httpResponse.bodyAsText()}""")
      }
    } catch(ex: ReceivePipelineException) {
      throw ex.cause
    }
  }

  // Example: userId "42" gives PUT v2/users/42/permissions with the model as a JSON body.
  private suspend fun updateUsersPermissionsInternal(userId: String?, userPermissionsPUT:
      UserPermissionsPUT?) : HttpResponse {
    val url_for_path = HttpRequestBuilder().apply { url {
      method = HttpMethod.Put
      path("v2/users/${userId}/permissions")
    }}
    // Sets a body only when the model is non-null; the JSON Content-Type below is set either way.
    userPermissionsPUT?.let { url_for_path.setBody(it) }
    val httpRequestBuilder = url_for_path.apply {
      contentType(ContentType.Application.Json)
      headers.appendIfNameAbsent(HttpHeaders.Accept, ContentType.Application.Json.toString())
    }
    return HttpStatement(httpRequestBuilder,
      _httpClient).execute()
  }
}
