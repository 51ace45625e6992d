/*
 * Album pager screen model: scene, album or null, one page cell per photo, and the starting page
 * index.
 */
package origins.clubapp.galleryalbumdetails.horizontal

import com.galvimex.components.adapter.recycler.data.Cell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.gallery.models.AlbumHorizontalUi

data class GalleryAlbumHorizontalPreviewUi(
    val scene: Scene,
    val album: AlbumHorizontalUi?,
    val cells: List<Cell<*>>,
    val initialIndex: Int,
)
