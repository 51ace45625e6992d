package origins.clubapp.shared.viewflow.gallery.albumdetails.vertical

import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.viewflow.base.Scene

/**
 * One album shown as a mosaic of its photos.
 */
data class GalleryAlbumVerticalPreviewState(
    val scene: Scene,
    val albumId: String,
    val album: GalleryEntity? = null,
)
