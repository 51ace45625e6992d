/*
 * Fetches videos of one category from the content repository as a flow. Each emission is sent to
 * the video detail feature as similar content. If the flow throws, a loading-failed input is sent
 * instead.
 */
package origins.clubapp.shared.viewflow.videos.details

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository

class LoadSimilarVideosCmd(
    private val kenticoRepository: KenticoContentRepository,
    private val categoryId: String
) : GabaCmd<VideoDetailInput>() {
    override fun execute(
        scope: CoroutineScope,
        dispatcher: ResultDispatcher<in VideoDetailInput>
    ): Job = kenticoRepository.getVideosByCategory("", categoryId, 6)
        .toFlow(true)
        .onEach { wrapper ->
            val videos = wrapper.data?.videos.orEmpty()
            dispatcher(VideoDetailInput.Internal.NewSimilarContent(videos))
        }
        .catch { throwable ->
            dispatcher(VideoDetailInput.Internal.LoadingSimilarFailed(throwable))
        }
        .launchIn(scope)
}
