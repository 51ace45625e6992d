package origins.clubapp.shared.viewflow.notifications

/**
 * Whether the push service was started (initialised and the stored topics subscribed again).
 */
data class NotificationsState(
    val isStarted: Boolean,
)
