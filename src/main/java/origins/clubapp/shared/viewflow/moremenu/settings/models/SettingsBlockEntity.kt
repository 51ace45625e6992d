/*
 * Describes the same settings blocks as state with no text: the language and cookies blocks carry
 * nothing, while the theme and notification blocks keep only flags and raw items.
 */
package origins.clubapp.shared.viewflow.moremenu.settings.models

sealed class SettingsBlockEntity {
    data object LanguageSectionBlock: SettingsBlockEntity()

    data class ThemeBlock(
        val isDark: Boolean,
    ) : SettingsBlockEntity()

    data object CookiesBlock: SettingsBlockEntity()

    data class NotificationSectionBlock(
        val type: NotificationSectionType,
        val isVisible: Boolean,
        val items: List<NotificationItem>
    ): SettingsBlockEntity()
}
