package origins.clubapp.shared.viewflow.notifications.models

/**
 * The push topics a user can subscribe to from the settings.
 */
enum class NotificationTopicType {
    GENERAL,
    BREAKING_NEWS,
    PRE_MATCH,
    LIVE_MATCH,
}
