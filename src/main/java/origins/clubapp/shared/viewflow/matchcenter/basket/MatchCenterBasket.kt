/*
 * Runs the basketball match centre. LoadContent starts LoadBasketMatch, which fetches the match
 * again and again and dispatches NewContent or LoadingFailed, while SelectTab changes the shown
 * tab, tracks it and emits ShowTab. The UI state exposes tabs by integer id, which is the tab
 * enum's ordinal, and selectTab maps that id back to the enum.
 */
package origins.clubapp.shared.viewflow.matchcenter.basket

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import com.galvimex.perform.basketball.BasketballMatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.extensions.autoRefreshFlow
import origins.clubapp.shared.domain.repositories.basket.BasketRepository
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.matchcenter.basket.models.HeaderStatsUIBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.models.MatchCenterTabBasket

sealed class MatchCenterInput {
    sealed class Ui : MatchCenterInput() {
        /**
         * A plain class, so each instance equals no other, unlike the data classes beside it.
         */
        class LoadContent : Ui()
        data class NewContent(val data: BasketballMatch?) : Ui()
        data class SelectTab(val tab: MatchCenterTabBasket) : Ui()
    }

    sealed class Internal : MatchCenterInput() {
        data class LoadingFailed(val t: Throwable) : Internal()
    }
}

sealed class MatchCenterOutputBasket {
    /**
     * Emitted for every SelectTab, including one for the tab already selected.
     */
    data class ShowTab(val tab: MatchCenterTabBasket) : MatchCenterOutputBasket()
}

data class MatchCenterTabUiBasket(val tabId: Int, val title: StringKMM)

data class MatchCenterUiStateBasket(
    val scene: Scene,
    val tabs: List<MatchCenterTabUiBasket>,
    val selectedTab: MatchCenterTabUiBasket,
    val data: HeaderStatsUIBasket?,
    private val inputConsumer: InputConsumer<MatchCenterInput>,
) {
    fun refresh() = inputConsumer.proceed(MatchCenterInput.Ui.LoadContent())

    fun selectTab(tabId: Int) {
        // getOrNull ignores ids outside the tab entries, e.g. -1, instead of throwing.
        MatchCenterTabBasket.entries.getOrNull(tabId)?.let { inputConsumer.proceed(MatchCenterInput.Ui.SelectTab(it)) }
    }
}

/**
 * The match centre of one basketball match, reloaded every 30 seconds.
 */
class MatchCenterFeature(
    private val analyticsManager: AnalyticsManager,
    private val basketRepository: BasketRepository,
    private val hasSso: Boolean,
) : Feature<MatchCenterStateBasket, MatchCenterOutputBasket, MatchCenterInput>() {

    override fun initialInputs(state: MatchCenterStateBasket): List<MatchCenterInput> = emptyList()

    /**
     * NewContent replaces data even with null, which turns the scene EMPTY; LoadingFailed changes
     * only the scene and keeps the last data.
     */
    override fun reduce(state: MatchCenterStateBasket, input: MatchCenterInput): Next2<MatchCenterStateBasket, MatchCenterInput> =
        when (input) {
            is MatchCenterInput.Ui.LoadContent -> next(state.copy(scene = state.scene.toLoad()), LoadBasketMatch(state.matchId, basketRepository))
            is MatchCenterInput.Ui.NewContent -> next(state.copy(scene = if (input.data == null) Scene.EMPTY else Scene.DATA, data = input.data))
            is MatchCenterInput.Ui.SelectTab -> {
                // The event gets the state before the tab changes.
                analyticsManager.trackEvent(AnalyticsEvent.Season.MatchCenterTabSelected.Basket(input.tab, state))
                next(state.copy(selectedTab = input.tab))
            }
            is MatchCenterInput.Internal.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
        }

    override fun produceEvent(state: MatchCenterStateBasket, input: MatchCenterInput): MatchCenterOutputBasket? =
        (input as? MatchCenterInput.Ui.SelectTab)?.let { MatchCenterOutputBasket.ShowTab(it.tab) }

    companion object {
        /**
         * Every tab is listed in enum declaration order, which fixes their ids, and play-by-play
         * is shown first.
         */
        fun initialState(matchId: String, productAvailability: ProductAvailability) = MatchCenterStateBasket(
            scene = Scene.INITIAL,
            matchId = matchId,
            tabs = MatchCenterTabBasket.entries,
            selectedTab = MatchCenterTabBasket.PLAY_BY_PLAY,
            productAvailability = productAvailability,
        )
    }
}

internal class LoadBasketMatch(
    private val matchId: String,
    private val basketRepository: BasketRepository,
) : GabaCmd<MatchCenterInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<MatchCenterInput>): Job = scope.launch {
        // Each emission of autoRefreshFlow starts a fresh fetch, and flatMapLatest cancels any
        // fetch still running from the previous one. The catch sits inside flatMapLatest, so a
        // failure ends only that fetch and the next emission tries again.
        autoRefreshFlow(30_000L).flatMapLatest {
            basketRepository.getMatch(matchId).toFlow(false)
                .onEach { dispatcher(MatchCenterInput.Ui.NewContent(it.data)) }
                .catch { dispatcher(MatchCenterInput.Internal.LoadingFailed(it)) }
        }.collect()
    }
}
