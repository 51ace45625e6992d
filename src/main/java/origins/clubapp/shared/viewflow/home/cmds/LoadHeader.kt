/*
 * Command that builds the hero slides from the header config and dispatches them together as one
 * HeaderResult list. Inside a suspendLoader, each config item becomes a slide: match items take
 * the match entity passed in, and media items fetch their content by id. The loader becomes a flow
 * through toFlow and each emission is dispatched. An error that escapes the loader is reported as
 * LoadingFailed under HeaderKey.
 */
package origins.clubapp.shared.viewflow.home.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.galvimex.cache.core.LoaderArguments
import com.galvimex.cache.core.suspendLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.home.HeaderMatchEntity
import origins.clubapp.shared.domain.models.home.HeaderMatchInfoEntity
import origins.clubapp.shared.domain.models.home.HeaderMediaEntity
import origins.clubapp.shared.domain.models.home.HomeHeaderEntity
import origins.clubapp.shared.domain.models.home.HomeHeaderInfo
import origins.clubapp.shared.domain.models.home.MediaHeaderEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput

/**
 * Loads the hero slides in the config's order: the match slide as given, each media slide's
 * article, video or album from the content API. A media slide that fails to load is left out; the
 * stored copy is shown only when every slide has one.
 */
internal class LoadHeader(
    private val useCache: Boolean,
    private val homeHeaderInfo: HomeHeaderInfo,
    private val headerMatchEntity: HeaderMatchEntity,
    private val kenticoContentRepository: KenticoContentRepository,
) : GabaCmd<HomeInput>() {

    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        // The lambda reads the loader's arguments. On a LoaderArguments.CACHE run, any slide
        // failure is rethrown, so the whole load fails instead of giving a partial list.
        suspendLoader {
            // mapNotNull drops slides whose media id is null and, outside cache runs, slides that
            // failed; the rest keep the config order. For example, items [match, article with a
            // null id, video] give [match, video].
            homeHeaderInfo.items.mapNotNull { item ->
                runCatching<HomeHeaderEntity?> {
                    when (item) {
                        is HeaderMatchInfoEntity -> headerMatchEntity
                        is HeaderMediaEntity.Article -> item.articleId?.let {
                            // The repository returns a loader that is invoked at once with (), so
                            // fetches run one after another inside this loop, not in parallel.
                            MediaHeaderEntity(kenticoContentRepository.getArticle(it)(), item.sponsor)
                        }
                        is HeaderMediaEntity.Gallery -> item.galleryId?.let {
                            MediaHeaderEntity(kenticoContentRepository.getGallery(it)(), item.sponsor)
                        }
                        is HeaderMediaEntity.Video -> item.videoId?.let {
                            // The video slide copies the id, videoId and date from the fetched
                            // video but takes the thumbnail from the config item. It also takes
                            // the config title unless that title is empty; for example, a config
                            // title "" and a fetched title "Highlights" give "Highlights".
                            val video = kenticoContentRepository.getVideo(it)()
                            MediaHeaderEntity(
                                VideoEntity(video.id, video.videoId, item.title.ifEmpty { video.title }, video.date, item.thumbnail),
                                item.sponsor,
                            )
                        }
                    }
                }.getOrElse { if (arguments == LoaderArguments.CACHE) throw it else null }
            }
        }.toFlow(useCache)
            .onEach { dispatcher(HomeInput.Internal.HeaderResult(it.data)) }
            .catch { dispatcher(HomeInput.Internal.LoadingFailed(HomeFeature.LoadingKey.HeaderKey, it)) }
            .collect()
    }
}
