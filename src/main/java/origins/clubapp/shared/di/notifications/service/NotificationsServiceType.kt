/*
 * Declares the three operations of a push service, and in provide picks the implementation named
 * by BuildKonfig.NOTIFICATION_SERVICE. The Firebase and Batch services keep each topic choice in
 * PreferenceRepository before applying it, which lets resubscribe replay all choices later. When
 * the build names no known service, provide returns null instead of throwing, so callers must
 * handle the absent case.
 */
package origins.clubapp.shared.di.notifications.service

import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.notifications.batch.BatchNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.firebase.FirebaseNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.firebase.mappers.FirebaseLanguageTopicMapper
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType
import origins.clubapp.shared.viewflow.notifications.wonderpush.WonderPushNotificationsRepository

/**
 * The push service of the app ([name] as BuildKonfig.NOTIFICATION_SERVICE spells it): started at
 * launch, it subscribes the stored topic choices again; a toggle subscribes or leaves one topic.
 */
abstract class NotificationsServiceType(val name: String) {
    /**
     * One-time set-up of the service; an implementation may leave it empty.
     */
    abstract fun initialize()

    /**
     * Applies the stored choice of every topic, subscribing or unsubscribing each one.
     */
    abstract fun resubscribe()

    /**
     * Both the Firebase and Batch services record the choice as well as apply it.
     */
    abstract fun subscribe(topic: NotificationTopicType, isNeedToSubscribe: Boolean)

    companion object {
        /**
         * Null when the build names no known service: the app then has no push.
         */
        fun provide(
            firebaseNotificationsRepository: FirebaseNotificationsRepository,
            batchNotificationsRepository: BatchNotificationsRepository,
            wonderPushNotificationsRepository: WonderPushNotificationsRepository,
            preferenceRepository: PreferenceRepository,
            localeManager: LocaleManager,
            firebaseLanguageTopicMapper: FirebaseLanguageTopicMapper,
        ): NotificationsServiceType? = when (BuildKonfig.NOTIFICATION_SERVICE) {
            // The Firebase case needs a topic prefix. If it is null, requireNotNull throws
            // IllegalArgumentException as soon as provide runs.
            FirebaseNotificationService.NAME -> FirebaseNotificationService(
                topicPrefix = requireNotNull(BuildKonfig.NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX),
                notificationsRepository = firebaseNotificationsRepository,
                preferenceRepository = preferenceRepository,
                localeManager = localeManager,
                topicMapper = firebaseLanguageTopicMapper,
            )
            // Batch receives its API key. The third service is matched by its literal name and
            // receives its client credentials. Any other value gives null.
            BatchNotificationService.NAME -> BatchNotificationService(
                apiKey = BuildKonfig.BATCH_API_KEY,
                notificationsRepository = batchNotificationsRepository,
                preferenceRepository = preferenceRepository,
            )
            "wonderpush" -> WonderPushNotificationService(
                clientId = BuildKonfig.WONDERPUSH_CLIENT_ID,
                clientSecret = BuildKonfig.WONDERPUSH_CLIENT_SECRET,
                notificationsRepository = wonderPushNotificationsRepository,
                preferenceRepository = preferenceRepository,
            )
            else -> null
        }
    }
}
