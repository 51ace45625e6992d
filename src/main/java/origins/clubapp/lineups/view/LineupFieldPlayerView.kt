/*
 * Draws one player marker on the field: number, name, card, goal and own-goal counts, and a
 * substitution mark. The first init inflates the layout. The findViewById properties then run in
 * declaration order, so the inflate has to come first. Assigning player stores it and refreshes
 * the child views.
 */
package origins.clubapp.lineups.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.lineups.R
import origins.clubapp.shared.viewflow.lineups.models.FieldPlayerLineupUi

@SuppressLint("CustomViewStyleable")
class LineupFieldPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This block must stay above the findViewById properties. Lookups done before inflation would
     * find no views and fail on the non-null types.
     */
    init {
        inflate(context, R.layout.lineups_field_player_view, this)

    }

    private val number: TextView = findViewById(R.id.number)
    private val playerName: TextView = findViewById(R.id.playerName)
    private val card: ImageView = findViewById(R.id.card)
    private val goals: GoalsView = findViewById(R.id.goals)
    private val ownGoals: GoalsView = findViewById(R.id.ownGoals)
    private val substitution: ImageView = findViewById(R.id.substitution)

    /**
     * Both goal counters use the field icon background. It is set once here, not on every update.
     */
    init {
        ownGoals.setIconBackground(R.drawable.lineups_field_icon_bkg)
        goals.setIconBackground(R.drawable.lineups_field_icon_bkg)
    }


    /**
     * The setter refreshes the views even when the new value equals the current one.
     */
    var player: FieldPlayerLineupUi? = null
        set(value) {
            field = value
            updateUi(value)
        }

    private fun updateUi(value: FieldPlayerLineupUi?) {
        // A null value returns without clearing or hiding anything. The parent must hide the view
        // itself, as LineupsFieldView does.
        if (value == null) return

        number.setLabel(value.playerNumber)
        playerName.setLabel(value.playerName)

        card.isVisible = value.playerCards != null
        value.playerCards?.let { card.setImageResource(it.imageResId) }

        // isInvisible keeps the substitution icon's space when it is hidden, while ownGoals uses
        // isGone and gives its space up.
        substitution.isInvisible = !value.isSubstituted

        goals.isVisible = value.hasGoals
        // The label is written even when the counter is hidden, so it is already current when the
        // counter becomes visible.
        goals.setData(false, value.goalsAmountLabel)

        ownGoals.isGone = !value.hasOwnGoals
        ownGoals.setData(true, value.ownGoalsAmountLabel)
    }


}
