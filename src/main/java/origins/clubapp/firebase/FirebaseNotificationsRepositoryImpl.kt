/*
 * Implements topic subscription on Firebase Cloud Messaging by forwarding each call to the default
 * FirebaseMessaging instance, without waiting for the returned tasks.
 */
package origins.clubapp.firebase

import com.google.firebase.messaging.FirebaseMessaging
import origins.clubapp.shared.viewflow.notifications.firebase.FirebaseNotificationsRepository

class FirebaseNotificationsRepositoryImpl : FirebaseNotificationsRepository {
    override fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    override fun unsubscribeFromTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }
}
