package origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal

import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.viewflow.base.Scene

/**
 * One album shown photo by photo, starting at [initialPhotoUrl] (the first photo when null).
 */
data class GalleryAlbumHorizontalPreviewState(
    val scene: Scene,
    val albumId: String,
    val initialPhotoUrl: String?,
    val album: GalleryEntity? = null,
)
