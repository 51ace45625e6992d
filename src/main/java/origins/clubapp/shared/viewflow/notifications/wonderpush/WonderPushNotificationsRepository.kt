package origins.clubapp.shared.viewflow.notifications.wonderpush

/**
 * WonderPush push: one subscription for the whole installation.
 */
interface WonderPushNotificationsRepository {
    fun initialize(clientId: String, clientSecret: String)
    fun subscribe()
    fun unsubscribe()
}
