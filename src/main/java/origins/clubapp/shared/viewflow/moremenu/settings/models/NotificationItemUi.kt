/*
 * Display form of one notification toggle: resolved title and description labels plus an on/off
 * flag that can be changed.
 */
package origins.clubapp.shared.viewflow.moremenu.settings.models

import com.galvimex.rooibos.Swift

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

@Swift
data class NotificationItemUi(
    val type: NotificationItemType,
    val name: LabelClubApp,
    val description: LabelClubApp,
    var isOn: Boolean
)
