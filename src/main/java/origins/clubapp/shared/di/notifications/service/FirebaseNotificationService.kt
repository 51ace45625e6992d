/*
 * Applies notification topic choices through Firebase topics, whose names the mapper builds from
 * the prefix, the topic and the current language. A toggle first stores the choice and then
 * subscribes or unsubscribes. resubscribe replays the stored choice for every topic.
 */
package origins.clubapp.shared.di.notifications.service

import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.notifications.firebase.FirebaseNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.firebase.mappers.FirebaseLanguageTopicMapper
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType

/**
 * One Firebase topic per notification topic and language; only the current language's topics are
 * subscribed.
 */
class FirebaseNotificationService(
    private val topicPrefix: String,
    private val notificationsRepository: FirebaseNotificationsRepository,
    private val preferenceRepository: PreferenceRepository,
    private val localeManager: LocaleManager,
    private val topicMapper: FirebaseLanguageTopicMapper,
) : NotificationsServiceType(NAME) {
    /**
     * Firebase needs no set-up here, so this does nothing.
     */
    override fun initialize() = Unit

    override fun resubscribe() {
        // Goes over every topic entry, so topics stored as false are unsubscribed again too, using
        // the names for the language current at that moment.
        NotificationTopicType.entries.forEach { apply(it, preferenceRepository.getTopicSubscription(it)) }
    }

    override fun subscribe(topic: NotificationTopicType, isNeedToSubscribe: Boolean) {
        preferenceRepository.saveTopicSubscription(topic, isNeedToSubscribe)
        // The choice is saved before the Firebase call, so it stays stored even if that call
        // throws.
        apply(topic, isNeedToSubscribe)
    }

    private fun apply(topic: NotificationTopicType, isSubscribed: Boolean) {
        // The language is read on every call rather than kept, so the same topic maps to a
        // different name once the current language changes.
        val name = topicMapper.mapFrom(topicPrefix, topic, localeManager.getCurrentLang())
        if (isSubscribed) {
            notificationsRepository.subscribeToTopic(name)
        } else {
            notificationsRepository.unsubscribeFromTopic(name)
        }
    }

    companion object {
        const val NAME = "firebase"
    }
}
