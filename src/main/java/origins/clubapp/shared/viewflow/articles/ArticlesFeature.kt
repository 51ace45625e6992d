/*
 * Runs the articles tab as a state machine: reduce turns inputs into new state and commands, and
 * produceEvent turns clicks into navigation events. LoadContent, sent first by initialInputs,
 * starts a command that reads the categories, puts CategoryMapper's latestCategory in front and
 * fetches a page of articles for each. The result comes back as NewContent or LoadingFailed. Every
 * Ui input is reported to analytics before it is reduced.
 */
package origins.clubapp.shared.viewflow.articles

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
import origins.clubapp.shared.viewflow.articles.mappers.ArticleCategoryNameMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesAnalyticsMapper

/**
 * The articles tab: the latest articles, then those of each category, a few of each. Categories
 * without articles are left out.
 */
class ArticlesFeature(
    private val contentRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: ArticlesAnalyticsMapper,
    private val nameMapper: ArticleCategoryNameMapper,
) : Feature<ArticlesState, ArticlesOutputEvent, ArticlesInput>() {

    companion object {
        const val ARTICLES_PER_CATEGORY = 5
        /**
         * This is the only key of the load command, so every reload runs under the same key.
         */
        private val KEY_LOAD = toGabaKey("articles_feature.key_load")

        /**
         * The tab starts in Scene.INITIAL with no groups, and the LoadContent from initialInputs
         * moves it on.
         */
        fun initialState() = ArticlesState(scene = Scene.INITIAL)
    }

    override fun initialInputs(state: ArticlesState): List<ArticlesInput> = listOf(ArticlesInput.Ui.LoadContent)

    /**
     * For MoreClick, the name is looked up among the loaded groups, and a category not among them
     * gives an empty name. Only ArticleClick, MoreClick and ScrollToTop produce events; every
     * other input gives null.
     */
    override fun produceEvent(state: ArticlesState, input: ArticlesInput): ArticlesOutputEvent? = when (input) {
        is ArticlesInput.Ui.ArticleClick -> ArticlesOutputEvent.OpenArticle(input.articleId)
        is ArticlesInput.Ui.MoreClick -> ArticlesOutputEvent.OpenCategory(
            categoryId = input.categoryId,
            categoryName = state.groupedArticles.find { it.first.id == input.categoryId }
                ?.let { nameMapper.mapFrom(it.first) } ?: StringKMM.Empty,
        )
        ArticlesInput.Ui.ScrollToTop -> ArticlesOutputEvent.ScrollToTop
        else -> null
    }

    override fun reduce(state: ArticlesState, input: ArticlesInput): Next2<ArticlesState, ArticlesInput> {
        // Analytics receives the state as it was before this input is reduced.
        if (input is ArticlesInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            // useCache is true only when the scene handed back by handleLoad3 has no content.
            ArticlesInput.Ui.LoadContent -> handleLoad3(state.scene, state) { scene ->
                next(state.copy(scene = scene), loadArticles(useCache = !scene.hasContent))
            }
            is ArticlesInput.Internal.NewContent -> next(
                state.copy(
                    scene = if (input.groupedArticles.isEmpty()) Scene.EMPTY else Scene.DATA,
                    groupedArticles = input.groupedArticles,
                )
            )
            is ArticlesInput.Internal.LoadingFailed -> handleError3(state.scene, state) { next(state.copy(scene = it)) }
            else -> next(state)
        }
    }

    /**
     * The whole grouped list is built inside one suspendLoader and turned into a flow by toFlow.
     * Categories are fetched one after another, so a failure in any one of them fails the whole
     * load with LoadingFailed.
     */
    private fun loadArticles(useCache: Boolean): GabaCmd<ArticlesInput> = cmd(KEY_LOAD) { scope, output ->
        suspendLoader {
            // The latest category comes first, so its articles head the tab, and the repository's
            // categories follow in their given order.
            val categories = listOf(CategoryMapper().latestCategory) + contentRepository.getArticleCategories()()
            // A category with a null id is skipped, because articles can't be requested without
            // one.
            categories.mapNotNull { category ->
                val id = category.id ?: return@mapNotNull null
                // Only the first page of each category is read; the empty string is the first-page
                // cursor.
                val articles = contentRepository.getArticlesByCategory("", id, ARTICLES_PER_CATEGORY)().items
                // For example, three categories where only the second has articles give a one-pair
                // list, and an all-empty result sets the scene to EMPTY.
                articles.takeIf { it.isNotEmpty() }?.let { category to it }
            }
        }
            .toFlow(useCache)
            .onEach { output(ArticlesInput.Internal.NewContent(it.data)) }
            .catch { output(ArticlesInput.Internal.LoadingFailed(it)) }
            .launchIn(scope)
    }
}
