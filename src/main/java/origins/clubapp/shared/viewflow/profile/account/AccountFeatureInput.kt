/*
 * Inputs of the account screen: Ui ones come from the view, and Internal ones report the result of
 * a logout or deletion.
 */
package origins.clubapp.shared.viewflow.profile.account

sealed class AccountFeatureInput {
    sealed class Ui : AccountFeatureInput() {
        data class ItemTap(val item: AccountItem) : Ui()

        object Logout : Ui()

        object Delete : Ui()

        object DeleteConfirmed : Ui()
    }

    sealed class Internal : AccountFeatureInput() {
        object LoggedOut : Internal()

        data class Failure(val error: AccountError) : Internal()
    }
}
