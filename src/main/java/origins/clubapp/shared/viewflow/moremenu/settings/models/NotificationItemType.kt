package origins.clubapp.shared.viewflow.moremenu.settings.models

/**
 * The notification toggles of the settings, one per push topic.
 */
enum class NotificationItemType {
    GENERAL,
    BREAKING_NEWS,
    PRE_MATCH,
    LIVE_MATCH,
}
