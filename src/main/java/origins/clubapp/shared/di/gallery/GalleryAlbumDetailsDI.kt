/*
 * Builds the vertical and horizontal preview stores for one album. Both load through the same
 * Kentico repository and report to the same analytics manager. The mappers are getter properties,
 * so every read assembles a new chain: a PhotoUiMapper feeds each album mapper, which in turn
 * feeds the state mapper used in toStore. Each provide call builds a fresh feature, analytics
 * mapper and UI mapper chain, so the two stores share no mapping objects.
 */
package origins.clubapp.shared.di.gallery

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewFeature
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewOutput
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewUiState
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewFeature
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewOutput
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewUiState
import origins.clubapp.shared.viewflow.gallery.mappers.AlbumHorizontalPreviewUiMapper
import origins.clubapp.shared.viewflow.gallery.mappers.AlbumVerticalPreviewUiMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumHorizontalPreviewAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumHorizontalPreviewUiStateMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumVerticalPreviewAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumVerticalPreviewUiStateMapper
import origins.clubapp.shared.viewflow.gallery.mappers.PhotoUiMapper

class GalleryAlbumDetailsDI(
    private val albumId: String,
    private val initialPhotoUrl: String?,
    private val kenticoRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val textStyleProvider: TextStyleResourceProvider,
    private val localeManager: LocaleManager,
) {

    /**
     * This is a getter, not a stored value, so each access constructs a new PhotoUiMapper. Both
     * album getters below read it, so the vertical and horizontal chains each get their own
     * instance.
     */
    private val photoUiMapper get() = PhotoUiMapper(textStyleProvider = textStyleProvider)
    private val albumVerticalUiMapper get() = AlbumVerticalPreviewUiMapper(photoUiMapper = photoUiMapper)
    private val verticalUiMapper get() = GalleryAlbumVerticalPreviewUiStateMapper(albumVerticalUiMapper)
    /**
     * Only the horizontal chain needs localeManager, and it takes the text style provider directly
     * as well as through the photo mapper.
     */
    private val albumHorizontalUiMapper
        get() = AlbumHorizontalPreviewUiMapper(
            photoUiMapper = photoUiMapper,
            textStyleProvider = textStyleProvider,
            localeManager = localeManager,
        )
    private val horizontalUiStateMapper
        get() = GalleryAlbumHorizontalPreviewUiStateMapper(
            albumHorizontalUiMapper,
        )

    /**
     * Starts from the album id alone. The toStore lambda passes the feature's state to the mapper
     * as input and the store's input consumer as inputConsumer.
     */
    fun provideAlbumVerticalPreviewStore(): Store<GalleryAlbumVerticalPreviewUiState, GalleryAlbumVerticalPreviewOutput> {
        // One mapper instance is shared by every mapping of this store
        val uiMapper = verticalUiMapper
        return GalleryAlbumVerticalPreviewFeature(
            repository = kenticoRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = GalleryAlbumVerticalPreviewAnalyticsMapper(),
        )
            .start(GalleryAlbumVerticalPreviewFeature.initialState(albumId))
            .toStore { input, vm ->
                uiMapper.mapFrom(
                    input = vm,
                    inputConsumer = input,
                )
            }
    }

    /**
     * Unlike the vertical store, the initial state also gets initialPhotoUrl, which may be null.
     * albumId is the same value for both stores built by one instance.
     */
    fun provideAlbumHorizontalPreviewStore(): Store<GalleryAlbumHorizontalPreviewUiState, GalleryAlbumHorizontalPreviewOutput> {
        // One mapper instance is shared by every mapping of this store
        val uiStateMapper = horizontalUiStateMapper
        return GalleryAlbumHorizontalPreviewFeature(
            repository = kenticoRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = GalleryAlbumHorizontalPreviewAnalyticsMapper(),
        )
            .start(GalleryAlbumHorizontalPreviewFeature.initialState(albumId, initialPhotoUrl))
            .toStore { consumer, state ->
                uiStateMapper.mapFrom(
                    input = state,
                    inputConsumer = consumer,
                )
            }
    }
}
