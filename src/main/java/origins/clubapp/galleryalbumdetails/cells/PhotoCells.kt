/*
 * Three cells that each show one album photo: a tall and a square tile for the album mosaic, and a
 * full page for the album's pager. Each one uses the photo url as its cell id and binds a single
 * image view. The tiles go through centerCrop with a placeholder matching their shape, while the
 * page goes through load with the tall placeholder.
 */
package origins.clubapp.galleryalbumdetails.cells

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.load
import origins.clubapp.galleryalbumdetails.R
import origins.clubapp.shared.viewflow.gallery.models.PhotoUi

/**
 * A tall photo of an album's mosaic.
 */
class PhotoPreviewRectCell(
    data: PhotoUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<PhotoUi>) -> Unit,
) : Cell<PhotoUi>(data.url, data, R.layout.gallery_photo_rect_cell, click, decoration) {
    /**
     * data.url is also the cell id, so two photos with the same url in one list get the same id.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) =
        holder.itemView.findViewById<ImageView>(R.id.galleryPhotoImage).centerCrop(data.url, R.drawable.gallery_photo_placeholder_rect)
}

/**
 * A square photo of an album's mosaic.
 */
class PhotoPreviewSquareCell(
    data: PhotoUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<PhotoUi>) -> Unit,
) : Cell<PhotoUi>(data.url, data, R.layout.gallery_photo_square_cell, click, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) =
        holder.itemView.findViewById<ImageView>(R.id.galleryPhotoImage).centerCrop(data.url, R.drawable.gallery_photo_placeholder_square)
}

/**
 * One page of an album's pager, the whole photo shown.
 */
class PhotoPageCell(
    data: PhotoUi,
    click: (ClickItem<PhotoUi>) -> Unit,
) : Cell<PhotoUi>(data.url, data, R.layout.gallery_photo_page_cell, click) {
    /**
     * Built without a decoration, unlike the two tiles, and reuses the rect placeholder.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) =
        holder.itemView.findViewById<ImageView>(R.id.galleryPhotoImage).load(data.url, R.drawable.gallery_photo_placeholder_rect)
}
