/*
 * Outputs of the account screen, all emitted by AccountFeature.produceEvent. They cover screens to
 * open, the delete confirmation and error dialogs with their localized strings, and LoggedOut once
 * the session has ended.
 */
package origins.clubapp.shared.viewflow.profile.account

import com.dornemex.resources.entity.StringKMM

sealed class AccountFeatureOutput {
    object OpenProfile : AccountFeatureOutput()

    /**
     * The club portal's own account page (CF Montréal).
     */
    object OpenWebViewProfile : AccountFeatureOutput()

    /**
     * name, surname and qrCode come from the stored profile token, and any of them may be null.
     */
    data class OpenIdCard(
        val name: String?,
        val surname: String?,
        val more: StringKMM,
        val title: StringKMM,
        val qrCode: String?,
    ) : AccountFeatureOutput()

    /**
     * The card screen without a card: the provider gives no member number.
     */
    object OpenIdCardFake : AccountFeatureOutput()

    object OpenTickets : AccountFeatureOutput()

    object OpenBuyJersey : AccountFeatureOutput()

    object OpenChangePassword : AccountFeatureOutput()

    /**
     * Carries the localized strings of the delete confirmation dialog.
     */
    data class ShowDeleteDialog(
        val title: StringKMM,
        val message: StringKMM,
        val ok: StringKMM,
        val cancel: StringKMM,
    ) : AccountFeatureOutput()

    /**
     * The title and message are picked by the AccountError kind.
     */
    data class ShowError(val title: StringKMM, val message: StringKMM) : AccountFeatureOutput()

    object LoggedOut : AccountFeatureOutput()
}
