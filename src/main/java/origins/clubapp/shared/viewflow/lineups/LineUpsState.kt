/*
 * Holds the line-ups screen's state, which LineUpsFeature reduces and LineUpUiStateMapper maps for
 * the UI.
 */
package origins.clubapp.shared.viewflow.lineups

import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.data.soccer.lineup.LineUpEntity
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.lineups.models.LineUpTeam

/**
 * The home team is shown until a SelectTeam arrives.
 */
data class LineUpsState(
    val scene: Scene,
    val matchId: String,
    val isFutureMatch: Boolean,
    val defaultNoDataErrorMsg: StringKMM,
    val data: LineUpEntity? = null,
    val selectedTeam: LineUpTeam = LineUpTeam.HOME,
)
