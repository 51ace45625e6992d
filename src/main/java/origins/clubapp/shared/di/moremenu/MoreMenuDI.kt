/*
 * Builds More-menu stores: each call to provideMoreMenuStore starts a fresh MoreMenuFeature for
 * the given menu key, links it to the optional main-menu feature, and wraps it in a Store whose UI
 * state comes from a state mapper built once per MoreMenuDI. The main menu's ScrollToTop output is
 * the only event turned into a More-menu input, and without a main-menu feature the store has no
 * such link. Config is read once when the shared mapper is built and again on every store call.
 */
package origins.clubapp.shared.di.moremenu

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState
import origins.clubapp.shared.viewflow.moremenu.MoreMenuFeature
import origins.clubapp.shared.viewflow.moremenu.MoreMenuInput
import origins.clubapp.shared.viewflow.moremenu.MoreMenuOutputEvent
import origins.clubapp.shared.viewflow.moremenu.MoreMenuUiState
import origins.clubapp.shared.viewflow.moremenu.mappers.MoreMenuAnalyticsMapper
import origins.clubapp.shared.viewflow.moremenu.mappers.MoreMenuStateMapper
import origins.clubapp.shared.viewflow.moremenu.mappers.MoreMenuTitleMapper
import origins.clubapp.shared.viewflow.moremenu.mappers.MoreUIMapper

class MoreMenuDI(
    private val mainMenuFeature: Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>?,
    private val configRepository: ConfigRepository,
    private val preferenceRepository: PreferenceRepository,
    stringProvider: StringResourceProvider,
    textStyleResourceProvider: TextStyleResourceProvider,
    imageResourceProvider: ImageResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val jwtManager: JwtManager,
) {
    /**
     * Created once and shared by every store this instance provides; the title mapper keeps the
     * config read at construction, while each feature gets the config read during its own call.
     */
    private val moreMenuStateMapper = MoreMenuStateMapper(
        MoreMenuTitleMapper(stringProvider, textStyleResourceProvider, configRepository.getConfig()),
        MoreUIMapper(textStyleResourceProvider, imageResourceProvider),
    )
    fun provideMoreMenuStore(menuKey: String): Store<MoreMenuUiState, MoreMenuOutputEvent> {
        // A new feature is built and started on each call, so stores from separate calls hold
        // independent state even for the same menuKey.
        val moreMenuFeature = MoreMenuFeature(
            configRepository.getConfig(),
            preferenceRepository,
            analyticsManager,
            MoreMenuAnalyticsMapper(),
            jwtManager,
            menuKey,
        ).start(MoreMenuFeature.initialState)
        moreMenuFeature.apply {
            mainMenuFeature?.let {
                // Every main-menu output other than ScrollToTop maps to null, so only a scroll
                // request yields a More-menu input.
                observeEventsFrom(it) { output ->
                    when (output) {
                        is MainMenuOutputEvent.ScrollToTop -> MoreMenuInput.Ui.ScrollToTop
                        else -> null
                    }
                }
            }
        }
        // The store renders through the mapper shared across calls, so mapping must not depend on
        // per-store data beyond the state it receives.
        return moreMenuFeature.toStore(
            uiMapper = moreMenuStateMapper::mapFrom,
        )
    }
}
