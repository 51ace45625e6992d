/*
 * Fetches one video category from the content repository and turns each emitted result into a
 * VideosResult input for the home feature. A failure becomes LoadingFailed under the same loading
 * key. The command key comes from the category id, so two blocks of the same category share one
 * key. The flow is collected inside the launched job, so cancelling that job ends the updates.
 */
package origins.clubapp.shared.viewflow.home.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.GabaKey
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.home.VideosInfo
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput

/**
 * Loads the first [maxItemCount] videos of the block's category, keyed by the category.
 */
internal class LoadVideos(
    private val useCached: Boolean,
    private val itemInfo: VideosInfo,
    private val maxItemCount: Int,
    private val kenticoContentRepository: KenticoContentRepository,
) : GabaCmd<HomeInput>() {

    /**
     * Built once per command from the category id. The same value feeds both the command key and
     * the failure input, so a reported failure carries the key the command runs under.
     */
    private val loadingKey = HomeFeature.LoadingKey.VideosKey(itemInfo.videos.categoryId)

    override val key: GabaKey get() = toGabaKey(loadingKey.value)

    /**
     * Each emission becomes one VideosResult. catch sits after onEach, so an exception thrown
     * while dispatching is also reported as LoadingFailed. collect() keeps the job running until
     * the flow completes.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        kenticoContentRepository.getVideosByCategory("", itemInfo.videos.categoryId, maxItemCount)
            .toFlow(useCached)
            .onEach {
                // take() caps the list at maxItemCount whatever size the repository returns: with
                // 12 videos and maxItemCount 6, only the first 6 are sent.
                dispatcher(
                    HomeInput.Internal.VideosResult(
                        categoryId = itemInfo.videos.categoryId,
                        categoryName = itemInfo.videos.title,
                        videos = it.data.videos.take(maxItemCount),
                    )
                )
            }
            .catch { dispatcher(HomeInput.Internal.LoadingFailed(loadingKey, it)) }
            .collect()
    }
}
