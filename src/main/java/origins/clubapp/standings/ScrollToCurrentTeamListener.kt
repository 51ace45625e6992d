package origins.clubapp.standings

/**
 * A table page that can bring the club's row into view.
 */
interface ScrollToCurrentTeamListener {
    fun scrollToCurrentTeam()
}
