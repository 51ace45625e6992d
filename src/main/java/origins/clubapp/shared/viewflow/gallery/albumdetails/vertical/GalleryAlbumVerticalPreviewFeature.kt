/*
 * Drives the album mosaic screen, and nothing happens at start. The screen's Refresh swaps the
 * scene and launches a repository load whose results come back as Internal inputs, which reduce
 * folds into the state. A photo tap becomes an OpenPhoto output carrying this album's id. Every Ui
 * input is reported to analytics against the state as it was before the input.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.vertical

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cmd
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.handleError3
import origins.clubapp.shared.viewflow.base.handleLoad3
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumVerticalPreviewAnalyticsMapper

/**
 * One album's photos as a mosaic; it loads on Refresh. A photo opens the album's pager at it.
 */
class GalleryAlbumVerticalPreviewFeature(
    private val repository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: GalleryAlbumVerticalPreviewAnalyticsMapper,
) : Feature<GalleryAlbumVerticalPreviewState, GalleryAlbumVerticalPreviewOutput, GalleryAlbumVerticalPreviewInput>() {

    companion object {
        /**
         * Names the load command; every Refresh issues its command under this key.
         */
        private val KEY_LOAD = toGabaKey("gallery_album_vertical_feature.key_load")

        fun initialState(albumId: String) = GalleryAlbumVerticalPreviewState(scene = Scene.INITIAL, albumId = albumId)
    }

    /**
     * The list is empty, so the album loads only once the screen calls refresh.
     */
    override fun initialInputs(state: GalleryAlbumVerticalPreviewState): List<GalleryAlbumVerticalPreviewInput> = emptyList()

    /**
     * OpenPhoto pairs the album id with the tapped URL, the two values
     * GalleryAlbumHorizontalPreviewFeature.initialState takes. The URL is not checked against the
     * album.
     */
    override fun produceEvent(state: GalleryAlbumVerticalPreviewState, input: GalleryAlbumVerticalPreviewInput) = when (input) {
        is GalleryAlbumVerticalPreviewInput.Ui.PhotoClick -> GalleryAlbumVerticalPreviewOutput.OpenPhoto(state.albumId, input.url)
        else -> null
    }

    override fun reduce(
        state: GalleryAlbumVerticalPreviewState,
        input: GalleryAlbumVerticalPreviewInput,
    ): Next2<GalleryAlbumVerticalPreviewState, GalleryAlbumVerticalPreviewInput> {
        if (input is GalleryAlbumVerticalPreviewInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        // NewContent keeps the album even with no photos, picking EMPTY for zero photos and DATA
        // otherwise. PhotoClick leaves the state alone.
        return when (input) {
            // useCache is false when the scene handed over by handleLoad3 already has content, as
            // on a second refresh.
            GalleryAlbumVerticalPreviewInput.Ui.Refresh -> handleLoad3(state.scene, state) { scene ->
                next(state.copy(scene = scene), loadAlbum(state.albumId, useCache = !scene.hasContent))
            }
            is GalleryAlbumVerticalPreviewInput.Internal.NewContent ->
                next(state.copy(scene = if (input.album.photos.isEmpty()) Scene.EMPTY else Scene.DATA, album = input.album))
            is GalleryAlbumVerticalPreviewInput.Internal.LoadingFailed ->
                handleError3(state.scene, state) { next(state.copy(scene = it)) }
            else -> next(state)
        }
    }

    /**
     * With catch after onEach, errors raised while emitting also become LoadingFailed, and the
     * flow stops after the first failure.
     */
    private fun loadAlbum(albumId: String, useCache: Boolean): GabaCmd<GalleryAlbumVerticalPreviewInput> =
        cmd(KEY_LOAD) { scope, output ->
            repository.getGallery(albumId)
                .toFlow(useCache)
                .onEach { output(GalleryAlbumVerticalPreviewInput.Internal.NewContent(it.data)) }
                .catch { output(GalleryAlbumVerticalPreviewInput.Internal.LoadingFailed(it)) }
                .launchIn(scope)
        }
}
