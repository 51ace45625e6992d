/*
 * Opens game screens: a Qualifio game goes through a navigation action inside the base class's
 * safeNavigate, with the game type as its argument.
 */
package origins.clubapp.main.navigation

import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.gaming.GameNavigator
import origins.clubapp.qualifio.QualifioFragment
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameType

class GameNavigatorImpl : NavigatorImpl(), GameNavigator {
    override fun openQualifio(gameType: QualifioGameType) {
        safeNavigate {
            // The fragment receives the enum constant's name as a String, not the enum itself.
            val arguments = QualifioFragment.getArguments(gameType.name)
            navigate(R.id.action_to_qualifioFragment, arguments)
        }
    }

    override fun openTrivia() {
    }
}
