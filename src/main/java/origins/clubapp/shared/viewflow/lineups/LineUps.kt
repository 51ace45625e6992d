/*
 * Carries the line-ups screen's inputs and the UI state built for it. The UI state's two actions
 * only forward an input to the consumer it holds, and the feature's reduce turns those inputs into
 * a new state and a load command.
 */
package origins.clubapp.shared.viewflow.lineups

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.data.soccer.lineup.LineUpEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.lineups.models.FieldPlayerLineupUi
import origins.clubapp.shared.viewflow.lineups.models.LineUpTeam
import origins.clubapp.shared.viewflow.lineups.models.LineUpTeamUi

/**
 * LoadContent and SelectTeam come from the UI state below; NewContent and LoadingFailed are
 * dispatched by LoadLineUps.
 */
sealed class LineUpsInput {
    object LoadContent : LineUpsInput()
    /**
     * A null data ends in an empty scene.
     */
    data class NewContent(val data: LineUpEntity?) : LineUpsInput()
    data class LoadingFailed(val t: Throwable) : LineUpsInput()
    data class SelectTeam(val team: LineUpTeam) : LineUpsInput()
}

/**
 * The selected team's starting players on the field, its formation and coach, and its bench.
 */
data class LineUpUiState(
    val scene: Scene,
    val defaultNoDataErrorMsg: StringKMM,
    val teams: List<LineUpTeamUi>,
    val fieldPlayers: List<FieldPlayerLineupUi>,
    val formation: LabelClubApp,
    val coach: LabelClubApp,
    val substitutes: List<LabelClubApp>,
    private val inputConsumer: InputConsumer<LineUpsInput>,
) {
    fun refresh() = inputConsumer.proceed(LineUpsInput.LoadContent)

    fun selectTeam(team: LineUpTeam) = inputConsumer.proceed(LineUpsInput.SelectTeam(team))
}
