/*
 * Holds one started notifications feature and wraps it in stores whose UI state shows only whether
 * the feature has started, along with the input consumer.
 */
package origins.clubapp.shared.di.notifications

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.di.notifications.service.NotificationsServiceType
import origins.clubapp.shared.viewflow.notifications.NotificationsFeature
import origins.clubapp.shared.viewflow.notifications.NotificationsInput
import origins.clubapp.shared.viewflow.notifications.NotificationsState
import origins.clubapp.shared.viewflow.notifications.NotificationsUiState

/**
 * One started notifications feature for the app: the launch store and the settings toggles
 * (SettingsDI) share it.
 */
class NotificationsDI(
    private val type: NotificationsServiceType,
) {
    /**
     * Started on first access from NotificationsFeature.initialState. Every later read returns
     * that same started instance.
     */
    val notificationFeature: Feature<NotificationsState, Unit, NotificationsInput> by lazy {
        NotificationsFeature(type).start(NotificationsFeature.initialState)
    }

    /**
     * Every call makes a new store over the same feature, so all these stores share one state.
     */
    fun provideNotificationsStore(): Store<NotificationsUiState, Unit> =
        notificationFeature.toStore { consumer, state ->
            NotificationsUiState(isStarted = state.isStarted, consumer = consumer)
        }
}
