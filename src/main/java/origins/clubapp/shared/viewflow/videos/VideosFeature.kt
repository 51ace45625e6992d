/*
 * Runs the videos tab. LoadContent, sent at start by initialInputs, starts loadVideos. loadVideos
 * fetches the categories with the latest category first, hands them to the name mapper, then
 * fetches up to VIDEOS_PER_CATEGORY videos per category and reports NewContent or LoadingFailed.
 * Clicks become output events that carry the category's name, which the mapper knows only after a
 * load has stored the categories.
 */
package origins.clubapp.shared.viewflow.videos

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cmd
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.resources.entity.Empty
import com.dornemex.resources.entity.StringKMM
import com.galvimex.cache.core.suspendLoader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.data.kentico.media.CategoryMapper
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.handleError3
import origins.clubapp.shared.viewflow.base.handleLoad3
import origins.clubapp.shared.viewflow.videos.mappers.VideoCategoryNameMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideosAnalyticsMapper

/**
 * The videos tab: the latest videos, then those of each category, a few of each. Categories
 * without videos are left out. The categories' names go to [videoCategoryNameMapper].
 */
class VideosFeature(
    private val kentikoRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: VideosAnalyticsMapper,
    private val videoCategoryNameMapper: VideoCategoryNameMapper,
) : Feature<VideosState, VideosOutputEvent, VideosInput>() {

    companion object {
        /**
         * Sent as the count to getVideosByCategory, so each category holds at most 5 videos.
         */
        const val VIDEOS_PER_CATEGORY = 5
        private val KEY_LOAD = toGabaKey("videos_feature.key_load")

        fun buildInitialState() = VideosState(scene = Scene.INITIAL)
    }

    override fun initialInputs(state: VideosState): List<VideosInput> = listOf(VideosInput.Ui.LoadContent)

    override fun produceEvent(state: VideosState, input: VideosInput): VideosOutputEvent? = when (input) {
        is VideosInput.Ui.VideoClick ->
            VideosOutputEvent.OpenVideo(input.videoId, input.categoryId, categoryName(input.categoryId))
        is VideosInput.Ui.MoreClick -> VideosOutputEvent.OpenCategory(input.categoryId, categoryName(input.categoryId))
        VideosInput.Ui.ScrollToTop -> VideosOutputEvent.ScrollToTop
        else -> null
    }

    /**
     * An unknown id, or any id before the first load, gives an empty name.
     */
    private fun categoryName(categoryId: String): StringKMM =
        videoCategoryNameMapper.mapFrom(categoryId) ?: StringKMM.Empty

    override fun reduce(state: VideosState, input: VideosInput): Next2<VideosState, VideosInput> {
        // Every Ui input is tracked before reducing, including those that reduce ignores. Internal
        // inputs are never tracked.
        if (input is VideosInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            VideosInput.Ui.LoadContent -> handleLoad3(state.scene, state) { scene ->
                next(state.copy(scene = scene), loadVideos(useCache = !scene.hasContent))
            }
            is VideosInput.Internal.NewContent -> next(
                state.copy(
                    scene = if (input.groupedVideos.isEmpty()) Scene.EMPTY else Scene.DATA,
                    groupedVideos = input.groupedVideos,
                )
            )
            is VideosInput.Internal.LoadingFailed -> handleError3(state.scene, state) { next(state.copy(scene = it)) }
            else -> next(state)
        }
    }

    private fun loadVideos(useCache: Boolean): GabaCmd<VideosInput> = cmd(KEY_LOAD) { scope, output ->
        suspendLoader {
            // The latest category always comes first, ahead of the repository's categories.
            val categories = listOf(CategoryMapper().latestCategory) + kentikoRepository.getVideoCategories()()
            // Names are stored before the videos are fetched, so they remain even if a later fetch
            // fails.
            videoCategoryNameMapper.setCategories(categories)
            categories.mapNotNull { category ->
                val id = category.id ?: return@mapNotNull null
                val videos = kentikoRepository.getVideosByCategory("", id, VIDEOS_PER_CATEGORY)().videos
                videos.takeIf { it.isNotEmpty() }?.let { id to it }
            }
        }
            .toFlow(useCache)
            .onEach { output(VideosInput.Internal.NewContent(it.data)) }
            .catch { output(VideosInput.Internal.LoadingFailed(it)) }
            .launchIn(scope)
    }
}
