package origins.clubapp.shared.viewflow.profile.signweb

sealed class SignWebFeatureOutput {
    /**
     * Shows [url] until the page goes to an address starting with [returnUrl].
     */
    data class OpenLink(val url: String, val returnUrl: String) : SignWebFeatureOutput()

    object Close : SignWebFeatureOutput()

    object ShowError : SignWebFeatureOutput()
}
