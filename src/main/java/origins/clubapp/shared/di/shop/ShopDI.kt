/*
 * Builds the shop screen's store by passing repositories, analytics and resource providers into a
 * ShopFeature. It starts the feature from a state derived from the current config, then exposes it
 * as a Store that maps its output into ShopUiState. The three mappers are created once per ShopDI,
 * so every store this instance provides reuses the same mapper objects. A new ShopFeature and
 * ShopAnalyticsMapper are made on each call.
 */
package origins.clubapp.shared.di.shop

import com.dornemex.kmm.gaba.base.store.Store

import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.shop.ShopFeature
import origins.clubapp.shared.viewflow.shop.ShopOutputEvent
import origins.clubapp.shared.viewflow.shop.ShopUiState
import origins.clubapp.shared.viewflow.shop.mappers.ShopAnalyticsMapper
import origins.clubapp.shared.viewflow.shop.mappers.ShopFilterMapper
import origins.clubapp.shared.viewflow.shop.mappers.ShopItemUiMapper
import origins.clubapp.shared.viewflow.shop.mappers.ShopStateMapper

class ShopDI(
    private val config: ConfigRepository,
    private val kenticoContentRepository: KenticoContentRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val preferenceRepository: PreferenceRepository,
    private val jwtManager: JwtManager,
) {

    private val shopFilterMapper = ShopFilterMapper(textStyleProvider)
    private val shopItemUiMapper = ShopItemUiMapper(textStyleProvider)
    /**
     * Declared after the item and filter mappers it combines, because property initializers run in
     * declaration order.
     */
    private val shopStateMapper = ShopStateMapper(shopItemUiMapper, shopFilterMapper)

    fun provideShopStore(): Store<ShopUiState, ShopOutputEvent> {
        // The config is read once per call and only seeds the initial state.
        val initialConfig = config.getConfig()
        // The feature is started first, then wrapped by toStore. Each mapping step hands the input
        // and state to the shared shopStateMapper.
        return ShopFeature(
            kenticoContentRepository = kenticoContentRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = ShopAnalyticsMapper(),
            stringResProvider = stringResProvider,
            preferenceRepository = preferenceRepository,
            jwtManager = jwtManager,
        )
            .start(ShopFeature.initialState(initialConfig))
            .toStore(
                uiMapper = { input, state -> shopStateMapper.mapFrom(input, state) },
            )
    }
}
