/*
 * Builds the settings store and connects it to the optional notifications feature. The mappers are
 * created once per SettingsDI and reused by every store it provides, while each
 * provideSettingsStore call starts a new SettingsFeature. That feature's initial state is computed
 * from the call's flags and the general-topic subscription read at that moment. Settings item
 * click events are translated into subscription inputs for the notifications feature, and when
 * that feature is null no such link is made.
 */
package origins.clubapp.shared.di.moremenu

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store

import kotlin.Unit

import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsFeature
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsOutputEvent
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsUiState
import origins.clubapp.shared.viewflow.moremenu.settings.mapper.SettingsAnalyticsMapper
import origins.clubapp.shared.viewflow.moremenu.settings.mapper.SettingsMapper
import origins.clubapp.shared.viewflow.moremenu.settings.mapper.SettingsStateMapper
import origins.clubapp.shared.viewflow.moremenu.settings.models.NotificationItemType
import origins.clubapp.shared.viewflow.notifications.NotificationsInput
import origins.clubapp.shared.viewflow.notifications.NotificationsState
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType

class SettingsDI(
    private val preferenceRepository: PreferenceRepository,
    stringResProvider: StringResourceProvider,
    textStyleProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val notificationFeature: Feature<NotificationsState, Unit, NotificationsInput>?,
    config: ConfigEntity,
    hasSelnemex: Boolean,
    hasDidomi: Boolean,
) {

    /**
     * Holds the config and the two availability flags for the lifetime of this instance, and the
     * initial settings state of every store is built through it.
     */
    private val settingsMapper = SettingsMapper(preferenceRepository, config, hasSelnemex, hasDidomi)

    private val settingsStateMapper = SettingsStateMapper(stringResProvider, textStyleProvider)

    private val analyticsMapper = SettingsAnalyticsMapper()

    fun provideSettingsStore(
        supportTheming: Boolean,
        hasMultipleLanguage: Boolean,
    ): Store<SettingsUiState, SettingsOutputEvent> {
        // The GENERAL subscription is read from preferences when the store is created, so the
        // initial toggle shows the value saved at that moment, not a live one.
        val settingsFeature = SettingsFeature(
            preferenceRepository,
            analyticsManager,
            analyticsMapper,
        ).start(
            SettingsFeature.initialState(
                settingsMapper = settingsMapper,
                supportThemingRequested = supportTheming,
                isGeneralNewsNotificationEnable = preferenceRepository.getTopicSubscription(NotificationTopicType.GENERAL),
                hasMultipleLanguage = hasMultipleLanguage,
            )
        )
        // Settings item clicks update the matching notification topic subscription
        notificationFeature?.observeEventsFrom(settingsFeature) { output ->
            when (output) {
                is SettingsOutputEvent.SettingsItemClickEvent -> NotificationsInput.Internal.HandleSubscription(
                    type = when (output.type) {
                        // The inner when is an expression, so it has to cover every
                        // NotificationItemType, and adding a type without a branch here fails to
                        // compile. Example: a BREAKING_NEWS click with isON false becomes
                        // HandleSubscription(BREAKING_NEWS, false).
                        NotificationItemType.GENERAL -> NotificationTopicType.GENERAL
                        NotificationItemType.BREAKING_NEWS -> NotificationTopicType.BREAKING_NEWS
                        NotificationItemType.PRE_MATCH -> NotificationTopicType.PRE_MATCH
                        NotificationItemType.LIVE_MATCH -> NotificationTopicType.LIVE_MATCH
                    },
                    isON = output.isON,
                )

                else -> null
            }
        }

        return settingsFeature.toStore(
            uiMapper = settingsStateMapper::mapFrom,
        )
    }

}
