/*
 * Carries the account screen's ready-to-draw labels, e-mail and entries. Each user action is
 * turned into an AccountFeatureInput and passed to the stored consumer. The consumer is private,
 * so views reach the feature only through these four methods.
 */
package origins.clubapp.shared.viewflow.profile.account

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class AccountUiState(
    val scene: Scene,
    val title: LabelClubApp,
    val email: String?,
    val items: List<AccountItemUi>,
    val logoutTitle: LabelClubApp,
    val deleteTitle: LabelClubApp,
    private val inputConsumer: InputConsumer<AccountFeatureInput>,
) {
    data class AccountItemUi(val item: AccountItem, val title: LabelClubApp, val icon: ImageKMM)

    fun itemTap(item: AccountItem) = inputConsumer.proceed(AccountFeatureInput.Ui.ItemTap(item))

    fun logout() = inputConsumer.proceed(AccountFeatureInput.Ui.Logout)

    /**
     * Only the confirmed deletion is tracked; this first tap maps to no analytics event.
     */
    fun delete() = inputConsumer.proceed(AccountFeatureInput.Ui.Delete)

    fun deleteConfirmed() = inputConsumer.proceed(AccountFeatureInput.Ui.DeleteConfirmed)
}
