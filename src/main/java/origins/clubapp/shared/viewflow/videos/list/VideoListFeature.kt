/*
 * Shows one category's videos page by page. Screen inputs become pagination inputs, and the shared
 * PaginationReducer folds them into videosPagination. For each page it needs, the reducer gets a
 * load command back. That command streams pages from the repository as NewPage or PageError
 * inputs, wrapped again so they come back through reduce. Start-up sends a Refresh, so the first
 * page is requested before any user action. Load-more and video clicks are tracked for analytics
 * inside reduce, and produceEvent turns a click into OpenVideo.
 */
package origins.clubapp.shared.viewflow.videos.list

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
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.base.util.nextInput

/**
 * The videos of one category, page after page; the first page loads at start.
 */
class VideoListFeature(
    private val repository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
) : Feature<VideoListState, VideoListOutputEvent, VideoListInput>() {

    companion object {
        /**
         * Number of videos asked of the repository for each page request.
         */
        const val VIDEOS_PER_PAGE = 10
        /**
         * Every loadVideos command runs under this one key.
         */
        private val KEY_VIDEOS = toGabaKey("video_list_feature.key_videos")

        fun createInitialState(categoryId: String) = VideoListState(categoryId = categoryId)
    }

    /**
     * hasMoreItems reads Page.hasMore, so a page that comes back with a null cursor ends the
     * paging.
     */
    private val pagination = PaginationReducer<VideoEntity, VideoListState.Page>(hasMoreItems = { it.hasMore })

    override fun initialInputs(state: VideoListState): List<VideoListInput> =
        listOf(VideoListInput.Internal.PaginationInputWrapper(PaginationInput.Refresh))

    /**
     * Only a video click produces an event, and it carries the category of this list's state.
     */
    override fun produceEvent(state: VideoListState, input: VideoListInput) = when (input) {
        is VideoListInput.Ui.VideoClick -> VideoListOutputEvent.OpenVideo(input.videoId, state.categoryId)
        else -> null
    }

    override fun reduce(state: VideoListState, input: VideoListInput): Next2<VideoListState, VideoListInput> {
        return when (input) {
            VideoListInput.Ui.LoadMore -> {
                // Tracked with the state as it is before the next page is requested.
                analyticsManager.trackEvent(AnalyticsEvent.News.VideosCategoryPageLoaded(state.categoryId, state))
                nextInput(state, VideoListInput.Internal.PaginationInputWrapper(PaginationInput.LoadMore))
            }
            VideoListInput.Ui.Refresh ->
                nextInput(state, VideoListInput.Internal.PaginationInputWrapper(PaginationInput.Refresh))
            is VideoListInput.Ui.VideoClick -> {
                // Only a video already among the loaded items is tracked; an unknown id is
                // ignored, and the state stays unchanged either way.
                state.videosPagination.data.find { it.id == input.videoId }?.let {
                    analyticsManager.trackEvent(AnalyticsEvent.News.VideosCategoryVideo(it, state.categoryId, state))
                }
                next(state)
            }
            is VideoListInput.Internal.PaginationInputWrapper -> pagination
                .reduce(state.videosPagination, input.input) {
                    // The cache is used only while no video is loaded, so the first Refresh of an
                    // empty list reads it and later loads skip it; it.page is the cursor, empty
                    // for the initial Page("").
                    loadVideos(state.categoryId, it.page, useCache = state.videosPagination.data.isEmpty())
                }
                .bimap({ state.copy(videosPagination = it) }, { VideoListInput.Internal.PaginationInputWrapper(it) })
        }
    }

    /**
     * A page from the cache is marked as such, so the fresh one that follows replaces it.
     */
    private fun loadVideos(categoryId: String, page: String, useCache: Boolean): GabaCmd<PaginationInput> =
        cmd(KEY_VIDEOS) { scope, output ->
            repository.getVideosByCategory(page, categoryId, VIDEOS_PER_PAGE)
                .toFlow(useCache)
                .onEach { wrapper ->
                    output(
                        PaginationInput.NewPage(
                            VideoListState.Page(wrapper.data.cursor),
                            wrapper.data.videos,
                            cache = wrapper.arguments == LoaderArguments.CACHE,
                        )
                    )
                }
                .catch { output(PaginationInput.PageError(it)) }
                .launchIn(scope)
        }
}
