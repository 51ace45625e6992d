/*
 * Supplies ViewPager pages that are plain centred TextViews, one per StandingsUI entry, each
 * showing that entry's title resolved with the container's context. Assigning data replaces the
 * whole list and notifies the pager at once.
 */
package origins.clubapp.standings.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import origins.clubapp.shared.viewflow.standings.models.StandingsUI

/**
 * The table titles (home, total, away) the standings screen pages through.
 */
class TitlePagerAdapter : PagerAdapter() {

    var data: MutableList<StandingsUI> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        TextView(container.context).apply {
            gravity = Gravity.CENTER
            text = data[position].title.getString(context)
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * POSITION_NONE reports every page as changed, so after notifyDataSetChanged the pager
     * destroys and recreates all pages and titles follow a new list even at unchanged positions.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
