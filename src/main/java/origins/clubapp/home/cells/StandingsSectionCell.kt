/*
 * Shows the club's league standings card in the home feed: the main team's rank, points and
 * win/draw/loss record fill the top of the layout, and two secondary team rows are filled by one
 * shared helper. The "view more" button is shown or removed from the layout according to the data,
 * and its clicks go to the supplied callback.
 */
package origins.clubapp.home.cells

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeStandingsCellBinding
import origins.clubapp.home.databinding.HomeStandingsSecondaryTeamBinding
import origins.clubapp.shared.viewflow.home.model.HomeStandingsUi
import origins.clubapp.shared.viewflow.home.model.TeamStandingsUi

/**
 * The id is the fixed string "standings", so only one standings card can be told apart from other
 * cells by id.
 */
class StandingsSectionCell(
    data: HomeStandingsUi,
    val viewMoreClick: () -> Unit,
) :
    HomeCell<HomeStandingsUi>(
        id = "standings",
        data = data,
        layoutId = R.layout.home_standings_cell,
    ) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: HomeStandingsCellBinding =
            holder.itemView.getViewBinding(HomeStandingsCellBinding::bind)
        with(binding) {
            rank.setLabel(data.mainTeam.rank)
            points.setLabel(data.mainTeam.points)
            matchesPlayed.setLabel(data.mainTeam.matchPlayed)
            wins.setLabel(data.mainTeam.matchesWon)
            draws.setLabel(data.mainTeam.matchesDrawn)
            loses.setLabel(data.mainTeam.matchesLost)
            // The icon image is only replaced when an icon exists, so a recycled view may still
            // hold an old image; the visibility step below hides it in that case.
            data.mainTeam.rankEvolutionIcon?.let { rankChangeIcon.setImageResource(it.imageResId) }

            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the stats beside
            // it stay in place whether or not the rank changed.
            rankChangeIcon.visibility = data.mainTeam.rankEvolutionIcon
                ?.let { View.VISIBLE } ?: View.INVISIBLE

            bindTeamStandings(standings1, data.teamA)
            bindTeamStandings(standings2, data.teamB)
            // GONE removes the button's space entirely when it is hidden.
            viewMore.visibility =
                if (data.isOpenStandingsButtonVisible) View.VISIBLE else View.GONE
            // Setting the listener on every bind replaces any listener left from an earlier bind
            // of a recycled view.
            viewMore.setOnClickListener {
                viewMoreClick()
            }
        }
    }

    /**
     * A null standingsUi is allowed: every label and the logo receive null, and the rank-change
     * icon ends up INVISIBLE.
     */
    private fun bindTeamStandings(
        teamBinding: HomeStandingsSecondaryTeamBinding,
        standingsUi: TeamStandingsUi?
    ) {
        with(teamBinding) {
            teamName.setLabel(standingsUi?.teamName)
            logo.load(standingsUi?.teamLogo)
            rank.setLabel(standingsUi?.rank)
            points.setLabel(standingsUi?.points)
            standingsUi?.rankEvolutionIcon?.let {
                rankChangeIcon.setImageResource(it.imageResId)
            }
            rankChangeIcon.visibility =
                if (standingsUi?.rankEvolutionIcon == null) View.INVISIBLE else View.VISIBLE
        }
    }
}
