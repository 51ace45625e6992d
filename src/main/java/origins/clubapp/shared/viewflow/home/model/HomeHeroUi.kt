/*
 * Models the home screen's hero slot as exactly one of four states: a live match, an upcoming
 * match, a finished match or a media item. Each state is a thin wrapper holding its own immutable
 * payload of labels, image URLs, goal lists and sponsors. Callers branch on the wrapper and read
 * its payload.
 */
package origins.clubapp.shared.viewflow.home.model

import com.galvimex.rooibos.Swift
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

@Swift
sealed class HomeHeroUi {
    data class LiveMatch(val ui: LiveMatchUi): HomeHeroUi()
    data class PreMatch(val ui: PreMatchUi): HomeHeroUi()
    data class Media(val ui: MediaUi): HomeHeroUi()
    data class PostMatch(val ui: PostMatchUi): HomeHeroUi()

    @Swift
    data class LiveMatchUi(
        val id: String,
        val backgroundImageUrl: String?,
        val category: LabelClubApp,

        val homeTeamName: LabelClubApp,
        val homeTeamLogo: String?,

        val awayTeamName: LabelClubApp,
        val awayTeamLogo: String?,

        val matchTime: LabelClubApp,
        val homeScore: LabelClubApp,
        val awayScore: LabelClubApp,

        val homeGoals: List<PlayerGoalUI>,
        val hasHomeMoreGoals: Boolean,
        val awayGoals: List<PlayerGoalUI>,
        val hasAwayMoreGoals: Boolean,

        val penaltyScore: LabelClubApp,
        val predictorLabel: LabelClubApp?,
        val sponsors: List<SponsorUi>
    )

    /**
     * Holds the match date both as a display label and as a raw Long, so code can compare or
     * compute with the time without parsing the label.
     */
    @Swift
    data class PreMatchUi(
        val id: String,
        val backgroundImageUrl: String?,

        val homeTeamName: LabelClubApp,
        val homeTeamLogo: String?,

        val awayTeamName: LabelClubApp,
        val awayTeamLogo: String?,

        val matchDate: LabelClubApp,
        val matchDateUtc: Long,
        val moreLabel: LabelClubApp,
        val sponsors: List<SponsorUi>,
    )

    /**
     * Has the same shape as LiveMatchUi, except that matchDate replaces matchTime and moreLabel is
     * added.
     */
    @Swift
    data class PostMatchUi(
        val id: String,
        val backgroundImageUrl: String?,
        val category: LabelClubApp,

        val homeTeamName: LabelClubApp,
        val homeTeamLogo: String?,

        val awayTeamName: LabelClubApp,
        val awayTeamLogo: String?,

        val matchDate: LabelClubApp,
        val homeScore: LabelClubApp,
        val awayScore: LabelClubApp,

        val homeGoals: List<PlayerGoalUI>,
        val hasHomeMoreGoals: Boolean,
        val awayGoals: List<PlayerGoalUI>,
        val hasAwayMoreGoals: Boolean,

        val penaltyScore: LabelClubApp,
        val moreLabel: LabelClubApp,
        val predictorLabel: LabelClubApp?,
        val sponsors: List<SponsorUi>
    )

    @Swift
    data class MediaUi(
        val id: String,
        val backgroundImageUrl: String?,
        val categoryName: LabelClubApp,
        val title: LabelClubApp,
        val moreLabel: LabelClubApp,
        val sponsors: List<SponsorUi>,
        val contentType: Type
    ) {
        // Nested inside MediaUi, so outside code refers to it as HomeHeroUi.MediaUi.Type.
        @Swift
        enum class Type {
            ARTICLE, VIDEO, GALLERY
        }
    }
}
