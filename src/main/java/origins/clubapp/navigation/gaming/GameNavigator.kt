package origins.clubapp.navigation.gaming

import origins.clubapp.navigation.base.Navigator
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameType

/**
 * The games: the quiz hub of a game type, and the trivia.
 */
interface GameNavigator : Navigator {
    fun openQualifio(gameType: QualifioGameType)

    fun openTrivia()
}
