/*
 * View model of the album pager: it maps the store state into one page cell per photo, or none
 * while the album is null, and keeps the scene and starting index. Sharing takes two calls:
 * sharePhoto hands a photo to the store state, and shareImage publishes a photo entity with its
 * url as a Uri.
 */
package origins.clubapp.galleryalbumdetails.horizontal

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import origins.clubapp.galleryalbumdetails.cells.PhotoPageCell
import origins.clubapp.shared.domain.models.media.gallery.PhotoEntity
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewOutput
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewUiState
import origins.clubapp.shared.viewflow.gallery.models.PhotoUi

class GalleryAlbumHorizontalPreviewViewModel(
    albumPreviewStore: Store<GalleryAlbumHorizontalPreviewUiState, GalleryAlbumHorizontalPreviewOutput>,
) : Gaba3UiStateViewModel<GalleryAlbumHorizontalPreviewUi, GalleryAlbumHorizontalPreviewUiState, GalleryAlbumHorizontalPreviewOutput>(
    albumPreviewStore
) {
    private val shareImage = MutableLiveData<Pair<PhotoEntity?, Uri?>>()

    /**
     * The photo to share, with the address of its image.
     */
    val shareImageData: LiveData<Pair<PhotoEntity?, Uri?>> get() = shareImage

    /**
     * Only reaches the store state; shareImageData changes only when shareImage is called.
     */
    fun sharePhoto(photo: PhotoUi) = storeState.sharePhoto(photo)

    fun shareImage(photo: PhotoEntity) {
        // Uses setValue, so this must run on the main thread; Uri.parse does not check the url's
        // form.
        shareImage.value = photo to Uri.parse(photo.url)
    }

    override fun mapUi(state: GalleryAlbumHorizontalPreviewUiState) = GalleryAlbumHorizontalPreviewUi(
        scene = state.scene,
        album = state.album,
        cells = state.album?.photos.orEmpty().map { photo -> PhotoPageCell(photo) { state.photoClick(it.item) } },
        initialIndex = state.initialIndex,
    )
}
