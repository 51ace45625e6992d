/*
 * Shows a paged list of gallery albums for one category. UI inputs become navigation outputs,
 * analytics events and pagination steps, while internal inputs carry loaded pages, the category
 * name and changes to the sort order. At launch the feature only subscribes to the stored gallery
 * order. Each order it receives replaces state.order and sends a Refresh, so albums load only
 * after an order arrives or the UI asks for a refresh or more items. Pagination inputs travel
 * wrapped as feature inputs. The shared PaginationReducer issues loadAlbums commands, whose
 * results come back as NewPage or PageError inputs.
 */
package origins.clubapp.shared.viewflow.gallery.albumlist

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cmd
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.bimap
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.pagination.PaginationInput
import com.dornemex.kmm.gaba.pagination.PaginationReducer
import com.galvimex.cache.core.LoaderArguments
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.base.util.nextInput
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryAlbumsListAnalyticsMapper

class GalleryAlbumListFeature(
    private val repository: KenticoContentRepository,
    private val preferenceRepository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: GalleryAlbumsListAnalyticsMapper,
) : Feature<GalleryAlbumListState, GalleryAlbumListOutput, GalleryAlbumListInput>() {

    companion object {
        /**
         * Keys handed to cmd to identify the order observer command and the album loading command.
         */
        private val KEY_OBSERVE_ORDER = toGabaKey("album_feature.key_observe_order")
        private val KEY_ALBUMS = toGabaKey("album_feature.key_albums")

        /**
         * The other state fields, such as the pagination data and the category name, keep their
         * declared defaults.
         */
        fun buildInitialState(categoryId: String, order: GalleryContentOrder) = GalleryAlbumListState(
            categoryId = categoryId,
            order = order,
        )
    }

    /**
     * The reducer reads hasMore from the last Page to decide whether LoadMore may fetch another
     * page.
     */
    private val pagination = PaginationReducer<GalleryEntity, GalleryAlbumListState.Page>(
        hasMoreItems = { it.hasMore }
    )

    /**
     * No album request is made here; the first load waits for the order flow or a UI Refresh or
     * LoadMore.
     */
    override fun initialInputs(state: GalleryAlbumListState): List<GalleryAlbumListInput> = listOf(
        GalleryAlbumListInput.Internal.ObserveContentOrder,
    )

    override fun produceEvent(state: GalleryAlbumListState, input: GalleryAlbumListInput) = when(input) {
        is GalleryAlbumListInput.Ui.AlbumClick -> {
            // Only albums already loaded are searched, so an id missing from the current data
            // gives a null category name.
            val categoryName = state.albumsPagination.data.find { it.id == input.albumId }?.categoryName
            GalleryAlbumListOutput.OpenAlbum(albumId = input.albumId, categoryName = categoryName)
        }
        GalleryAlbumListInput.Ui.OrderClick -> GalleryAlbumListOutput.OpenOrderPicker
        else -> null
    }

    override fun reduce(state: GalleryAlbumListState, input: GalleryAlbumListInput): Next2<GalleryAlbumListState, GalleryAlbumListInput> {
        // Every UI input is mapped with the state before this reduce step; a null result from the
        // mapper means no event is sent.
        if(input is GalleryAlbumListInput.Ui) analyticsMapper.mapFrom(input, state)?.let(analyticsManager::trackEvent)
        return when(input) {
            is GalleryAlbumListInput.Ui.LoadMore ->
                nextInput(state, GalleryAlbumListInput.Internal.PaginationInputWrapper(PaginationInput.LoadMore))

            GalleryAlbumListInput.Ui.Refresh ->
                nextInput(state, GalleryAlbumListInput.Internal.PaginationInputWrapper(PaginationInput.Refresh))

            is GalleryAlbumListInput.Internal.CategoryNameLoaded ->
                next(state.copy(categoryName = input.name))

            is GalleryAlbumListInput.Internal.PaginationInputWrapper -> {
                val pInput = input.input
                // This event gets the state before the page is merged, so it does not yet include
                // the newly arrived albums.
                if(pInput is PaginationInput.NewPage<*, *>) analyticsManager.trackEvent(AnalyticsEvent.News.GalleryAlbumsNextPageLoaded(state = state))
                pagination
                    .reduce(state.albumsPagination, pInput) {
                        // The cache is used only while the list is empty. A first load or a
                        // refresh of an empty list may show cached data, but a refresh of a filled
                        // list fetches from the source.
                        loadAlbums(
                            categoryId = state.categoryId,
                            page = it.page,
                            order = state.order,
                            useCache = state.albumsPagination.data.isEmpty(),
                        )
                    }
                    .bimap(
                        { newPagination -> state.copy(albumsPagination = newPagination) },
                        // feature inputs pass through, plain pagination inputs get wrapped
                        { paginationInput ->
                            if(paginationInput is GalleryAlbumListInput) paginationInput
                            else GalleryAlbumListInput.Internal.PaginationInputWrapper(paginationInput)
                        },
                    )
            }

            // The state stays the same; only the long-lived observer command is started.
            GalleryAlbumListInput.Internal.ObserveContentOrder ->
                next(state, observeGalleryContentOrder())

            is GalleryAlbumListInput.Internal.ContentOrderChanged ->
                nextInput(state.copy(order = input.order), GalleryAlbumListInput.Internal.PaginationInputWrapper(PaginationInput.Refresh))

            else -> next(state)
        }
    }

    /**
     * Every value the preference flow emits, including repeats, becomes a ContentOrderChanged,
     * which resets the list through a Refresh.
     */
    private fun observeGalleryContentOrder(): GabaCmd<GalleryAlbumListInput> = cmd(KEY_OBSERVE_ORDER) { scope, cmdOutput ->
        preferenceRepository
            .galleryOrderFlow
            .onEach { cmdOutput(GalleryAlbumListInput.Internal.ContentOrderChanged(it)) }
            .launchIn(scope)
    }

    /**
     * Page is the cursorAfter string kept from the previous Page, and each request asks for 30
     * items. Any exception in the flow ends it with one PageError.
     */
    private fun loadAlbums(categoryId: String, page: String, order: GalleryContentOrder, useCache: Boolean): GabaCmd<PaginationInput> = cmd(KEY_ALBUMS) { scope, output ->
        repository
            .getGalleriesByCategory(categoryId, order, page, perPage = 30)
            .toFlow(useCache)
            .onEach { wrapper ->
                val galleries = wrapper.data.items
                // The page is emitted before the category name, marked when it comes from the
                // cache so that the fresh one replaces it. Only the first gallery with a
                // non-empty categoryName sets it, so an empty page or one with no names leaves the
                // current name unchanged.
                output(
                    PaginationInput.NewPage(
                        GalleryAlbumListState.Page(wrapper.data.cursorAfter),
                        galleries,
                        cache = wrapper.arguments == LoaderArguments.CACHE,
                    )
                )
                // The search stops at the first gallery whose name is not null. If that name is
                // empty, no name is sent, even when a later gallery has one.
                galleries
                    .find { it.categoryName != null }
                    ?.categoryName
                    .orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?.let { name -> output(GalleryAlbumListInput.Internal.CategoryNameLoaded(name)) }
            }
            .catch { throwable -> output(PaginationInput.PageError(throwable)) }
            .launchIn(scope)
    }
}
