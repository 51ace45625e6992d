/*
 * Header row of the standings table, with fixed 12 dp top and bottom padding and its own
 * background drawable. Setting round changes the title of the team column.
 */
package origins.clubapp.matchui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvimex.kotlin.extensions.dpToPx
import origins.clubapp.matchui.R
import origins.clubapp.matchui.databinding.StandingsHeaderViewBinding

class StandingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = StandingsHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val vertPadding = 12.dpToPx(context).toInt()
        val bottomPadding = 12.dpToPx(context).toInt()
        setPadding(paddingLeft, vertPadding, paddingRight, bottomPadding)
        setBackgroundResource(R.drawable.standings_header_bkg)
    }

    var round: String? = null
        set(value) {
            field = value
            // A null or empty round falls back to the standings_team_name string, so "" and null
            // both show the default title.
            binding.team.text = round?.takeIf { it.isNotEmpty() } ?: context?.getString(R.string.standings_team_name)
        }
}
