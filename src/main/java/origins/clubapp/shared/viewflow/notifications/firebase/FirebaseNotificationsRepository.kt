package origins.clubapp.shared.viewflow.notifications.firebase

/**
 * Firebase Cloud Messaging topics of this device.
 */
interface FirebaseNotificationsRepository {
    fun subscribeToTopic(topic: String)
    fun unsubscribeFromTopic(topic: String)
}
