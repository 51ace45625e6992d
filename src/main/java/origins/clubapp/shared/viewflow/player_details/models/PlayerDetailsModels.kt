/*
 * Holds the player screen's view models. PlayerDetailsUi carries the header and profile labels,
 * mainStats the headline figures, and stats the remaining figures grouped under a name.
 */
package origins.clubapp.shared.viewflow.player_details.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * The player screen: header (number, names, photo in roleIcon), profile rows, biography (HTML)
 * and the season statistics.
 */
data class PlayerDetailsUi(
    val id: String?,
    val firstname: LabelClubApp,
    val lastname: LabelClubApp,
    val fullname: LabelClubApp,
    val number: LabelClubApp,
    val role: LabelClubApp,
    val roleIcon: String?,
    val bio: String,
    val country: LabelClubApp,
    val birthDate: LabelClubApp,
    val height: LabelClubApp,
    val storeUrl: String?,
    val instagramUrl: String?,
    val mainStats: List<MainStatsUi>,
    val stats: List<StatsGroupUi>,
)

/**
 * One headline figure, as a title and value pair.
 */
data class MainStatsUi(val title: LabelClubApp, val value: LabelClubApp)

data class StatsGroupUi(val name: LabelClubApp, val stats: List<StatsUi>)

/**
 * A single statistic row; icon may be null.
 */
data class StatsUi(val name: LabelClubApp, val value: LabelClubApp, val icon: ImageKMM?)
