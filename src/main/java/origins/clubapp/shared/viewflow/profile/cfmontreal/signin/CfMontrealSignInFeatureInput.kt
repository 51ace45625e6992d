package origins.clubapp.shared.viewflow.profile.cfmontreal.signin

/**
 * Inputs of the sign-in reducer: the start-up URL request, a token received from the page, and
 * login success.
 */
sealed class CfMontrealSignInFeatureInput {
    data class RequestProfileInfo(
        val tokenName: String,
        val tokenValue: String,
    ) : CfMontrealSignInFeatureInput()

    data object GetLoginUrl : CfMontrealSignInFeatureInput()
    data object LoggedInSuccessFull : CfMontrealSignInFeatureInput()
}
