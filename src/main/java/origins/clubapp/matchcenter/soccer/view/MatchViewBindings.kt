/*
 * Finds the match header's child views once and fills them from a HeaderStatsUISoccer whenever
 * match is assigned. Each update sets the names, scores and labels, loads both logos with a
 * placeholder and tints the status background. It also adjusts the title padding and resets the
 * goal list to a collapsed state of at most two goals per side. A toggle, shown only when a side
 * has more than two goals, switches between the collapsed and full lists and rotates its arrow.
 * MatchView reads the public view fields to animate them.
 */
package origins.clubapp.matchcenter.soccer.view

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.kotlin.extensions.dpToPx
import kotlin.math.max
import origins.clubapp.matchcenter.soccer.R
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.HeaderStatsUISoccer
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

/**
 * Per-side row cap in collapsed mode, and the goal count above which the toggle is shown.
 */
private const val GOALS_TO_SHOW_IN_COLLAPSING_MODE = 2

/**
 * The given view must already contain views with all the ids looked up below.
 */
class MatchViewBindings(private val view: View) {

    val competitionName: TextView
    val homeName: TextView
    val awayName: TextView
    val goalsContainer: GoalsContainer
    val awayLogo: ImageView
    val homeLogo: ImageView
    val homeScore: TextView
    val awayScore: TextView
    val penalty: TextView
    val statusInfo: TextView
    val statusTitle: TextView
    val titleContainer: View
    val statusContainer: LinearLayout

    /**
     * MatchView uses this view's left edge to work out how far the logos shift horizontally.
     */
    val start: View
    val liveMinute: TextView
    val showMore: ImageView
    val showMoreContainer: View
    val scoreDash: TextView

    init {
        competitionName = view.findViewById(R.id.competitionName)
        goalsContainer = view.findViewById(R.id.goalsContainer)
        homeName = view.findViewById(R.id.homeName)
        awayName = view.findViewById(R.id.awayName)
        homeLogo = view.findViewById(R.id.homeLogo)
        awayLogo = view.findViewById(R.id.awayLogo)
        homeScore = view.findViewById(R.id.homeScore)
        awayScore = view.findViewById(R.id.awayScore)
        statusInfo = view.findViewById(R.id.statusInfo)
        penalty = view.findViewById(R.id.penalty)
        statusTitle = view.findViewById(R.id.statusTitle)
        statusContainer = view.findViewById(R.id.statusContainer)
        titleContainer = view.findViewById(R.id.titleContainer)
        start = view.findViewById(R.id.start)
        liveMinute = view.findViewById(R.id.liveMinute)
        showMore = view.findViewById(R.id.showMore)
        showMoreContainer = view.findViewById(R.id.showMoreContainer)
        // The dash between the scores, which MatchView shows only near full progress.
        scoreDash = view.findViewById(R.id.dash)
    }

    /**
     * Every assignment rebuilds the UI, even for the same value.
     */
    var match: HeaderStatsUISoccer? = null
        set(value) {
            field = value
            updateUi()
        }

    private fun updateUi() {
        // Null returns early, so the previously bound content stays on screen.
        val matchInfo = match ?: return
        competitionName.setLabel(matchInfo.roundName)
        homeLogo.load(matchInfo.homeTeamLogo, R.drawable.common_team_placeholder)
        awayLogo.load(matchInfo.awayTeamLogo, R.drawable.common_team_placeholder)
        homeName.setLabel(matchInfo.homeTeamName)
        awayName.setLabel(matchInfo.awayTeamName)
        homeScore.setLabel(matchInfo.homeTeamScore)
        awayScore.setLabel(matchInfo.awayTeamScore)
        penalty.setLabel(matchInfo.penaltyScore)
        // Only visibility is set here; the minute text itself is set further down.
        liveMinute.visibility = if (matchInfo.isLive) View.VISIBLE else View.GONE
        statusContainer.apply {
            setBackgroundResource(R.drawable.matchcenter_status_view_bkg)
            // A colour resource from the model tints one shared background drawable, so one shape
            // serves every status.
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, matchInfo.matchInfoBgColor.colorResId)
            )
        }
        statusTitle.setLabel(matchInfo.matchStatus, withStyle = true)
        statusInfo.setLabel(matchInfo.matchInfo, withStyle = true)
        liveMinute.setLabel(matchInfo.matchMinute, withStyle = true)

        // When matchInfo is null or not visible, padding of 1dp top and 5dp bottom replaces the
        // info line's space; a visible line gets 0.
        val matchInfoTopMargin = if (matchInfo.matchInfo?.isVisible == true) 0
        else dpToPx(1, view.context).toInt()
        val matchInfoBottomMargin = if (matchInfo.matchInfo?.isVisible == true) 0
        else dpToPx(5, view.context).toInt()
        titleContainer.setPadding(
            titleContainer.paddingLeft,
            matchInfoTopMargin,
            titleContainer.paddingRight,
            matchInfoBottomMargin
        )

        val homeGoals = matchInfo.homeGoals
        val awayGoals = matchInfo.awayGoals
        // Example: 3 home and 1 away goal give 3, which exceeds 2, so the toggle shows while the
        // collapsed rows bind 2 and 1.
        val maxGoals = max(homeGoals.size, awayGoals.size)

        showMoreContainer.visibility = if (maxGoals > GOALS_TO_SHOW_IN_COLLAPSING_MODE) View.VISIBLE else View.GONE
        // Clears the previous match's expanded state and any arrow animation still running, so
        // each new match starts collapsed with the arrow at 0°.
        showMore.isSelected = false
        showMore.animate().cancel()
        showMore.rotation = 0f
        goalsContainer.goals = homeGoals.take(GOALS_TO_SHOW_IN_COLLAPSING_MODE) to awayGoals.take(
            GOALS_TO_SHOW_IN_COLLAPSING_MODE
        )
        // Replaced on every update, so it always holds the current match's full lists; selected
        // means expanded, so the first tap shows all goals and rotates the arrow to 180°.
        showMoreContainer.setOnClickListener {
            showMore.isSelected = !showMore.isSelected
            showGoals(homeGoals, awayGoals, !showMore.isSelected)
            val angle = if (showMore.isSelected) 180f else 0f
            showMore.animate().rotation(angle).start()
        }
    }

    /**
     * Picks the truncated or the full lists; GoalsContainer skips the rebuild when the resulting
     * pair equals the current one.
     */
    private fun showGoals(homePlayers: List<PlayerGoalUI>,
                          awayPlayers: List<PlayerGoalUI>,
                          isCollapsed: Boolean) {
        if (isCollapsed) {
            goalsContainer.goals = homePlayers.take(GOALS_TO_SHOW_IN_COLLAPSING_MODE) to
                    awayPlayers.take(GOALS_TO_SHOW_IN_COLLAPSING_MODE)
        } else {
            goalsContainer.goals = homePlayers to awayPlayers
        }
    }

}
