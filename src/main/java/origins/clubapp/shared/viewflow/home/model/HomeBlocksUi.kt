/*
 * Plain UI models that the home mappers fill and HomeBlockUi wraps: sponsors, ads, the results
 * calendar, galleries, gaming blocks and standings. They carry ready-to-show labels, images and
 * URLs and hold no behaviour.
 */
package origins.clubapp.shared.viewflow.home.model

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

/**
 * Both fields are nullable. HomeMotmMapper builds one even without a sponsor, leaving both null.
 */
data class SponsorUi(val url: String?, val image: String?)

/**
 * An ad always has an image; its link may be absent.
 */
data class HomeAdsUi(val image: String, val url: String?)

/**
 * The results calendar: one entry per day, [selectedPosition] the day it opens on.
 */
data class HomeCalendarUi(
    val title: LabelClubApp,
    val days: List<DayInfoUi>,
    val selectedPosition: Int?,
    val noEvents: LabelClubApp,
)

/**
 * One calendar day. match is null on a day without a match.
 */
data class DayInfoUi(
    val date: String,
    val day: LabelClubApp,
    val dayName: LabelClubApp,
    val month: LabelClubApp,
    val match: MatchUI?,
)

data class HomeAlbumUi(val id: String, val title: LabelClubApp, val imageUrl: String)

/**
 * categoryId is nullable, so the block can exist without a category to open.
 */
data class HomeGalleriesUi(val categoryId: String?, val title: LabelClubApp, val galleries: List<HomeAlbumUi>)

/**
 * The predictor block; the countdown runs to [targetDate] (ms) while [isCountdownVisible].
 */
data class HomePredictorUi(
    val backgroundImage: String,
    val sponsor: SponsorUi,
    val targetDate: Long,
    val statusTitle: LabelClubApp,
    val buttonTitle: LabelClubApp,
    val sponsorTitle: LabelClubApp,
    val isCountdownVisible: Boolean,
)

/**
 * The man-of-the-match block, shown like the predictor's.
 */
data class HomeMotmUi(
    val backgroundImage: String,
    val sponsor: SponsorUi,
    val targetDate: Long,
    val statusTitle: LabelClubApp,
    val buttonTitle: LabelClubApp,
    val sponsorTitle: LabelClubApp,
    val isCountdownVisible: Boolean,
)

/**
 * Trivia requires a background string and has no id.
 */
data class HomeTriviaUi(
    val backgroundImageUrl: String,
    val triviaLogo: ImageKMM,
    val title: LabelClubApp,
    val buttonText: LabelClubApp,
)

/**
 * Unlike trivia, the quiz background may be null and the block carries an id.
 */
data class HomeQualifioUi(
    val id: String,
    val backgroundImageUrl: String?,
    val logo: ImageKMM,
    val title: LabelClubApp,
    val buttonText: LabelClubApp,
)

/**
 * The club's standings row and its two neighbours.
 */
data class HomeStandingsUi(
    val mainTeam: MainTeamStandingsUi,
    val teamA: TeamStandingsUi?,
    val teamB: TeamStandingsUi?,
    val isOpenStandingsButtonVisible: Boolean,
)

/**
 * The club's row carries the full record (played, won, drawn, lost), while neighbours carry only
 * rank and points.
 */
data class MainTeamStandingsUi(
    val id: String,
    val name: LabelClubApp,
    val logoUrl: String?,
    val rank: LabelClubApp,
    val rankEvolutionIcon: ImageKMM?,
    val points: LabelClubApp,
    val matchPlayed: LabelClubApp,
    val matchesWon: LabelClubApp,
    val matchesDrawn: LabelClubApp,
    val matchesLost: LabelClubApp,
)

/**
 * A neighbour's row; the rank evolution icon is null when there is none to show.
 */
data class TeamStandingsUi(
    val id: String,
    val teamName: LabelClubApp,
    val teamLogo: String?,
    val rank: LabelClubApp,
    val rankEvolutionIcon: ImageKMM?,
    val points: LabelClubApp,
)
