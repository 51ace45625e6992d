/*
 * Places player markers across a field area using each player's relative coordinates. Setting a
 * different lineups list reuses the existing child markers, adds more when the list is longer, and
 * hides any extra ones. onLayout then centres each child that has a player at a point derived from
 * xFieldPlace and yFieldPlace.
 */
package origins.clubapp.lineups.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.galvimex.kotlin.extensions.dpToPx
import origins.clubapp.shared.viewflow.lineups.models.FieldPlayerLineupUi

class LineupsFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var lineups: List<FieldPlayerLineupUi> = emptyList()
        set(value) {
            // List equality compares the elements, so assigning an equal list skips the refill.
            if (field != value) {
                field = value
                fillData(value)
            }
        }

    /**
     * The passed bounds are ignored and the view's own width and height are used. Child sizes come
     * from the measuredWidth and measuredHeight set during measuring.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        val sectionWidth = width
        val sectionHeight = height
        // Each player is centred on its relative field place, counted from the far corner
        children.forEach {
            if (it is LineupFieldPlayerView && it.player != null) {
                // For example, with a height of 1000 and a yFieldPlace of 0.25, centerY is 750.
                // With a width of 400 and an xFieldPlace of 0.25, centerX is 300. A place of 0
                // maps to the right or bottom edge, and 1 maps to the left or top edge.
                val centerY = (sectionHeight * (1 - it.player!!.yFieldPlace)).toInt()
                val centerX = (sectionWidth * (1 - it.player!!.xFieldPlace)).toInt()

                // Integer halving drops a pixel on odd sizes: a marker 121 wide is laid out 120
                // wide.
                val halfWidth = it.measuredWidth / 2
                val halfHeight = it.measuredHeight / 2
                it.layout(
                    centerX - halfWidth,
                    centerY - halfHeight,
                    centerX + halfWidth,
                    centerY + halfHeight
                )
            }

        }
    }

    private fun fillData(value: List<FieldPlayerLineupUi>) {
        // The children are only ever added to, never removed. After the list shrinks, the extra
        // markers stay attached but hidden.
        if (value.size > childCount) {
            // Each marker is a fixed square of 120dp, converted to pixels once per fill.
            val size = 120f.dpToPx(context).toInt()

            repeat(value.size - childCount) {
                addView(
                    LineupFieldPlayerView(context).apply {
                        id = View.generateViewId()
                        layoutParams = LayoutParams(size, size)
                    }
                )
            }
        }

        // Every child is cast to LineupFieldPlayerView. Children past the end of the list get null
        // from getOrNull and are hidden by the next line.
        children.forEachIndexed { i, child ->
            (child as LineupFieldPlayerView).apply {
                player = value.getOrNull(i)
                child.isVisible = player != null
            }
        }
    }
}
