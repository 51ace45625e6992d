/*
 * Maps the mosaic preview state to its UI state. It keeps the scene and input consumer and
 * converts the album through the vertical album mapper.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewInput
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewState
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewUiState

class GalleryAlbumVerticalPreviewUiStateMapper(
    private val albumUiMapper: AlbumVerticalPreviewUiMapper,
) {
    /**
     * A null album in the state stays null in the UI state, and the album mapper is not called for
     * it.
     */
    fun mapFrom(
        input: GalleryAlbumVerticalPreviewState,
        inputConsumer: InputConsumer<GalleryAlbumVerticalPreviewInput>,
    ) = GalleryAlbumVerticalPreviewUiState(
        scene = input.scene,
        album = input.album?.let { albumUiMapper.mapFrom(it) },
        inputConsumer = inputConsumer,
    )
}
