/*
 * Pairs a notification toggle type with its stored on/off state.
 */
package origins.clubapp.shared.viewflow.moremenu.settings.models

data class NotificationItem(
    val type: NotificationItemType,
    val isOn: Boolean
)
