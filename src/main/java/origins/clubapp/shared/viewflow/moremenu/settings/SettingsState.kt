/*
 * Settings screen state: the current scene, the setting blocks (empty unless supplied), and two
 * notification flags that every construction must set explicitly.
 */
package origins.clubapp.shared.viewflow.moremenu.settings

import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.moremenu.settings.models.SettingsBlockEntity

data class SettingsState(
    val scene: Scene,
    val blocks: List<SettingsBlockEntity> = emptyList(),
    val isNotificationsEnabled: Boolean,
    val isGeneralNotificationsOn: Boolean
)
