/*
 * Assembles the basketball match center screen by wiring a stats feature into a match center
 * feature and exposing the result as a store. The constructor's repositories, resource providers
 * and match settings feed the mappers and features. The UI state mapper is built when the object
 * is constructed, but both features are created and started lazily, on first access.
 * provideMatchCenterStore first links stats output to match center input, then turns the match
 * center feature into a store whose UI state comes from the mapper.
 */
package origins.clubapp.shared.di.matchcenter.basket

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.ColorResourceProvider
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.basket.BasketRepository
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterFeature
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterInput
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterOutputBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterStateBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterUiStateBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.mapper.HeaderStatsUIMapper
import origins.clubapp.shared.viewflow.matchcenter.basket.mapper.MatchCenterUiStateMapper
import origins.clubapp.shared.viewflow.stats.StatsFeature
import origins.clubapp.shared.viewflow.stats.StatsInput
import origins.clubapp.shared.viewflow.stats.StatsOutputEvent
import origins.clubapp.shared.viewflow.stats.StatsState

/**
 * The suppression silences the long-parameter-list lint check for this constructor, which takes
 * eleven values.
 */
@Suppress(names = ["LongParameterList"])
class MatchCenterBasketDI(
    private val config: ConfigRepository,
    private val basketRepository: BasketRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val colorResourceProvider: ColorResourceProvider,
    private val matchId: String,
    private val isFutureMatch: Boolean,
    private val analyticsManager: AnalyticsManager,
    private val productAvailability: ProductAvailability,
    private val hasSso: Boolean
) {

    /**
     * This runs during construction and calls getStatsUIMapper, which reads constructor properties
     * that are already assigned at that point.
     */
    private val matchCenterUiStateMapper =
        MatchCenterUiStateMapper(stringResProvider, getStatsUIMapper())

    /**
     * The feature is started with an initial state built from the string provider, and only when
     * provideMatchCenterStore first reaches it.
     */
    private val statsFeature: Feature<StatsState, StatsOutputEvent, StatsInput> by lazy {
        StatsFeature().start(StatsFeature.initialState(stringResProvider))
    }

    /**
     * The initial state is keyed by matchId and productAvailability, while hasSso goes to the
     * feature itself.
     */
    private val matchCenterFeature: Feature<MatchCenterStateBasket, MatchCenterOutputBasket, MatchCenterInput> by lazy {
        MatchCenterFeature(
            analyticsManager,
            basketRepository,
            hasSso
        ).start(MatchCenterFeature.initialState(matchId, productAvailability))
    }

    /**
     * Each call returns a new mapper, and the only call is in the initializer above.
     */
    private fun getStatsUIMapper() = HeaderStatsUIMapper(
        stringResProvider,
        textStyleResourceProvider,
        imageResourceProvider,
        colorResourceProvider
    )

    fun provideMatchCenterStore(): Store<MatchCenterUiStateBasket, MatchCenterOutputBasket> {
        // A stats LoadDataEvent becomes a LoadContent input, and every other stats event maps to
        // null instead of to an input.
        matchCenterFeature.observeEventsFrom(statsFeature) { event ->
            when (event) {
                is StatsOutputEvent.LoadDataEvent -> MatchCenterInput.Ui.LoadContent()
                else -> null
            }
        }

        // The mapper is given the input consumer along with the current state, so the UI state it
        // builds can refer to that consumer.
        return matchCenterFeature.toStore { inputConsumer, matchCenterState ->
            matchCenterUiStateMapper.mapFrom(inputConsumer, matchCenterState)
        }
    }
}
