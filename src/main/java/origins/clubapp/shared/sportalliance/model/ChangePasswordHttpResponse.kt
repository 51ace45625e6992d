/*
 * Models a password-change request's outcomes by HTTP status: 204 is success with no body, 400
 * also has no body, and any other status keeps its body as raw text.
 */
package origins.clubapp.shared.sportalliance.model

sealed class ChangePasswordHttpResponse {
	abstract val httpCode: Int

	sealed class SuccessHttpResponse: ChangePasswordHttpResponse() {
		/**
		 * Password changed, no body
		 */
		data class Response204(
			override val httpCode: Int,
			val response: Unit
		): SuccessHttpResponse()
	}

	sealed class ErrorHttpResponse: ChangePasswordHttpResponse() {
		/**
		 * Bad request
		 */
		data class Response400(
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
