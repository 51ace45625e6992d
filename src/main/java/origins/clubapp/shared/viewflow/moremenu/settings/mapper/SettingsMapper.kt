/*
 * Turns stored preferences and remote configuration into the ordered list of blocks that the
 * settings screen shows. Each call to buildSettings reads the current theme and topic subscription
 * values from the preference repository, so calling it again after a toggle gives fresh values.
 * The notification codenames in the config decide which alert sections exist. The general
 * subscription decides whether those sections are visible. The resulting blocks are the form that
 * SettingsStateMapper maps into UI models.
 */
package origins.clubapp.shared.viewflow.moremenu.settings.mapper

import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItem
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemType
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationSectionType
import origins.clubapp.shared.viewflow.moremenu.settings.models.SettingsBlockEntity
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType

internal class SettingsMapper(
    private val prefs: PreferenceRepository,
    private val config: ConfigEntity,
    private val hasSelnemex: Boolean,
    private val hasDidomi: Boolean,
) {

    /**
     * Builds a new list on every call in a fixed order: theme, general, language, club alerts,
     * match alerts, cookies. Any block whose condition fails is skipped. For example,
     * supportTheming false, hasMultipleLanguage true, codenames ["matchday"] and hasDidomi true
     * give General, Language, Match alerts, Cookies.
     */
    fun buildSettings(
        supportTheming: Boolean,
        hasMultipleLanguage: Boolean
    ): MutableList<SettingsBlockEntity> =
        mutableListOf<SettingsBlockEntity>().apply {
            if (supportTheming) {
                // The theme block carries the stored night-mode toggle as its dark flag.
                add(SettingsBlockEntity.ThemeBlock(prefs.isSettingsNightModeToggle))
            }

            // The general section is always added and always visible. It holds a single item
            // showing whether the general topic is subscribed.
            add(
                SettingsBlockEntity.NotificationSectionBlock(
                    type = NotificationSectionType.GENERAL,
                    isVisible = true,
                    items = listOf(
                        NotificationItem(
                            NotificationItemType.GENERAL,
                            prefs.getTopicSubscription(NotificationTopicType.GENERAL)
                        )
                    )
                )
            )

            if (hasMultipleLanguage) {
                add(SettingsBlockEntity.LanguageSectionBlock)
            }

            // Alert sections are only visible while the general topic is subscribed
            config.settings?.notifications?.let { codenames ->
                if (codenames.contains("news")) {
                    // Added only when the configured codenames include "news". If settings or its
                    // notifications list is null, this section and the match section are both
                    // skipped.
                    add(
                        SettingsBlockEntity.NotificationSectionBlock(
                            type = NotificationSectionType.CLUB_ALERTS,
                            isVisible = prefs.getTopicSubscription(NotificationTopicType.GENERAL),
                            items = listOf(
                                NotificationItem(
                                    NotificationItemType.BREAKING_NEWS,
                                    prefs.getTopicSubscription(NotificationTopicType.BREAKING_NEWS)
                                )
                            )
                        )
                    )
                }
            }

            config.settings?.notifications?.let { codenames ->
                if (codenames.contains("matchday")) {
                    // Groups the pre-match and live-match toggles under the same visibility rule
                    // as club alerts. Each toggle is read from its own topic subscription.
                    add(
                        SettingsBlockEntity.NotificationSectionBlock(
                            type = NotificationSectionType.MATCH_ALERTS,
                            isVisible = prefs.getTopicSubscription(NotificationTopicType.GENERAL),
                            items = listOf(
                                NotificationItem(
                                    NotificationItemType.PRE_MATCH,
                                    prefs.getTopicSubscription(NotificationTopicType.PRE_MATCH)
                                ),
                                NotificationItem(
                                    NotificationItemType.LIVE_MATCH,
                                    prefs.getTopicSubscription(NotificationTopicType.LIVE_MATCH)
                                )
                            )
                        )
                    )
                }
            }

            println("hasSelnemex: $hasSelnemex, hasDidomi: $hasDidomi")
            // The cookies entry appears if either consent flag is set. With both flags false, the
            // list ends at the last alert section that was added.
            if (hasSelnemex || hasDidomi) {
                add(SettingsBlockEntity.CookiesBlock)
            }
        }
}
