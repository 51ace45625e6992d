/*
 * Exposes whether the push service has been started and lets the app start it; repeated calls
 * start it only once.
 */
package origins.clubapp.shared.viewflow.notifications

import com.dornemex.kmm.gaba.base.store.InputConsumer

data class NotificationsUiState(
    val isStarted: Boolean,
    private val consumer: InputConsumer<NotificationsInput>,
) {
    fun startMessaging() {
        consumer.proceed(NotificationsInput.Ui.StartMessaging)
    }
}
