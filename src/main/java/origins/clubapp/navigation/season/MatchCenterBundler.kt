package origins.clubapp.navigation.season

import android.os.Bundle

/**
 * Builds the arguments of the match centre of the app's sport.
 */
interface MatchCenterBundler {
    fun bundle(matchId: String, isFutureMatch: Boolean, tab: String?): Bundle
}
