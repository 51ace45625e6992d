/*
 * Routes season screens (match center, player details, player filter and web pages) to nav-graph
 * actions through the inherited safeNavigate. Every ProfileNavigator call is delegated to
 * signInNav by Kotlin class delegation. Match center arguments come from the injected
 * MatchCenterBundler rather than from a fragment factory. Because the delegate is a separate
 * navigator, setNavigationContainerHolder must be called on this object so that both it and
 * signInNav get the same holder.
 */
package origins.clubapp.main.navigation

import com.galvimex.coreui.fragments.WebViewFragment
import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.profile.ProfileNavigator
import origins.clubapp.navigation.season.MatchCenterBundler
import origins.clubapp.navigation.season.SeasonNavigator
import origins.clubapp.player_details.PlayerDetailsFragment
import origins.clubapp.players.PlayersFilterDialogFragment
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin

class SeasonNavigatorImpl(
    private val signInNav: ProfileNavigator,
    private val matchCenterBundler: MatchCenterBundler,
) : NavigatorImpl(), SeasonNavigator, ProfileNavigator by signInNav {

    override fun openMatchCenter(matchId: String, isFutureMatch: Boolean, tab: String?) {
        safeNavigate {
            it.navigate(
                R.id.action_to_matchCenterFragment,
                matchCenterBundler.bundle(matchId, isFutureMatch, tab)
            )
        }
    }

    /**
     * Both player detail overloads use the same action. They differ only in whether the fragment
     * gets a full player entity or just its id.
     */
    override fun openPlayerDetails(player: KentikoPlayerEntity) {
        safeNavigate {
            it.navigate(
                R.id.action_seasonFragment_to_playerDetailsFragment,
                PlayerDetailsFragment.getArguments(player)
            )
        }
    }

    override fun openPlayerDetails(playerId: String) {
        safeNavigate {
            it.navigate(
                R.id.action_seasonFragment_to_playerDetailsFragment,
                PlayerDetailsFragment.getArguments(playerId)
            )
        }
    }

    override fun openPlayersFilter(scopeId: String) {
        safeNavigate {
            it.navigate(
                R.id.action_to_playerFilterDialog,
                PlayersFilterDialogFragment.buildParams(scopeId)
            )
        }
    }

    override fun openWebUrl(url: String, title: String) {
        safeNavigate {
            it.navigate(
                R.id.action_to_webViewFragment,
                WebViewFragment.getArguments(url, title)
            )
        }
    }

    /**
     * Shares the web view destination with openWebUrl and adds only the scheme to the arguments.
     */
    override fun openWebUrlWithScheme(url: String, title: String, scheme: String) {
        safeNavigate {
            it.navigate(
                R.id.action_to_webViewFragment,
                WebViewFragment.getArguments(url, title, scheme)
            )
        }
    }

    // There are different containers holders but they must be treated as one
    override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {
        super.setNavigationContainerHolder(navigationContainerHolder)
        // Without this forward, the delegated ProfileNavigator calls would run on signInNav
        // against whatever holder it had, not the one this navigator uses.
        signInNav.setNavigationContainerHolder(navigationContainerHolder)
    }
}
