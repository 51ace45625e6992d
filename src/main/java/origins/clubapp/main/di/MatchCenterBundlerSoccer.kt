/*
 * Builds the soccer match centre's argument bundle by delegating to
 * MatchCenterFragment.getArguments, so tab names must be MatchCenterTabSoccer names.
 */
package origins.clubapp.main.di

import android.os.Bundle
import origins.clubapp.matchcenter.soccer.MatchCenterFragment
import origins.clubapp.navigation.season.MatchCenterBundler

/**
 * The soccer match centre's arguments.
 */
class MatchCenterBundlerSoccer : MatchCenterBundler {
    override fun bundle(matchId: String, isFutureMatch: Boolean, tab: String?): Bundle =
        MatchCenterFragment.getArguments(matchId, isFutureMatch, tab)
}
