package origins.clubapp.shared.viewflow.profile.cfmontreal.account

sealed class CfMontrealAccountFeatureInput {
    data object GetAccountUrl : CfMontrealAccountFeatureInput()

    /**
     * The portal page gave a new session cookie: it is stored and the profile read again.
     */
    data class UpdateToken(val tokenName: String, val tokenValue: String) : CfMontrealAccountFeatureInput()
}
