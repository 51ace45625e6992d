/*
 * State, inputs, events and UI state of the match stats tab. The tab loads nothing itself:
 * NewContent brings the match from outside, and a refresh only asks the match centre to reload.
 */
package origins.clubapp.shared.viewflow.stats

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.stats.models.StatsItemUi

data class StatsState(
    val scene: Scene,
    val defaultNoDataErrorMsg: StringKMM,
    val data: SoccerMatchEntity? = null,
)

sealed class StatsInput {
    sealed class Ui : StatsInput() {
        data class NewContent(val data: SoccerMatchEntity) : Ui()
        object Refresh : Ui()
    }
}

sealed class StatsOutputEvent {
    /**
     * Asks the match centre to load the match again.
     */
    object LoadDataEvent : StatsOutputEvent()
}

data class StatsUiState(
    val scene: Scene,
    val defaultNoDataErrorMsg: StringKMM,
    val items: List<StatsItemUi>,
    private val inputConsumer: InputConsumer<StatsInput>,
) {
    /**
     * StatsFeature answers Refresh with LoadDataEvent and leaves the state unchanged.
     */
    fun refresh() = inputConsumer.proceed(StatsInput.Ui.Refresh)
}
