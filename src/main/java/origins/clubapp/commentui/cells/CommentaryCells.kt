/*
 * Defines three recycler cells for commentary lines that bind the same CommentaryUI fields and
 * differ only in layout and binding class. Each takes its id from the item, has no click handler
 * and hides the icon view when the item has no icon.
 */
package origins.clubapp.commentui.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.commentui.R
import origins.clubapp.commentui.databinding.CommentaryAwayViewBinding
import origins.clubapp.commentui.databinding.CommentaryCommonViewBinding
import origins.clubapp.commentui.databinding.CommentaryHomeViewBinding
import origins.clubapp.shared.viewflow.commentary.models.CommentaryUI

/**
 * A commentary line of the home team, drawn on its side.
 */
class CommentaryHomeCell(item: CommentaryUI, decoration: CellDecoration<Cell<*>>?) :
    Cell<CommentaryUI>(item.id, item, R.layout.commentary_home_view, null, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(CommentaryHomeViewBinding::bind)
        binding.minute.setLabel(data.mins, true)
        binding.title.setLabel(data.title, true)
        binding.description.setLabel(data.description, true)
        // The image is set only when there is an icon, but visibility is set on every bind, so a
        // recycled holder never keeps the previous line's icon.
        data.icon?.let { binding.icon.setImageResource(it.imageResId) }
        binding.icon.visibility = if (data.icon != null) android.view.View.VISIBLE else android.view.View.GONE
    }
}

/**
 * A commentary line of the away team, drawn on its side.
 */
class CommentaryAwayCell(item: CommentaryUI, decoration: CellDecoration<Cell<*>>?) :
    Cell<CommentaryUI>(item.id, item, R.layout.commentary_away_view, null, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(CommentaryAwayViewBinding::bind)
        binding.minute.setLabel(data.mins, true)
        binding.title.setLabel(data.title, true)
        binding.description.setLabel(data.description, true)
        // Visibility is reset on every bind for the same reason as in the home cell.
        data.icon?.let { binding.icon.setImageResource(it.imageResId) }
        binding.icon.visibility = if (data.icon != null) android.view.View.VISIBLE else android.view.View.GONE
    }
}

/**
 * A commentary line about the whole match (kick-off, half time, line-ups).
 */
class CommentaryCommonCell(item: CommentaryUI, decoration: CellDecoration<Cell<*>>?) :
    Cell<CommentaryUI>(item.id, item, R.layout.commentary_common_view, null, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(CommentaryCommonViewBinding::bind)
        binding.minute.setLabel(data.mins, true)
        binding.title.setLabel(data.title, true)
        binding.description.setLabel(data.description, true)
        // Visibility is reset on every bind for the same reason as in the home cell.
        data.icon?.let { binding.icon.setImageResource(it.imageResId) }
        binding.icon.visibility = if (data.icon != null) android.view.View.VISIBLE else android.view.View.GONE
    }
}
