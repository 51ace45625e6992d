/*
 * Declares the soccer match centre's inputs and its output, and the UI state the screen binds to.
 * Each method of the UI state sends exactly one MatchCenterInput through the InputConsumer to the
 * feature. Ui inputs are the screen's requests and actions, and Internal inputs report a failed
 * load.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.HeaderStatsUISoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabUiSoccer

sealed class MatchCenterInput {
    sealed class Ui : MatchCenterInput() {
        /**
         * Starts (or restarts) the 30-second refresh of the match.
         */
        class LoadContent : Ui()
        object CancelLoading : Ui()
        /**
         * Null means the load brought no match; the feature then keeps any match it already holds.
         */
        data class NewContent(val data: SoccerMatchEntity?) : Ui()

        sealed class Action : Ui() {
            data class SelectTab(val tab: MatchCenterTabSoccer) : Action()
        }
    }

    sealed class Internal : MatchCenterInput() {
        /**
         * The feature reads only the type of this input and turns the scene to error; the
         * throwable itself is not read there.
         */
        data class LoadingFailed(val t: Throwable) : Internal()
    }
}

sealed class MatchCenterOutputSoccer {
    data class ShowTab(val tab: MatchCenterTabSoccer) : MatchCenterOutputSoccer()
}

/**
 * data is the header of the loaded match, null until it is loaded.
 */
data class MatchCenterUiStateSoccer(
    val scene: Scene,
    val tabs: List<MatchCenterTabUiSoccer>,
    val selectedTab: MatchCenterTabUiSoccer,
    val data: HeaderStatsUISoccer?,
    private val inputConsumer: InputConsumer<MatchCenterInput>,
) {
    /**
     * Creates a new LoadContent instance on every call.
     */
    fun refresh() = inputConsumer.proceed(MatchCenterInput.Ui.LoadContent())

    fun cancelLoading() = inputConsumer.proceed(MatchCenterInput.Ui.CancelLoading)

    /**
     * tabId indexes MatchCenterTabSoccer.entries, so it is the enum ordinal. Any index outside
     * that range is ignored and sends no input: tabId 0 selects the first declared tab, while -1
     * does nothing.
     */
    fun selectTab(tabId: Int) {
        MatchCenterTabSoccer.entries.getOrNull(tabId)?.let { inputConsumer.proceed(MatchCenterInput.Ui.Action.SelectTab(it)) }
    }
}
