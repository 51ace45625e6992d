package origins.clubapp.shared.viewflow.notifications

import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType

sealed class NotificationsInput {
    sealed class Ui : NotificationsInput() {
        data object StartMessaging : Ui()
    }

    sealed class Internal : NotificationsInput() {
        /**
         * A settings toggle: subscribe to the topic or leave it.
         */
        data class HandleSubscription(val type: NotificationTopicType, val isON: Boolean) : Internal()
    }
}
