/*
 * One row of the standings table, bound from a StandingsItemUi. Each assignment to standings
 * refreshes the whole row through updateUI. Assigning null returns early and leaves the previous
 * content on screen. Padding is applied once in init.
 */
package origins.clubapp.matchui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.kotlin.extensions.dpToPx
import origins.clubapp.matchui.R
import origins.clubapp.matchui.databinding.StandingsItemViewBinding
import origins.clubapp.shared.viewflow.standings.models.StandingsItemUi

class StandingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = StandingsItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val horPadding = 15.dpToPx(context).toInt()
        val vertPadding = 12.dpToPx(context).toInt()
        // Left padding is 15 dp and vertical padding is 12 dp, while the existing right padding is
        // kept.
        setPadding(horPadding, vertPadding, paddingRight, vertPadding)
    }

    var standings: StandingsItemUi? = null
        set(value) {
            field = value
            updateUI()
        }

    private fun updateUI() {
        val standings = standings ?: return
        // The background changes only when the state flips: selected rows get the highlight
        // drawable if none is set yet, and unselected rows drop any background they have.
        if (standings.isSelected) {
            if (background == null) setBackgroundResource(R.drawable.standings_item_selected_bkg)
        } else if (background != null) {
            background = null
        }

        // The image is set only when both the evolution and its resource id are present.
        // Visibility below depends on evolution alone.
        standings.evolution?.imageResId?.let {
            binding.evolution.setImageResource(it)
        }
        binding.evolution.visibility = if (standings.evolution != null) View.VISIBLE else View.GONE

        // The team label's line limit comes from the model, so each row can allow a different
        // number of lines for its name.
        binding.team.maxLines = standings.teamDisplayLinesCount
        binding.team.setLabel(standings.teamName, true)
        binding.difference.setLabel(standings.goalsDiff, true)
        binding.lost.setLabel(standings.matchesLost, true)
        binding.won.setLabel(standings.matchesWon, true)
        binding.drawn.setLabel(standings.matchesDrawn, true)
        binding.played.setLabel(standings.matchesPlayed, true)
        binding.points.setLabel(standings.points, true)
        binding.rank.setLabel(standings.rank, true)
        // The model's placeholder drawable is passed along with the team logo.
        binding.logo.load(standings.teamLogo, standings.placeholder.imageResId)
    }
}
