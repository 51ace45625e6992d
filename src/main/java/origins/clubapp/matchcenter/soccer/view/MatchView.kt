/*
 * Match header that inflates its layout, passes match data to MatchViewBindings and animates
 * toward a compact toolbar form through transform(progress). At progress 0 no view is moved. As
 * progress grows, the logos and scores slide vertically by one shared offset and horizontally in
 * mirrored directions. The name, competition, status, goal, show-more and penalty views fade out
 * by progress 1/3, and the score dash appears from 0.9. If the view has no size yet, transform
 * defers itself until the next layout change.
 */
package origins.clubapp.matchcenter.soccer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvimex.kotlin.extensions.dpToPx
import origins.clubapp.matchcenter.soccer.R
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.HeaderStatsUISoccer

class MatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built after inflate, so the children it looks up already exist.
     */
    private val bindings: MatchViewBindings

    init {
        inflate(context, R.layout.match_center_header_view, this)
        bindings = MatchViewBindings(this)
    }

    /**
     * Unlike GoalsContainer.goals, every assignment is forwarded and rebinds, even for an equal
     * value.
     */
    var match: HeaderStatsUISoccer? = null
        set(value) {
            field = value
            bindings.match = value
        }

    private val toolbarHeight: Float get() = context.resources.getDimension(R.dimen.toolbar_height)

    /**
     * 8.7dp converted to pixels on each read, added to the vertical offset.
     */
    private val toolbarArrowPadding: Float get() = dpToPx(8.7f, context)

    fun transform(progress: Float) {
        //In case view is not laid out - we need to wait for layout to transform
        if (width == 0 || height == 0) {
            // Laid out with no pending layout means the size really is zero, so waiting would not
            // help; otherwise a layout pass is still coming.
            if (isLaidOut && !isLayoutRequested) {
                // Laid out with no size (collapsed or hidden): there is nothing to transform.
                return
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before re-entering, so the listener runs once; transform then
                        // runs again with the same progress and its zero-size checks.
                        v.removeOnLayoutChangeListener(this)
                        transform(progress)
                    }
                })
            }
            return
        }

        val score = bindings.scoreDash
        // The dash stays invisible rather than gone, so it keeps its space while hidden.
        score.visibility = if (progress >= 0.9) View.VISIBLE else View.INVISIBLE

        val homeLogo: View = bindings.homeLogo
        val translateY = getTranslationToToolbar(homeLogo, progress)
        // The difference is halved in integer arithmetic before scaling: start.left 41 and logo
        // width 20 give 10, so progress 0.5 shifts the logo by 5px.
        var translateX = (bindings.start.left - homeLogo.width) / 2 * progress
        translateLogos(homeLogo, bindings.awayLogo, score, translateY, translateX)

        // The same integer halving, measured from the dash's left edge, sets the horizontal shift
        // of the score texts.
        translateX = (score.left - score.width - bindings.homeScore.width) / 2 * progress
        translateLogos(bindings.homeScore, bindings.awayScore, score, translateY, translateX)

        // Alpha falls linearly: 1 at progress 0, 0.4 at 0.2, 0 at 1/3, and negative beyond.
        val alpha = 1f - progress * 3
        bindings.let {
            it.homeName.alpha = alpha
            it.awayName.alpha = alpha
            it.competitionName.alpha = alpha
            it.statusContainer.alpha = alpha
            it.goalsContainer.alpha = alpha
            it.showMoreContainer.alpha = alpha
            it.penalty.alpha = alpha
        }
    }

    /**
     * The away view gets the negated X, so the two sides mirror each other; the centre view moves
     * only vertically.
     */
    private fun translateLogos(
        homeLogo: View,
        awayLogo: View,
        score: View,
        translateY: Float,
        translateX: Float
    ) {
        homeLogo.run {
            translationX = translateX
            translationY = translateY
        }
        awayLogo.run {
            translationX = -translateX
            translationY = translateY
        }
        score.translationY = translateY
    }

    private fun getTranslationToToolbar(view: View, progress: Float): Float {
        // Distance from the view's vertical centre to a point based on the toolbar, scaled by
        // progress; e.g. height 300, toolbar 56, top 0, view 100..160 gives (300 - 28 - 130 +
        // padding) * progress.
        return (height - (toolbarHeight - top) / 2 - (view.top + view.bottom) / 2 + toolbarArrowPadding) * progress
    }
}
