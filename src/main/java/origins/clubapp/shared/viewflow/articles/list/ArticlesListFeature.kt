/*
 * Runs a cursor-paged list of one category's articles. Each UI input is tracked in analytics, then
 * turned into a pagination input, wrapped as Internal.PaginationInputWrapper, and fed back through
 * reduce. PaginationReducer updates articlesPagination and calls loadArticles when it needs a
 * page. The command from loadArticles sends NewPage, PageError and CategoryNameLoaded inputs back
 * into the feature. bimap puts the reducer's state into ArticleListState and rewraps plain
 * pagination inputs, while CategoryNameLoaded passes through unchanged because it is already an
 * ArticleListInput. Only ArticleClick produces an output event.
 */
package origins.clubapp.shared.viewflow.articles.list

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
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesListAnalyticsMapper
import origins.clubapp.shared.viewflow.base.util.nextInput

/**
 * The articles of one category, page after page; the first page loads at start.
 */
class ArticlesListFeature(
    private val repository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: ArticlesListAnalyticsMapper,
) : Feature<ArticleListState, ArticleListOutputEvent, ArticleListInput>() {

    companion object {
        /**
         * Page size sent to the repository with every page request.
         */
        const val ARTICLES_PER_PAGE = 5
        private val KEY_ARTICLES = toGabaKey("articles_list_feature.key_articles")

        fun createInitialState(categoryId: String) = ArticleListState(categoryId = categoryId)
    }

    /**
     * The reducer reads whether more items exist from the page's cursor, so a null cursorAfter in
     * a response ends the list.
     */
    private val pagination = PaginationReducer<ArticleEntity, ArticleListState.Page>(
        hasMoreItems = { it.hasMore }
    )

    override fun initialInputs(state: ArticleListState): List<ArticleListInput> =
        listOf(ArticleListInput.Internal.PaginationInputWrapper(PaginationInput.Refresh))

    override fun produceEvent(state: ArticleListState, input: ArticleListInput) = when (input) {
        is ArticleListInput.Ui.ArticleClick -> ArticleListOutputEvent.OpenArticle(input.articleId)
        else -> null
    }

    override fun reduce(state: ArticleListState, input: ArticleListInput): Next2<ArticleListState, ArticleListInput> {
        // Tracking runs before reducing, so the mapper sees the state as it was before this input.
        // The wrapped internal inputs that follow are not Ui inputs, so they are never tracked.
        if (input is ArticleListInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            // LoadMore and Refresh are not reduced here. They are sent again as wrapped pagination
            // inputs, which then reach the PaginationInputWrapper branch.
            ArticleListInput.Ui.LoadMore ->
                nextInput(state, ArticleListInput.Internal.PaginationInputWrapper(PaginationInput.LoadMore))
            ArticleListInput.Ui.Refresh ->
                nextInput(state, ArticleListInput.Internal.PaginationInputWrapper(PaginationInput.Refresh))
            is ArticleListInput.Internal.CategoryNameLoaded -> next(state.copy(categoryName = input.name))
            is ArticleListInput.Internal.PaginationInputWrapper -> pagination
                .reduce(state.articlesPagination, input.input) {
                    // The cache is used only while no article is loaded yet. Once the list has
                    // data, every later Refresh or LoadMore asks the repository without it.
                    loadArticles(state.categoryId, it.page, useCache = state.articlesPagination.data.isEmpty())
                }
                .bimap(
                    { state.copy(articlesPagination = it) },
                    { if (it is ArticleListInput) it else ArticleListInput.Internal.PaginationInputWrapper(it) },
                )
            else -> next(state)
        }
    }

    /**
     * A page from the cache is marked as such, so the fresh one that follows replaces it.
     */
    private fun loadArticles(categoryId: String, page: String, useCache: Boolean): GabaCmd<PaginationInput> =
        cmd(KEY_ARTICLES) { scope, output ->
            repository.getArticlesByCategory(page, categoryId, ARTICLES_PER_PAGE)
                .toFlow(useCache)
                .onEach { wrapper ->
                    val articles = wrapper.data.items
                    // Every emission of the flow becomes a NewPage whose next cursor is the
                    // response's cursorAfter. A cached emission and then a fresh one for the same
                    // request can both arrive this way.
                    output(
                        PaginationInput.NewPage(
                            ArticleListState.Page(wrapper.data.cursorAfter),
                            articles,
                            cache = wrapper.arguments == LoaderArguments.CACHE,
                        )
                    )
                    // The category is named by the first article whose categoryName is non-empty:
                    // names [null, "", "News"] give "News". A page without any such name sends no
                    // CategoryNameLoaded, so an earlier name stays.
                    articles.firstNotNullOfOrNull { it.categoryName?.takeIf { name -> name.isNotEmpty() } }
                        ?.let { output(ArticleListInput.Internal.CategoryNameLoaded(it)) }
                }
                .catch { output(PaginationInput.PageError(it)) }
                .launchIn(scope)
        }
}
