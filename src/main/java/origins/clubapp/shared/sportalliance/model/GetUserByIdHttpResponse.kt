/*
 * Represents the result of fetching a user by id as sealed success and error cases, each keeping
 * its HTTP status code alongside a typed body.
 */
package origins.clubapp.shared.sportalliance.model

sealed class GetUserByIdHttpResponse {
	abstract val httpCode: Int

	sealed class SuccessHttpResponse: GetUserByIdHttpResponse() {
		/**
		 * This is a user found by id
		 */
		data class Response200(
			override val httpCode: Int,
			val response: UserResponseModel
		): SuccessHttpResponse()
	}

	/**
	 * Both levels are sealed, so a when over these cases can be exhaustive without an else branch.
	 */
	sealed class ErrorHttpResponse: GetUserByIdHttpResponse() {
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
