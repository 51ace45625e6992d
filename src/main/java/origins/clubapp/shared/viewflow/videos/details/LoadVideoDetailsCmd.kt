/*
 * Loads one video's details for the detail screen. Each value the repository flow emits becomes
 * NewContent, and an error becomes LoadingFailed. useCache only decides how toFlow reads the
 * repository result.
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

class LoadVideoDetailsCmd(
    private val kenticoRepository: KenticoContentRepository,
    private val videoId: String,
    private val useCache: Boolean,
) : GabaCmd<VideoDetailInput>() {
    /**
     * The flow is launched in the given scope and its Job is returned, so cancelling that scope or
     * Job stops it.
     */
    override fun execute(
        scope: CoroutineScope,
        dispatcher: ResultDispatcher<VideoDetailInput>
    ): Job = kenticoRepository.getVideo(videoId)
        .toFlow(useCache)
        .onEach { dispatcher(VideoDetailInput.Internal.NewContent(it.data)) }
        .catch { dispatcher(VideoDetailInput.Internal.LoadingFailed(it)) }
        .launchIn(scope)
}
