/*
 * Runs the shop screen: it loads the items of the selected category, switches category on request
 * and turns item clicks into web pages to open. initialState reads the categories from the config
 * once and preselects the first; LoadContent is sent at start. reduce starts a loadItems command,
 * whose results come back as NewContent or LoadingFailed. produceEvent turns clicks into OpenWeb,
 * OpenFilter or HideFilter. UI inputs are reported to analytics before they are reduced; internal
 * ones are not.
 */
package origins.clubapp.shared.viewflow.shop

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cmd
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.handleError3
import origins.clubapp.shared.viewflow.base.handleLoad3
import origins.clubapp.shared.viewflow.shop.mappers.ShopAnalyticsMapper
import origins.clubapp.shared.viewflow.shop.model.ShopFilterEntity

/**
 * The shop items of the chosen category (the config's first one at start), by position. An item
 * opens its web page, with the user's session when signed in.
 */
class ShopFeature(
    private val kenticoContentRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: ShopAnalyticsMapper,
    private val stringResProvider: StringResourceProvider,
    private val preferenceRepository: PreferenceRepository,
    private val jwtManager: JwtManager,
) : Feature<ShopState, ShopOutputEvent, ShopInput>() {

    companion object {
        /**
         * Every item load, at start, on refresh or on a category switch, uses this one key.
         */
        private val KEY_LOAD = toGabaKey("shop_feature.key_load")

        /**
         * The categories of every shop menu of the config, each once.
         */
        fun initialState(config: ConfigEntity): ShopState {
            // Example: menus with categories hats/"Hats", then hats/"Caps" and mugs/null give
            // [hats "Hats", mugs "mugs"]. The repeated id keeps its first name, and a missing name
            // falls back to the code name. Categories whose code name is null or empty are
            // dropped.
            val filters = config.shopFilter
                .flatMap { it.value.orEmpty() }
                .mapNotNull { category ->
                    category.codename?.takeIf { it.isNotEmpty() }?.let { ShopFilterEntity(it, category.name ?: it) }
                }
                .distinctBy { it.id }
            // With no categories selectedFilter is null, and loads pass a null category id.
            return ShopState(scene = Scene.INITIAL, filters = filters, selectedFilter = filters.firstOrNull())
        }
    }

    override fun initialInputs(state: ShopState): List<ShopInput> = listOf(ShopInput.Ui.LoadContent)

    /**
     * ItemClick yields no event when the id is not among the loaded items or the item has no url.
     */
    override fun produceEvent(state: ShopState, input: ShopInput): ShopOutputEvent? = when (input) {
        is ShopInput.Ui.ItemClick -> state.items.find { it.id == input.itemId }?.let { item ->
            item.url?.let { url ->
                ShopOutputEvent.OpenWeb(
                    url = jwtManager.shopUrl(
                        checkUrl = SsoProvider.checkUrl,
                        tenantId = SsoProvider.tenant,
                        accessToken = preferenceRepository.getProfileTokenData()?.accessToken,
                        destinationTenant = SsoProvider.destinationTenant,
                        destinationUrl = url,
                    ) ?: url,
                    title = item.name,
                )
            }
        }
        ShopInput.Ui.FilterClick -> ShopOutputEvent.OpenFilter
        // Picking a category closes the picker as well as starting the switch.
        ShopInput.Ui.HideFilter, is ShopInput.Ui.SelectFilter -> ShopOutputEvent.HideFilter
        else -> null
    }

    override fun reduce(state: ShopState, input: ShopInput): Next2<ShopState, ShopInput> {
        // Only UI inputs are tracked; load results are not.
        if (input is ShopInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            // useCache is true only while the scene has no content, so a refresh over items
            // already shown passes false.
            ShopInput.Ui.LoadContent -> handleLoad3(state.scene, state) { scene ->
                next(state.copy(scene = scene), loadItems(state.selectedFilter, useCache = !scene.hasContent))
            }
            // The items of another category replace the shown ones only once they are loaded.
            is ShopInput.Ui.SelectFilter -> {
                val filter = state.filters.find { it.id == input.filterId }
                // An unknown id or a repeat pick of the current category does nothing: there is no
                // reload and the scene stays as it is.
                if (filter == null || filter == state.selectedFilter) {
                    next(state)
                } else {
                    // With items shown the scene becomes REFRESHING, so the old items stay visible
                    // until the new ones arrive; otherwise it becomes EMPTY_LOADING.
                    val scene = state.scene.let { if (it.hasContent) Scene.REFRESHING else Scene.EMPTY_LOADING }
                    next(state.copy(scene = scene, selectedFilter = filter), loadItems(filter, useCache = true))
                }
            }
            is ShopInput.Internal.NewContent ->
                next(state.copy(scene = if (input.items.isEmpty()) Scene.EMPTY else Scene.DATA, items = input.items))
            is ShopInput.Internal.LoadingFailed -> handleError3(state.scene, state) { next(state.copy(scene = it)) }
            else -> next(state)
        }
    }

    /**
     * filter?.id is null when there is no category; each result of the flow is sent as NewContent,
     * and an error ends it with LoadingFailed.
     */
    private fun loadItems(filter: ShopFilterEntity?, useCache: Boolean): GabaCmd<ShopInput> = cmd(KEY_LOAD) { scope, output ->
        kenticoContentRepository.getShopItems(filter?.id)
            .toFlow(useCache)
            .onEach { output(ShopInput.Internal.NewContent(it.data)) }
            .catch { output(ShopInput.Internal.LoadingFailed(it)) }
            .launchIn(scope)
    }
}
