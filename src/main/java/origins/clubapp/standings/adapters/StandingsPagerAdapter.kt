/*
 * Keeps one ViewPager2 page per standings entry and gives each page a stable id built from its
 * position and standings type. It also remembers each created page fragment by position.
 */
package origins.clubapp.standings.adapters

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import origins.clubapp.shared.viewflow.standings.models.StandingsUI
import origins.clubapp.standings.ScrollToCurrentTeamListener
import origins.clubapp.standings.StandingsPagerFragment

class StandingsPagerAdapter(
    fm: FragmentManager,
    lc: Lifecycle
) : FragmentStateAdapter(fm, lc) {

    /**
     * Filled only in createFragment. getItem returns null for positions whose fragment has not
     * been created yet.
     */
    private val items = SparseArray<ScrollToCurrentTeamListener>()

    var data: List<StandingsUI> = mutableListOf()
        set(value) {
            (field as MutableList<StandingsUI>).clear()
            (field as MutableList<StandingsUI>).addAll(value)
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // The mask keeps a negative hash from sign-extending into the position bits. For example,
        // position 1 with hash -1 gives 0x1FFFFFFFF.
        val typeHash = data[position].standingsType.hashCode().toLong() and 0xffffffffL
        return (position.toLong() shl 32) or typeHash
    }

    override fun containsItem(itemId: Long): Boolean {
        // Recomputes the id of every current position, so the cost grows linearly with the size of
        // data.
        return data.indices.any { getItemId(it) == itemId }
    }

    fun getItem(position: Int) = items[position]

    override fun createFragment(position: Int): Fragment {
        val item = data[position]
        return StandingsPagerFragment.newInstance(item.standingsType).apply {
            items.put(position, this)
        }
    }
}
