package origins.clubapp.navigation.season

import origins.clubapp.navigation.profile.ProfileNavigator
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity

/**
 * The season's routes: the match centre of a match (opening on a tab by its name), a player's
 * details, the squad filter of the season screen's scope, web pages; and the sign-in routes.
 */
interface SeasonNavigator : ProfileNavigator {
    fun openMatchCenter(matchId: String, isFutureMatch: Boolean, tab: String?)

    fun openPlayerDetails(player: KentikoPlayerEntity)

    fun openPlayerDetails(playerId: String)

    fun openPlayersFilter(scopeId: String)

    fun openWebUrl(url: String, title: String)

    fun openWebUrlWithScheme(url: String, title: String, scheme: String)
}
