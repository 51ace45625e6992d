/*
 * Reduces the soccer match centre's inputs into MatchCenterStateSoccer. LoadContent turns the
 * scene to loading and starts the LoadStats command with the match id. NewContent and
 * LoadingFailed then set the data and the scene, and CancelLoading stops the command by its class.
 * A tab selection is tracked, stored in the state and also sent out as a ShowTab output by
 * produceEvent.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer

import com.dornemex.kmm.gaba.base.cmd.cancel
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toError
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterInput.Internal
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterInput.Ui
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer

/**
 * The match centre of one soccer match: the match, reloaded every 30 seconds while the screen
 * asks for it, and the selected tab.
 */
class MatchCenterFeature(
    private val analyticsManager: AnalyticsManager,
    private val soccerRepository: SoccerRepository,
    private val preferenceRepository: PreferenceRepository,
    private val hasSso: Boolean,
    private val isWebSso: Boolean,
    private val config: ConfigEntity,
) : Feature<MatchCenterStateSoccer, MatchCenterOutputSoccer, MatchCenterInput>() {

    /**
     * Nothing is loaded at start; loading begins only when a LoadContent input arrives.
     */
    override fun initialInputs(state: MatchCenterStateSoccer): List<MatchCenterInput> = emptyList()

    /**
     * The LoadStats flag is read from the scene before it turns to loading, so it is true only
     * while no content has been shown yet. For NewContent, a null payload keeps the match already
     * held: with data held and input null, the scene is DATA and the data is unchanged; with both
     * null, the scene is EMPTY.
     */
    override fun reduce(state: MatchCenterStateSoccer, input: MatchCenterInput): Next2<MatchCenterStateSoccer, MatchCenterInput> =
        when (input) {
            is Ui.LoadContent -> next(
                state.copy(scene = state.scene.toLoad()),
                LoadStats(!state.scene.hasContent, state.matchId, soccerRepository)
            )
            // Cancels any running LoadStats command, matched by its class, and leaves the state
            // unchanged.
            Ui.CancelLoading -> next(state, LoadStats::class.cancel())
            is Ui.NewContent -> next(state.copy(scene = if (input.data == null && state.data == null) Scene.EMPTY else Scene.DATA, data = input.data ?: state.data))
            is Ui.Action.SelectTab -> {
                // The analytics event is built from the state before the tab changes, so it still
                // holds the previous tab.
                analyticsManager.trackEvent(AnalyticsEvent.Season.MatchCenterTabSelected.Soccer(input.tab, state))
                next(state.copy(selectedTab = input.tab))
            }
            is Internal.LoadingFailed -> next(state.copy(scene = state.scene.toError()))
        }

    /**
     * A tab selection is the only input that produces an output. The ShowTab event carries the
     * same tab that reduce stores.
     */
    override fun produceEvent(state: MatchCenterStateSoccer, input: MatchCenterInput): MatchCenterOutputSoccer? = when (input) {
        is Ui.Action.SelectTab -> MatchCenterOutputSoccer.ShowTab(input.tab)
        else -> null
    }

    companion object {
        /**
         * The initial state lists every MatchCenterTabSoccer entry in declaration order, so a
         * tab's index in tabs equals its ordinal. It starts on COMMENTS with no match data.
         */
        fun initialState(matchId: String, productAvailability: ProductAvailability) = MatchCenterStateSoccer(
            scene = Scene.INITIAL,
            matchId = matchId,
            tabs = MatchCenterTabSoccer.entries,
            selectedTab = MatchCenterTabSoccer.COMMENTS,
            productAvailability = productAvailability,
        )
    }
}
