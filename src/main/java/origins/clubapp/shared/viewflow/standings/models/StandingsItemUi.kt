/*
 * Holds one team row of a standings table, with each statistic already formatted as a label for
 * direct display.
 */
package origins.clubapp.shared.viewflow.standings.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * teamId identifies the team apart from its display name, and isSelected flags the row. teamLogo
 * and evolution may be null, but placeholder is always required.
 */
data class StandingsItemUi(
    val rank: LabelClubApp,
    val teamId: String,
    val teamName: LabelClubApp,
    val teamDisplayLinesCount: Int,
    val teamLogo: String?,
    val matchesPlayed: LabelClubApp,
    val points: LabelClubApp,
    val matchesWon: LabelClubApp,
    val matchesDrawn: LabelClubApp,
    val matchesLost: LabelClubApp,
    val goalsDiff: LabelClubApp,
    val evolution: ImageKMM?,
    val isSelected: Boolean,
    val placeholder: ImageKMM
) : StandingsCommonItemUi()
