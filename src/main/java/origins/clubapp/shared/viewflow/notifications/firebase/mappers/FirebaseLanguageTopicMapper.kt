package origins.clubapp.shared.viewflow.notifications.firebase.mappers

import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType

/**
 * The Firebase topic of a notification topic in one language, e.g. "asse_breaking_news_fr".
 */
class FirebaseLanguageTopicMapper {
    fun mapFrom(prefix: String, topic: NotificationTopicType, lang: String): String =
        "${prefix}_${topic.name.lowercase()}_$lang"
}
