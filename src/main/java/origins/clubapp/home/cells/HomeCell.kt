package origins.clubapp.home.cells

import androidx.annotation.LayoutRes
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A home row: its id tells blocks apart, its layout is its view type.
 */
abstract class HomeCell<T>(
    id: Any?,
    data: T,
    @LayoutRes layoutId: Int,
    clickListener: ((ClickItem<T>) -> Unit)? = null,
    decoration: CellDecoration<Cell<*>>? = null,
) : Cell<T>(id, data, layoutId, clickListener, decoration)
