/*
 * Holds the state, inputs and UI state of the match-centre standings screen. The state keeps the
 * scene, the match and team ids, and the season and competition ids, which start as null.
 * UpdateSeasonId carries both of those ids. The UI state's refresh and cancelLoading each send one
 * input through the InputConsumer.
 */
package origins.clubapp.shared.viewflow.matchcenterstandings

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import origins.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.standings.models.StandingsUI

/**
 * entity is the group of the table that holds the club.
 */
data class MatchCenterStandingsState(
    val scene: Scene,
    val matchId: String,
    val teamId: String,
    val seasonId: String? = null,
    val competitionId: String? = null,
    val entity: SoccerStandingGroupEntity? = null,
)

sealed class MatchCenterStandingsInput {
    sealed class Ui : MatchCenterStandingsInput() {
        object LoadContent : Ui()
        /**
         * Carries standings by division and may be null, whereas the state's entity is a single
         * SoccerStandingGroupEntity.
         */
        data class NewContent(val data: SoccerStandingsByDivisionEntity?) : Ui()
        object CancelLoading : Ui()
    }

    sealed class Internal : MatchCenterStandingsInput() {
        data class LoadingFailed(val t: Throwable) : Internal()
        /**
         * Both ids are nullable, so this input can report that either id is missing.
         */
        data class UpdateSeasonId(val competitionId: String?, val seasonId: String?) : Internal()
    }
}

data class MatchCenterStandingsUiState(
    val scene: Scene,
    val data: StandingsUI?,
    val defaultNoDataErrorMsg: StringKMM,
    private val inputConsumer: InputConsumer<MatchCenterStandingsInput>,
) {
    /**
     * LoadContent is an object, so repeated refreshes send the same instance.
     */
    fun refresh() = inputConsumer.proceed(MatchCenterStandingsInput.Ui.LoadContent)

    fun cancelLoading() = inputConsumer.proceed(MatchCenterStandingsInput.Ui.CancelLoading)
}
