package origins.clubapp.home.cells

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The placeholder a block shows while it loads its first content.
 */
class HomeSectionLoaderCell(id: String, @LayoutRes layoutRes: Int) : HomeCell<Int>(id, layoutRes, layoutRes) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
