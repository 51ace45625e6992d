/*
 * Inflates its row layout into itself on construction and fills either side from a PlayerGoalUI:
 * the icon from the goal's icon resource, then the player name and time as labels. A side that is
 * never bound keeps what the layout shows, so a row can carry a single goal or one of each side.
 */
package origins.clubapp.matchcenter.soccer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.matchcenter.soccer.databinding.MatchCenterHeaderGoalsViewBinding
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

/**
 * One row of the header's scorers: a home goal on the left, an away goal on the right.
 */
class HeaderGoalsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = MatchCenterHeaderGoalsViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindHomeGoal(goal: PlayerGoalUI) {
        binding.homeGoalImage.setImageResource(goal.icon.imageResId)
        binding.homePlayerName.setLabel(goal.playerName, true)
        binding.homeGoalTime.setLabel(goal.time, true)
    }

    fun bindAwayGoal(goal: PlayerGoalUI) {
        binding.awayGoalImage.setImageResource(goal.icon.imageResId)
        binding.awayPlayerName.setLabel(goal.playerName, true)
        binding.awayGoalTime.setLabel(goal.time, true)
    }
}
