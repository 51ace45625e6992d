/*
 * Shows cells in one horizontally scrolling row. The view sets itself up once in init as its own
 * RecyclerView, then only takes whole lists through setData, which hands them to a single
 * composite adapter.
 */
package origins.clubapp.newsui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration

/**
 * A horizontal row of news cells (articles, videos).
 */
class CarouselNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val cellsAdapter = CompositeAdapter()

    init {
        // The false flag keeps start-to-end order, so the first cell sits at the layout's start.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = cellsAdapter
        addItemDecoration(CompositeItemDecoration())
    }

    /**
     * A null list shows no cell.
     */
    fun setData(cells: List<Cell<*>>?) {
        cellsAdapter.submitList(cells.orEmpty())
    }
}
