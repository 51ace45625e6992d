/*
 * Home albums block: a title, a more link that returns the whole block data, and a pager of album
 * cells with a page indicator. Its id is built from the category id by StaticIds. Each bind
 * rebuilds the album cells from data.galleries, and tapping one calls onAlbumClick with that
 * album.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeAlbumItemCellBinding
import origins.clubapp.home.databinding.HomeAlbumsCellBinding
import origins.clubapp.shared.viewflow.home.model.HomeAlbumUi
import origins.clubapp.shared.viewflow.home.model.HomeGalleriesUi

/**
 * The albums block: a pager of the category's latest albums and a link to all of them.
 */
class AlbumsCell(
    galleriesData: HomeGalleriesUi,
    val onAlbumClick: (HomeAlbumUi) -> Unit,
    val onViewAlbumsClick: (HomeGalleriesUi) -> Unit,
) : HomeCell<HomeGalleriesUi>(StaticIds.buildAlbumsSectionId(galleriesData.categoryId), galleriesData, R.layout.home_albums_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView.getViewBinding(HomeAlbumsCellBinding::bind)) {
            categoryName.setLabel(data.title, true)
            more.setOnClickListener { onViewAlbumsClick(data) }
            // Created on the first bind of this view and reused afterwards, including when another
            // AlbumsCell is bound into the same recycled view.
            val adapter = albumsPager.adapter as? CompositeAdapter ?: CompositeAdapter().also { albumsPager.adapter = it }
            adapter.submitList(data.galleries.map { album -> AlbumItemCell(album) { onAlbumClick(it.item) } })
            pageIndicator.setViewPager(albumsPager)
        }
    }

    /**
     * Private and nested, so only AlbumsCell builds these; each is keyed by its album id.
     */
    private class AlbumItemCell(album: HomeAlbumUi, onClick: (ClickItem<HomeAlbumUi>) -> Unit) :
        HomeCell<HomeAlbumUi>(album.id, album, R.layout.home_album_item_cell, onClick) {
        override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder.itemView.getViewBinding(HomeAlbumItemCellBinding::bind)) {
                image.centerCrop(data.imageUrl, R.drawable.gallery_photo_placeholder_rect)
                title.setLabel(data.title, true)
            }
        }
    }
}
