/*
 * Models a users-permissions request's outcomes by HTTP status: 200 carries the permissions as a
 * string-to-string map, 404 has no body, and any other status keeps its raw text.
 */
package origins.clubapp.shared.sportalliance.model

sealed class GetUsersPermissionsHttpResponse {
	abstract val httpCode: Int

	sealed class SuccessHttpResponse: GetUsersPermissionsHttpResponse() {
		data class Response200(
			override val httpCode: Int,
			val response: Map<String, String>
		): SuccessHttpResponse()
	}

	sealed class ErrorHttpResponse: GetUsersPermissionsHttpResponse() {
		/**
		 * Not found
		 */
		data class Response404(
			override val httpCode: Int,
			val response: Unit
		): ErrorHttpResponse()

		/**
		 * Error occurred
		 */
		data class ResponseDefault(
			override val httpCode: Int,
			val response: String
		): ErrorHttpResponse()
	}
}
