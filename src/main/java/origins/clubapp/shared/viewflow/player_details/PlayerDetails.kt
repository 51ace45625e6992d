/*
 * Declares the player details screen's inputs, outputs and view state. The view sends Ui inputs
 * through PlayerDetailsUiState, whose methods pass them to the input consumer.
 * PlayerDetailsFeature reduces those inputs, and its load commands answer with Internal inputs.
 * Ui.Action inputs are the ones the feature reports to analytics before it reduces them.
 */
package origins.clubapp.shared.viewflow.player_details

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsTab
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsUi

sealed class PlayerDetailsInput {
    sealed class Ui : PlayerDetailsInput() {
        /**
         * Sent once at start by the feature's initialInputs and again by refresh. It restarts the
         * player and statistics loads.
         */
        object LoadContent : Ui()

        sealed class Action : Ui() {
            data class TabSelect(val tab: PlayerDetailsTab) : Action()
            object BuyJersey : Action()
            object OpenInstagram : Action()
        }
    }

    sealed class Internal : PlayerDetailsInput() {
        /**
         * player is null when no CMS entry has the requested id, and the scene then becomes EMPTY.
         */
        data class PlayerLoaded(val player: KentikoPlayerEntity?) : Internal()
        /**
         * stats is null when no statistics row matches the id; the scene stays as it is.
         */
        data class StatsLoaded(val stats: PlayerStatsEntity?) : Internal()
        data class LoadingFailed(val t: Throwable) : Internal()
    }
}

sealed class PlayerDetailsOutputEvent {
    data class OpenUrl(val url: String) : PlayerDetailsOutputEvent()
}

data class PlayerDetailsUiState(
    val scene: Scene,
    val data: PlayerDetailsUi?,
    val tabs: List<PlayerDetailsTab>,
    val selectedTab: PlayerDetailsTab,
    private val inputConsumer: InputConsumer<PlayerDetailsInput>,
) {
    fun refresh() = inputConsumer.proceed(PlayerDetailsInput.Ui.LoadContent)

    fun selectTab(tab: PlayerDetailsTab) = inputConsumer.proceed(PlayerDetailsInput.Ui.Action.TabSelect(tab))

    fun buyJersey() = inputConsumer.proceed(PlayerDetailsInput.Ui.Action.BuyJersey)

    fun openInstagram() = inputConsumer.proceed(PlayerDetailsInput.Ui.Action.OpenInstagram)
}
