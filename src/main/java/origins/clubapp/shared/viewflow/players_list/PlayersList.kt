/*
 * Declares the squad list's state, inputs, outputs and view state. PlayersListState keeps every
 * loaded player, and the selected filter is applied only when PlayersListUiStateMapper builds the
 * view items. The view calls PlayersListUiState, which forwards inputs to PlayersListFeature.
 */
package origins.clubapp.shared.viewflow.players_list

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterType
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterUi
import origins.clubapp.shared.viewflow.players_list.models.PlayerUi

/**
 * filter holds All followed by one entry per role. players is the unfiltered list from the last
 * load and stays empty until the first NewContent.
 */
data class PlayersListState(
    val scene: Scene,
    val filter: List<PlayerFilterType>,
    val selectedFilter: PlayerFilterType,
    val players: List<KentikoPlayerEntity> = emptyList(),
)

sealed class PlayersListInput {
    sealed class Ui : PlayersListInput() {
        object LoadContent : Ui()
        /**
         * Dispatched by LoadPlayers with the full list on each emission, even though it sits under
         * Ui.
         */
        data class NewContent(val players: List<KentikoPlayerEntity>) : Ui()
        /**
         * ScrollToTop and HideFilter leave the state unchanged and only yield the matching output
         * event.
         */
        object ScrollToTop : Ui()
        object HideFilter : Ui()

        sealed class Action : Ui() {
            /**
             * Carries only the id; the feature looks it up among the loaded players.
             */
            data class PlayerClick(val playerId: String) : Action()
            object OpenFilter : Action()
            data class SelectFilter(val filter: PlayerFilterType) : Action()
        }
    }

    sealed class Internal : PlayersListInput() {
        data class LoadingFailed(val t: Throwable) : Internal()
    }
}

sealed class PlayersListOutputEvent {
    data class OpenPlayerDetails(val player: KentikoPlayerEntity) : PlayersListOutputEvent()
    object OpenPlayerFilter : PlayersListOutputEvent()
    object ScrollToTop : PlayersListOutputEvent()
    object HideFilter : PlayersListOutputEvent()
}

/**
 * items are the players of the selected filter.
 */
data class PlayersListUiState(
    val scene: Scene,
    val items: List<PlayerUi>,
    val filter: List<PlayerFilterUi>,
    val selectedFilter: PlayerFilterUi?,
    private val inputConsumer: InputConsumer<PlayersListInput>,
) {
    fun refresh() = inputConsumer.proceed(PlayersListInput.Ui.LoadContent)

    fun playerClick(player: PlayerUi) = inputConsumer.proceed(PlayersListInput.Ui.Action.PlayerClick(player.id))

    fun openFilter() = inputConsumer.proceed(PlayersListInput.Ui.Action.OpenFilter)

    /**
     * Sends two inputs in order: the filter changes first, then HideFilter asks the view to close
     * the filter.
     */
    fun selectFilter(filter: PlayerFilterUi) {
        inputConsumer.proceed(PlayersListInput.Ui.Action.SelectFilter(filter.filterType))
        inputConsumer.proceed(PlayersListInput.Ui.HideFilter)
    }

    fun hideFilter() = inputConsumer.proceed(PlayersListInput.Ui.HideFilter)
}
