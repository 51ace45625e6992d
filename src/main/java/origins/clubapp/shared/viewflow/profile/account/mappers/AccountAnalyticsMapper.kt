/*
 * Turns account screen inputs into analytics events. Each tapped entry maps to its own Account
 * event, and logout and confirmed deletion map to theirs. Any other input, including the first
 * delete tap, yields null.
 */
package origins.clubapp.shared.viewflow.profile.account.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureInput
import origins.clubapp.shared.viewflow.profile.account.AccountItem

class AccountAnalyticsMapper {
    fun mapFrom(input: AccountFeatureInput): AnalyticsEvent? = when (input) {
        is AccountFeatureInput.Ui.ItemTap -> when (input.item) {
            AccountItem.PROFILE -> AnalyticsEvent.Account.Profile
            AccountItem.ID_CARD -> AnalyticsEvent.Account.IdCard
            AccountItem.TICKETS -> AnalyticsEvent.Account.Tickets
            AccountItem.BUY_JERSEY -> AnalyticsEvent.Account.BuyJersey
            AccountItem.CHANGE_PASSWORD -> AnalyticsEvent.Account.ChangePassword
        }
        AccountFeatureInput.Ui.Logout -> AnalyticsEvent.Account.Logout
        AccountFeatureInput.Ui.DeleteConfirmed -> AnalyticsEvent.Account.Delete
        else -> null
    }
}
