/*
 * Defines the inputs of the More menu feature. Internal holds the load trigger, and Ui holds
 * loaded content, scroll requests and user Actions, which reduce passes to analytics.
 */
package origins.clubapp.shared.viewflow.moremenu

import origins.clubapp.shared.domain.models.menu.MenuItem

sealed class MoreMenuInput {
    sealed class Internal: MoreMenuInput() {
        data object LoadContent : Internal()
    }

    sealed class Ui: MoreMenuInput() {
        /**
         * data is null when no menu entry matched the key or the matching entry had no subitems.
         */
        data class NewContent(val data: List<MenuItem.MenuItemEntity>?) : Ui()
        object ScrollToTop : Ui()
        sealed class Action: Ui() {
            data class MoreItemClick(val id: String) : Action()
            data class MoreSocialClick(val url: String) : Action()
            data object QualifioPortal : Action()
        }
    }
}
