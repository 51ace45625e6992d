package origins.clubapp.shared.viewflow.versus.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

sealed class VersusItemUi {
    data class Info(
        val wins: LabelClubApp,
        val winsTitle: LabelClubApp,
        val draws: LabelClubApp,
        val drawsTitle: LabelClubApp,
        val losses: LabelClubApp,
        val lossesTitle: LabelClubApp,
    ) : VersusItemUi()

    data class Title(val text: LabelClubApp) : VersusItemUi()

    data class Match(val match: MatchUI) : VersusItemUi()
}
