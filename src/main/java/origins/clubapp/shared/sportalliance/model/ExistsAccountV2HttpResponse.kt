/*
 * Models the V2 account-exists request's outcomes by HTTP status: 200 carries an
 * ExistsV2ResponseModel, 404 has no body, and any other status keeps its body as raw text.
 */
package origins.clubapp.shared.sportalliance.model

sealed class ExistsAccountV2HttpResponse {
	abstract val httpCode: Int

	sealed class SuccessHttpResponse: ExistsAccountV2HttpResponse() {
		data class Response200(
			override val httpCode: Int,
			val response: ExistsV2ResponseModel
		): SuccessHttpResponse()
	}

	sealed class ErrorHttpResponse: ExistsAccountV2HttpResponse() {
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
