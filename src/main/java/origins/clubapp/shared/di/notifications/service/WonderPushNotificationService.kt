/*
 * Keeps WonderPush push delivery in line with the user's saved choice for the general topic.
 * initialize hands the client credentials to the repository. resubscribe replays the stored
 * preference. subscribe stores a new choice and then applies it.
 */
package origins.clubapp.shared.di.notifications.service

import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType
import origins.clubapp.shared.viewflow.notifications.wonderpush.WonderPushNotificationsRepository

data class WonderPushNotificationService(
    val clientId: String,
    val clientSecret: String,
    val notificationsRepository: WonderPushNotificationsRepository,
    val preferenceRepository: PreferenceRepository,
) : NotificationsServiceType("wonderpush") {
    override fun initialize() {
        notificationsRepository.initialize(clientId, clientSecret)
    }

    override fun resubscribe() {
        // The decision comes only from the saved GENERAL flag, so this replays whatever subscribe
        // last stored.
        if (preferenceRepository.getTopicSubscription(NotificationTopicType.GENERAL)) {
            notificationsRepository.subscribe()
        } else {
            notificationsRepository.unsubscribe()
        }
    }

    override fun subscribe(topic: NotificationTopicType, isNeedToSubscribe: Boolean) {
        // Only GENERAL is handled; any other topic is neither saved nor sent to the repository.
        when (topic) {
            NotificationTopicType.GENERAL -> {
                // The choice is saved before the remote call so that a later resubscribe applies
                // the same value.
                preferenceRepository.saveTopicSubscription(topic, isNeedToSubscribe)
                if (isNeedToSubscribe) {
                    notificationsRepository.subscribe()
                } else {
                    notificationsRepository.unsubscribe()
                }
            }
            else -> Unit
        }
    }
}
