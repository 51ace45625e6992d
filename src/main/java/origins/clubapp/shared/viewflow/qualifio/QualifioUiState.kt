/*
 * Exposes the hub's scene, title and rows to the screen and turns its two actions into inputs
 * pushed to the consumer; openGame takes the id of a QualifioGameUi row.
 */
package origins.clubapp.shared.viewflow.qualifio

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameType
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameUi

data class QualifioUiState(
    val scene: Scene,
    val title: String,
    val games: List<QualifioGameUi>,
    private val input: InputConsumer<QualifioInput>,
) {
    fun requestGames(type: QualifioGameType) = input.proceed(QualifioInput.RequestGames(type))

    fun openGame(id: String) = input.proceed(QualifioInput.OpenGame(id))
}
