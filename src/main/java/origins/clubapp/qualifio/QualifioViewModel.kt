/*
 * Maps the store's QualifioUiState into a QualifioStateUi for the screen, turning each game into a
 * QualifioCell. A cell's click goes back through openGame to storeState. getData and openGame only
 * forward requests to storeState; state then comes back through mapUi.
 */
package origins.clubapp.qualifio

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.qualifio.cell.QualifioCell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.qualifio.QualifioFeatureOutput
import origins.clubapp.shared.viewflow.qualifio.QualifioUiState
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameType
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameUi

class QualifioViewModel(store: Store<QualifioUiState, QualifioFeatureOutput>) :
    Gaba3UiStateViewModel<QualifioViewModel.QualifioStateUi, QualifioUiState, QualifioFeatureOutput>(store) {

    override fun mapUi(state: QualifioUiState) = QualifioStateUi(
        scene = state.scene,
        title = state.title,
        games = state.games.mapTo(arrayListOf()) { data: QualifioGameUi ->
            QualifioCell(data.position, data) {
                openGame(data.id)
            }
        }
    )

    fun getData(gameType: QualifioGameType) {
        storeState.requestGames(gameType)
    }

    fun openGame(id: String) {
        storeState.openGame(id)
    }

    class QualifioStateUi(
        val scene: Scene,
        val title: String,
        val games: List<Cell<*>>
    )
}
