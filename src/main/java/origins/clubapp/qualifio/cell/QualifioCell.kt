/*
 * Binds one Qualifio game to a list row. It reuses a view binding cached on the item view, puts
 * the image on the left or right by adapter position, sets the title and description labels, and
 * routes card clicks to the supplied callback.
 */
package origins.clubapp.qualifio.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.qualifio.R
import origins.clubapp.qualifio.databinding.QualifioCellBinding
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameUi

class QualifioCell(
    position: Int,
    data: QualifioGameUi,
    val qualifioBtnClick: () -> Unit
) : Cell<QualifioGameUi>(data.image, data, R.layout.qualifio_cell) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached on the item view so it is only created once
        val tag = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            QualifioCellBinding.bind(itemView).also {
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            // Assumes that any binding stored under this tag id on this view is a
            // QualifioCellBinding; any other type here makes the cast throw.
            tag as QualifioCellBinding
        }
        with(binding) {
            // Rows alternate by adapter position. Positions 0, 2, 4 show the left image and 1, 3,
            // 5 the right. The unused image view is GONE so it takes no space.
            if (position % 2 == 0) {
                imageLeft.visibility = View.VISIBLE
                imageLeft.centerCrop(data.image, R.drawable.gallery_photo_placeholder_square)
                imageRight.visibility = View.GONE
            } else {
                imageLeft.visibility = View.GONE
                imageRight.visibility = View.VISIBLE
                imageRight.centerCrop(data.image, R.drawable.gallery_photo_placeholder_square)
            }
            title.setLabel(data.titleLabel)
            description.setLabel(data.description)

            // The listener is replaced on every bind, so a recycled view calls the callback of the
            // cell now bound to it.
            cardView.setOnClickListener {
                qualifioBtnClick()
            }
        }
    }
}
