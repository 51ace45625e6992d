/*
 * Builds the mosaic's album model: the title as it is, and every photo mapped through
 * PhotoUiMapper in the same order.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.viewflow.gallery.models.AlbumVerticalUi

class AlbumVerticalPreviewUiMapper(
    private val photoUiMapper: PhotoUiMapper,
) {
    fun mapFrom(album: GalleryEntity) = AlbumVerticalUi(
        title = album.title,
        photos = album.photos.map { photoUiMapper.mapFrom(it) },
    )
}
