/*
 * Gives the more menu screen its scene, title and rows, and turns each click into one
 * MoreMenuInput action sent through the consumer. MoreMenuAnalyticsMapper tracks item and social
 * clicks, but not the portal click.
 */
package origins.clubapp.shared.viewflow.moremenu

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.moremenu.models.MoreMenuItemUi

data class MoreMenuUiState(
    val scene: Scene,
    val title: LabelClubApp,
    val items: List<MoreMenuItemUi>,
    private val consumer: InputConsumer<MoreMenuInput>,
) {
    fun itemClick(id: String) {
        consumer.proceed(MoreMenuInput.Ui.Action.MoreItemClick(id))
    }

    fun socialClick(url: String) {
        consumer.proceed(MoreMenuInput.Ui.Action.MoreSocialClick(url))
    }

    fun qualifioPortal() {
        consumer.proceed(MoreMenuInput.Ui.Action.QualifioPortal)
    }
}
