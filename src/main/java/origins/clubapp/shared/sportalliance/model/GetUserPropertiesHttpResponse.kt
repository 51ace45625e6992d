/*
 * Models a user-properties request's outcomes by HTTP status: 200 carries the properties as a
 * string-to-string map, 404 has no body, and any other status keeps its raw text.
 */
package origins.clubapp.shared.sportalliance.model

sealed class GetUserPropertiesHttpResponse {
	abstract val httpCode: Int

	sealed class SuccessHttpResponse: GetUserPropertiesHttpResponse() {
		data class Response200(
			override val httpCode: Int,
			val response: Map<String, String>
		): SuccessHttpResponse()
	}

	sealed class ErrorHttpResponse: GetUserPropertiesHttpResponse() {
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
