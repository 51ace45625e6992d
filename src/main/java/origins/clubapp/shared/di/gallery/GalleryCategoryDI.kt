/*
 * Builds the album list store for one gallery category. The feature loads albums through the
 * Kentico repository, holds the preference repository for the order choice and reports through
 * analytics. Its state goes through GalleryAlbumListUiMapper, which combines per-album mapping
 * with order mapping. The mapper properties are getters, so each read builds new AlbumUiMapper and
 * GalleryContentOrderUiMapper objects.
 */
package origins.clubapp.shared.di.gallery

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListFeature
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListOutput
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListUiState
import origins.clubapp.shared.viewflow.gallery.mappers.AlbumUiMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumListUiMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumsListAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryContentOrderUiMapper

class GalleryCategoryDI(
    private val categoryId: String,
    private val kentikoRepository: KenticoContentRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val preferenceRepository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val localeManager: LocaleManager,
) {

    /**
     * Built from the string and text style providers plus the locale manager; the order mapper
     * below needs only the first two.
     */
    private val albumUiMapper get() = AlbumUiMapper(stringResProvider, textStyleProvider, localeManager)
    private val galleryContentOrderMapper
        get() = GalleryContentOrderUiMapper(
            stringResourceProvider = stringResProvider,
            textStyleProvider = textStyleProvider,
        )
    /**
     * Reading this assembles the whole chain at once. Both nested getters run again, so two reads
     * give two unrelated mapper graphs.
     */
    private val albumListMapper
        get() = GalleryAlbumListUiMapper(
            albumUiMapper = albumUiMapper,
            orderMapper = galleryContentOrderMapper,
        )


    /**
     * The starting order is read from preferenceRepository.getGalleryOrder() once, when the store
     * is built, and goes into the initial state along with categoryId. The same repository is also
     * handed to the feature itself.
     */
    fun provideGalleryAlbumListStore(): Store<GalleryAlbumListUiState, GalleryAlbumListOutput> {
        // One mapper instance is shared by every mapping of this store
        val listMapper = albumListMapper
        return GalleryAlbumListFeature(
            repository = kentikoRepository,
            preferenceRepository = preferenceRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = GalleryAlbumsListAnalyticsMapper(),
        )
            .start(
                GalleryAlbumListFeature.buildInitialState(
                    categoryId = categoryId,
                    order = preferenceRepository.getGalleryOrder(),
                ),
            )
            .toStore { consumer, state ->
                listMapper.mapFrom(
                    input = state,
                    inputConsumer = consumer,
                )
            }
    }
}
