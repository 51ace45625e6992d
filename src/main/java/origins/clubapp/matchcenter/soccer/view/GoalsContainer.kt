/*
 * Shows a match's goals as vertical rows, pairing the home goal and the away goal that share an
 * index. Assigning a new pair of goal lists triggers a rebuild. The number of rows is the size of
 * the longer list. Creating the rows is handed to generateViews, which gets a factory that adds a
 * full-width HeaderGoalsView and a binder that fills each row.
 */
package origins.clubapp.matchcenter.soccer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galvimex.kotlin.extensions.generateViews
import kotlin.math.max
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

class GoalsContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One params instance is shared by every row the factory adds: full width, height wrapping the
     * row's content.
     */
    private val childLayoutParams: LinearLayout.LayoutParams

    init {
        orientation = VERTICAL
        childLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Equality on the Pair compares the two lists, so assigning an equal pair skips the rebuild;
     * null yields zero rows.
     */
    var goals: Pair<List<PlayerGoalUI>, List<PlayerGoalUI>>? = null
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }

    private fun updateUI() {
        val homeGoalsCount = goals?.first?.size ?: 0
        val awayGoalsCount = goals?.second?.size ?: 0
        // Example: 3 home goals and 1 away goal give 3 rows, and rows 1 and 2 bind only the home
        // side.
        generateViews(this, max(homeGoalsCount, awayGoalsCount), { parent ->
            parent.addView(HeaderGoalsView(context), childLayoutParams)
        }) { index, view ->
            val goalsView = view as HeaderGoalsView
            val homeGoal = goals?.first?.getOrNull(index)
            val awayGoal = goals?.second?.getOrNull(index)
            // getOrNull gives null past the end of the shorter list, so that side of the row is
            // not bound.
            if (homeGoal != null) {
                goalsView.bindHomeGoal(homeGoal)
            }
            if (awayGoal != null) {
                goalsView.bindAwayGoal(awayGoal)
            }
        }
    }

}
