package origins.clubapp.messaging.viewmodel

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.viewflow.notifications.NotificationsUiState

/**
 * Starts the push service at launch. Without a store the app has no push service and nothing
 * happens.
 */
class NotificationsViewModel(
    private val store: Store<NotificationsUiState, Unit>?,
) {
    fun startMessaging() {
        store?.state?.value?.startMessaging()
    }
}
