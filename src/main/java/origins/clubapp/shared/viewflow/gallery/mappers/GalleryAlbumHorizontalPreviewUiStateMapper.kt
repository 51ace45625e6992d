/*
 * Turns the pager's feature state into screen state, mapping the album through
 * AlbumHorizontalPreviewUiMapper and working out the starting page.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewInput
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewState
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewUiState

/**
 * For photos a, b, c and initialPhotoUrl b, indexOfFirst gives 1. A URL not in the album gives -1,
 * which is raised to 0, and no loaded album also gives 0.
 */
class GalleryAlbumHorizontalPreviewUiStateMapper(
    private val albumUiMapper: AlbumHorizontalPreviewUiMapper,
) {
    /**
     * The pager opens at the initial photo, or at the first when it is not in the album.
     */
    fun mapFrom(
        input: GalleryAlbumHorizontalPreviewState,
        inputConsumer: InputConsumer<GalleryAlbumHorizontalPreviewInput>,
    ) = GalleryAlbumHorizontalPreviewUiState(
        scene = input.scene,
        album = input.album?.let { albumUiMapper.mapFrom(it) },
        initialIndex = input.album?.photos?.indexOfFirst { it.url == input.initialPhotoUrl }?.coerceAtLeast(0) ?: 0,
        inputConsumer = inputConsumer,
    )
}
