/*
 * Command that fetches the articles for one news block and dispatches them to the home feature as
 * ArticlesResult, tagged with the block's category id and title. The repository result becomes a
 * flow through toFlow, which is told whether the cache may be used. Each value the flow emits
 * becomes one result, and a failure becomes LoadingFailed under the category's key.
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
import origins.clubapp.shared.domain.models.home.NewsInfo
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput

/**
 * Loads the first [maxItemCount] articles of the block's category. The key holds the category, so
 * blocks of different categories load side by side.
 */
internal class LoadArticles(
    private val useCached: Boolean,
    private val itemInfo: NewsInfo,
    private val maxItemCount: Int,
    private val kenticoContentRepository: KenticoContentRepository,
) : GabaCmd<HomeInput>() {

    /**
     * Built once from the category id. The same key serves as the command key and appears in
     * LoadingFailed, so a failure can be matched to its block.
     */
    private val loadingKey = HomeFeature.LoadingKey.ArticlesKey(itemInfo.news.categoryId)

    /**
     * Derived on each read from the stored loading key, so it always equals the key reported on
     * failure.
     */
    override val key: GabaKey get() = toGabaKey(loadingKey.value)

    /**
     * After catch dispatches LoadingFailed the flow completes, so this command sends no further
     * results once a load has failed.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        kenticoContentRepository.getArticlesByCategory("", itemInfo.news.categoryId, maxItemCount)
            .toFlow(useCached)
            .onEach {
                // Each emitted value dispatches its own result. take(maxItemCount) trims the list
                // again after the request's own limit, so at most maxItemCount articles reach the
                // block. For example, a limit of 5 with 7 returned gives 5.
                dispatcher(
                    HomeInput.Internal.ArticlesResult(
                        categoryName = itemInfo.news.title,
                        categoryId = itemInfo.news.categoryId,
                        articles = it.data.items.take(maxItemCount),
                    )
                )
            }
            .catch { dispatcher(HomeInput.Internal.LoadingFailed(loadingKey, it)) }
            .collect()
    }
}
