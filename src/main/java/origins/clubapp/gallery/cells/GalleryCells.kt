/*
 * Two list cells for the gallery screens: one fills a category row with its image, name, album
 * count and latest album title, the other fills an album row with its image, title and info. Each
 * passes its data's id, its row layout and the owner's click callback to the Cell base, then looks
 * its views up by id and fills them in onBind. The category cell also takes a second callback that
 * gets only the latest album's id, separate from the row click.
 */
package origins.clubapp.gallery.cells

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.main.R
import origins.clubapp.shared.viewflow.gallery.models.AlbumUi
import origins.clubapp.shared.viewflow.gallery.models.GalleryCategoryUi

/**
 * An album category; its latest album's title opens that album.
 */
class GalleryCategoryCell(
    data: GalleryCategoryUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<GalleryCategoryUi>) -> Unit,
    private val albumClick: (String) -> Unit,
) : Cell<GalleryCategoryUi>(data.id, data, R.layout.gallery_category_cell, click, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.galleryCategoryImage).centerCrop(data.imageUrl, R.drawable.gallery_category_placeholder)
        view.findViewById<TextView>(R.id.galleryCategoryName).setLabel(data.name, true)
        view.findViewById<TextView>(R.id.galleryCategoryCount).setLabel(data.albumsCount, true)
        view.findViewById<TextView>(R.id.galleryCategoryLastAlbum).apply {
            setLabel(data.lastAlbumTitle, true)
            // The listener is replaced on every bind, so a recycled row reports this cell's album;
            // when lastAlbumId is null the tap does nothing and albumClick is not called.
            setOnClickListener { data.lastAlbumId?.let(albumClick) }
        }
    }
}

/**
 * An album of a category's list.
 */
class GalleryAlbumCell(
    data: AlbumUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<AlbumUi>) -> Unit,
) : Cell<AlbumUi>(data.id, data, R.layout.news_media_list_item_cell, click, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // The album row reuses the news media list item layout, which is why its views carry
        // newsItem ids.
        view.findViewById<ImageView>(R.id.newsItemImage).centerCrop(data.imageUrl, R.drawable.gallery_photo_placeholder_rect)
        view.findViewById<TextView>(R.id.newsItemTitle).setLabel(data.title, true)
        view.findViewById<TextView>(R.id.newsItemInfo).setLabel(data.info, true)
    }
}
