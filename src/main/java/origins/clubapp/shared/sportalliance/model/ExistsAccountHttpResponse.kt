/*
 * Models the account-exists request's outcomes by HTTP status: 200 carries an ExistsResponseModel,
 * 404 has no body, 415 carries an ErrorModel, and any other status keeps its raw text.
 */
package origins.clubapp.shared.sportalliance.model

/**
 * It is sealed, so a when over SuccessHttpResponse and ErrorHttpResponse is exhaustive.
 */
sealed class ExistsAccountHttpResponse {
	abstract val httpCode: Int

	sealed class SuccessHttpResponse: ExistsAccountHttpResponse() {
		data class Response200(
			override val httpCode: Int,
			val response: ExistsResponseModel
		): SuccessHttpResponse()
	}

	sealed class ErrorHttpResponse: ExistsAccountHttpResponse() {
		/**
		 * Not found
		 */
		data class Response404(
			override val httpCode: Int,
			val response: Unit
		): ErrorHttpResponse()

		/**
		 * Unsupported media type
		 */
		data class Response415(
			override val httpCode: Int,
			val response: ErrorModel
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
