/*
 * Groups a scene, a title and the recycler cells to show into one data value.
 */
package origins.clubapp.galleryalbumdetails.vertical

import com.galvimex.components.adapter.recycler.data.Cell
import origins.clubapp.shared.viewflow.base.Scene

/**
 * Each item is a Cell of any data type, so one list can mix row kinds.
 */
data class GalleryAlbumVerticalPreviewUi(
    val scene: Scene,
    val title: String,
    val items: List<Cell<*>>,
)
