/*
 * Drives the photo-by-photo album screen. LoadContent is queued at start and sent again on
 * refresh; it swaps the scene and launches a repository load whose results come back as Internal
 * inputs, which reduce folds into the state. produceEvent turns photo taps and shares into outputs
 * for the host. Every Ui input is reported to analytics against the state as it was before the
 * input.
 */
package origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal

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
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumHorizontalPreviewAnalyticsMapper

/**
 * One album photo by photo; it loads at start. A photo opens full screen, or is shared.
 */
class GalleryAlbumHorizontalPreviewFeature(
    private val repository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: GalleryAlbumHorizontalPreviewAnalyticsMapper,
) : Feature<GalleryAlbumHorizontalPreviewState, GalleryAlbumHorizontalPreviewOutput, GalleryAlbumHorizontalPreviewInput>() {

    companion object {
        /**
         * Names the load command; every LoadContent issues its command under this same key.
         */
        private val KEY_LOAD = toGabaKey("gallery_album_horizontal_feature.key_load")

        /**
         * The album is null and the scene INITIAL until the first NewContent arrives.
         */
        fun initialState(albumId: String, initialPhotoUrl: String?) =
            GalleryAlbumHorizontalPreviewState(scene = Scene.INITIAL, albumId = albumId, initialPhotoUrl = initialPhotoUrl)
    }

    override fun initialInputs(state: GalleryAlbumHorizontalPreviewState): List<GalleryAlbumHorizontalPreviewInput> =
        listOf(GalleryAlbumHorizontalPreviewInput.Ui.LoadContent)

    /**
     * PhotoClick passes its URL on without checking it. SharePhoto needs the PhotoEntity from the
     * loaded album, so it yields null when no album is loaded yet or the URL is unknown.
     */
    override fun produceEvent(state: GalleryAlbumHorizontalPreviewState, input: GalleryAlbumHorizontalPreviewInput) = when (input) {
        is GalleryAlbumHorizontalPreviewInput.Ui.PhotoClick -> GalleryAlbumHorizontalPreviewOutput.OpenPhoto(input.url)
        is GalleryAlbumHorizontalPreviewInput.Ui.SharePhoto -> state.album?.photos?.find { it.url == input.url }
            ?.let { GalleryAlbumHorizontalPreviewOutput.SharePhoto(it) }
        else -> null
    }

    override fun reduce(
        state: GalleryAlbumHorizontalPreviewState,
        input: GalleryAlbumHorizontalPreviewInput,
    ): Next2<GalleryAlbumHorizontalPreviewState, GalleryAlbumHorizontalPreviewInput> {
        if (input is GalleryAlbumHorizontalPreviewInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        // NewContent keeps the album even when it has no photos, choosing EMPTY for zero photos
        // and DATA otherwise. PhotoClick and SharePhoto leave the state unchanged.
        return when (input) {
            // useCache is false when the scene handed over by handleLoad3 already has content, for
            // example a refresh over photos already shown.
            GalleryAlbumHorizontalPreviewInput.Ui.LoadContent -> handleLoad3(state.scene, state) { scene ->
                next(state.copy(scene = scene), loadAlbum(state.albumId, useCache = !scene.hasContent))
            }
            is GalleryAlbumHorizontalPreviewInput.Internal.NewContent ->
                next(state.copy(scene = if (input.album.photos.isEmpty()) Scene.EMPTY else Scene.DATA, album = input.album))
            is GalleryAlbumHorizontalPreviewInput.Internal.LoadingFailed ->
                handleError3(state.scene, state) { next(state.copy(scene = it)) }
            else -> next(state)
        }
    }

    /**
     * Because catch comes after onEach, a failure while emitting NewContent also becomes
     * LoadingFailed, and the flow stops after the first failure.
     */
    private fun loadAlbum(albumId: String, useCache: Boolean): GabaCmd<GalleryAlbumHorizontalPreviewInput> =
        cmd(KEY_LOAD) { scope, output ->
            repository.getGallery(albumId)
                .toFlow(useCache)
                .onEach { output(GalleryAlbumHorizontalPreviewInput.Internal.NewContent(it.data)) }
                .catch { output(GalleryAlbumHorizontalPreviewInput.Internal.LoadingFailed(it)) }
                .launchIn(scope)
        }
}
