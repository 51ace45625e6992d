package origins.clubapp.shared.viewflow.profile.signweb

import origins.clubapp.shared.domain.models.profile.TokenData

sealed class SignWebFeatureInput {
    sealed class Ui : SignWebFeatureInput() {
        /**
         * Opens the sign-in page, or the account page with [isEdit].
         */
        data class RequestLink(val isEdit: Boolean) : Ui()

        /**
         * The address the web page returned to, with the session in its query.
         */
        data class ProcessResponse(val url: String) : Ui()

        object Cancel : Ui()
    }

    sealed class Internal : SignWebFeatureInput() {
        data class AuthDataReceived(val tokenData: TokenData) : Internal()

        data class SignInFailed(val t: Throwable) : Internal()
    }
}
