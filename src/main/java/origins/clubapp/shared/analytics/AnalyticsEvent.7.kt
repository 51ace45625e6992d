package origins.clubapp.shared.analytics

import origins.clubapp.shared.viewflow.lineups.LineUpsState
import origins.clubapp.shared.viewflow.matchcenter.basket.MatchCenterStateBasket
import origins.clubapp.shared.viewflow.matchcenter.basket.models.MatchCenterTabBasket
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsState
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsTab
import origins.clubapp.shared.viewflow.schedule.ScheduleState
import origins.clubapp.shared.viewflow.season.models.SeasonFilterType

/**
 * Sealed, so a `when` over events can be exhaustive; a new subtype breaks such `when` expressions
 * until they handle it.
 */
sealed class AnalyticsEvent {

    sealed class Qualifio : AnalyticsEvent() {

        /**
         * Let us know when user opens game
         */
        data class OpenGame(val id: String) : Qualifio()

        /**
         * Let us know when user requests games from qualifio
         */
        data class RequestGames(val type: String) : Qualifio()

    }

    /**
     * Reset is a single shared instance with no payload.
     */
    sealed class ResetPassword : AnalyticsEvent() {

        /**
         * Let us know when user resets password
         */
        object Reset : ResetPassword()
    }

    sealed class Season : AnalyticsEvent() {
        // match center

        sealed class MatchCenterTabSelected : Season() {
            /**
             * Basket and Soccer are separate subtypes because each sport has its own tab and state
             * types.
             */
            data class Basket(
                val tab: MatchCenterTabBasket,
                val state: MatchCenterStateBasket
            ) : MatchCenterTabSelected()

            data class Soccer(
                val tab: MatchCenterTabSoccer,
                val state: MatchCenterStateSoccer
            ) : MatchCenterTabSelected()
        }

        data class MatchCenterLineupsTabSelect(
            val teamName: String,
            val state: LineUpsState
        ) : Season()

        // player details

        data class PlayerBuyJersey(val state: PlayerDetailsState) : Season()

        data class PlayerOpenInstagram(val state: PlayerDetailsState) : Season()

        data class PlayerTabSelect(
            val tab: PlayerDetailsTab,
            val state: PlayerDetailsState
        ) : Season()

        // schedule

        data class ScheduleFilter(val state: ScheduleState) : Season()

        /**
         * The filter is nullable, so handlers must accept a selection with no filter value.
         */
        data class ScheduleFilterSelected(
            val filter: SeasonFilterType?,
            val state: ScheduleState
        ) : Season()
    }
}
