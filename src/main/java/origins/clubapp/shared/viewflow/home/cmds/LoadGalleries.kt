/*
 * Command that fetches the albums for one gallery block, always in LATEST order. Each emission is
 * dispatched as GalleriesResult carrying the block's title and category id. A failure becomes
 * LoadingFailed under the category's galleries key, which is also the command key.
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
import origins.clubapp.shared.domain.models.home.GalleryInfo
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput

/**
 * Loads the latest [maxItemCount] albums of the block's category, keyed by the category.
 */
internal class LoadGalleries(
    private val useCached: Boolean,
    private val itemInfo: GalleryInfo,
    private val maxItemCount: Int,
    private val kenticoContentRepository: KenticoContentRepository,
) : GabaCmd<HomeInput>() {

    /**
     * Keyed by category, as in LoadArticles, so a failure is reported against this block only and
     * blocks of different categories get different command keys.
     */
    private val loadingKey = HomeFeature.LoadingKey.GalleriesKey(itemInfo.galleries.categoryId)

    override val key: GabaKey get() = toGabaKey(loadingKey.value)

    /**
     * catch sits outside onEach, so once LoadingFailed is dispatched the flow completes and no
     * more results follow from this command.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        // The order is fixed to LATEST here and does not depend on the order saved by the gallery
        // picker.
        kenticoContentRepository.getGalleriesByCategory(itemInfo.galleries.categoryId, GalleryContentOrder.LATEST, "", maxItemCount)
            .toFlow(useCached)
            .onEach {
                // take(maxItemCount) caps the albums again. For example, with a limit of 4 and 6
                // albums returned, only the first 4 reach the block.
                dispatcher(
                    HomeInput.Internal.GalleriesResult(
                        sectionTitle = itemInfo.galleries.title,
                        categoryId = itemInfo.galleries.categoryId,
                        galleries = it.data.items.take(maxItemCount),
                    )
                )
            }
            .catch { dispatcher(HomeInput.Internal.LoadingFailed(loadingKey, it)) }
            .collect()
    }
}
