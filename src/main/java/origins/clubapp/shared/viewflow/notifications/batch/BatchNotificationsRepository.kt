package origins.clubapp.shared.viewflow.notifications.batch

/**
 * Batch push: started with the app's key; topics are tags of the installation.
 */
interface BatchNotificationsRepository {
    fun initialize(apiKey: String)
    fun subscribe(topic: String)
    fun unsubscribe(topic: String)
}
