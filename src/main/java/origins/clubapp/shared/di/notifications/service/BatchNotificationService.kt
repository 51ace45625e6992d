/*
 * Applies notification topic choices through Batch. A toggle first stores the choice and then
 * subscribes or unsubscribes the topic. resubscribe replays the stored choice for every topic.
 */
package origins.clubapp.shared.di.notifications.service

import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.notifications.batch.BatchNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType

/**
 * Batch tags the installation with the subscribed topics.
 */
class BatchNotificationService(
    private val apiKey: String,
    private val notificationsRepository: BatchNotificationsRepository,
    private val preferenceRepository: PreferenceRepository,
) : NotificationsServiceType(NAME) {
    override fun initialize() {
        // Hands the configured apiKey to the Batch repository; nothing else happens here.
        notificationsRepository.initialize(apiKey)
    }

    override fun resubscribe() {
        // Goes over every topic entry, so topics stored as false are unsubscribed again too.
        NotificationTopicType.entries.forEach { apply(it, preferenceRepository.getTopicSubscription(it)) }
    }

    override fun subscribe(topic: NotificationTopicType, isNeedToSubscribe: Boolean) {
        preferenceRepository.saveTopicSubscription(topic, isNeedToSubscribe)
        // The choice is saved before the Batch call, so it stays stored even if that call throws.
        apply(topic, isNeedToSubscribe)
    }

    /**
     * The tag is the entry name in lower case, so an entry named ABC_DEF is sent as abc_def.
     */
    private fun apply(topic: NotificationTopicType, isSubscribed: Boolean) {
        if (isSubscribed) {
            notificationsRepository.subscribe(topic.name.lowercase())
        } else {
            notificationsRepository.unsubscribe(topic.name.lowercase())
        }
    }

    companion object {
        const val NAME = "batch"
    }
}
