/*
 * Shows a goal count beside a goal icon, inflating its layout binding straight into this view.
 * Callers set the icon background with setIconBackground, then call setData, which writes the
 * count label and picks the regular or own-goal drawable from isOwn.
 */
package origins.clubapp.lineups.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.lineups.R
import origins.clubapp.lineups.databinding.LineupsGoalViewBinding
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

class GoalsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    /**
     * With attachToRoot set to true, the inflated layout is attached to this ConstraintLayout as
     * soon as the binding is created.
     */
    private val bindings = LineupsGoalViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIconBackground(@DrawableRes backgroundResId: Int) {
        bindings.goal.setBackgroundResource(backgroundResId)
    }

    fun setData(isOwn: Boolean, amount: LabelClubApp) {
        with(bindings.amount) {
            setLabel(amount)
        }
        // Only the icon image changes here. A background set earlier through setIconBackground
        // stays as it was.
        @DrawableRes
        val logo =
            if (isOwn) R.drawable.match_center_ic_event_own_goal else R.drawable.match_center_ic_event_goal

        bindings.goal.setImageResource(logo)

    }
}
