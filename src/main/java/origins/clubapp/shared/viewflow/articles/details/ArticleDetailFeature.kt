/*
 * Runs one article screen. LoadContent must be sent from outside, since initialInputs is empty,
 * and it loads the article. Once the article arrives with a category id, a second command loads
 * that category's first page as similar articles. A failed article load goes through handleError3,
 * while a failed similar load leaves the state unchanged. Every Ui input is reported to analytics
 * before it is reduced.
 */
package origins.clubapp.shared.viewflow.articles.details

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cmd
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.resources.entity.toStringKMM
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.articles.details.models.ArticleShareUi
import origins.clubapp.shared.viewflow.articles.mappers.ArticleDetailAnalyticsMapper
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.handleError3
import origins.clubapp.shared.viewflow.base.handleLoad3

/**
 * One article, then a few other articles of its category. Loading starts with LoadContent.
 */
class ArticleDetailFeature(
    private val config: ConfigEntity,
    private val stringResourceProvider: StringResourceProvider,
    private val contentRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: ArticleDetailAnalyticsMapper,
) : Feature<ArticleDetailState, ArticleDetailOutputEvent, ArticleDetailInput>() {

    companion object {
        /**
         * This is the page size of the similar request. If the open article is in that page, it is
         * filtered out, so the list has one fewer.
         */
        const val SIMILAR_ARTICLES = 6
        private val KEY_ARTICLE = toGabaKey("article_detail_feature.key_article")
        private val KEY_SIMILAR = toGabaKey("article_detail_feature.key_similar")

        /**
         * articleId is fixed for the screen's life, and the article itself arrives later through
         * NewContent.
         */
        fun createInitialState(articleId: String) = ArticleDetailState(scene = Scene.INITIAL, articleId = articleId)
    }

    override fun initialInputs(state: ArticleDetailState): List<ArticleDetailInput> = emptyList()

    /**
     * SimilarMoreClick uses the loaded article's category name and falls back to the
     * similar-articles title when there is no article yet or it has no name. For Share, the title
     * may be null while the link is still shared.
     */
    override fun produceEvent(state: ArticleDetailState, input: ArticleDetailInput): ArticleDetailOutputEvent? = when (input) {
        // Without its own sharing URL, the article is shared with the app's store page; nothing is
        // shared when both are missing.
        ArticleDetailInput.Ui.Share -> (state.article?.sharingUrl?.takeIf { it.isNotEmpty() } ?: config.marketUrl)
            .takeIf { it.isNotEmpty() }
            ?.let { ArticleDetailOutputEvent.OpenShare(ArticleShareUi(state.article?.title, it)) }
        is ArticleDetailInput.Ui.SimilarArticleClick -> ArticleDetailOutputEvent.OpenSimilarArticle(input.articleId)
        is ArticleDetailInput.Ui.SimilarMoreClick -> ArticleDetailOutputEvent.OpenSimilarMore(
            categoryId = input.categoryId,
            categoryName = state.article?.categoryName?.toStringKMM() ?: stringResourceProvider.getArticleDetailsSimilarTitle(),
        )
        else -> null
    }

    override fun reduce(state: ArticleDetailState, input: ArticleDetailInput): Next2<ArticleDetailState, ArticleDetailInput> {
        // The state passed to analytics is the one from before this input.
        if (input is ArticleDetailInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        return when (input) {
            // The cache is read only when the scene handed back by handleLoad3 has no content.
            ArticleDetailInput.Ui.LoadContent -> handleLoad3(state.scene, state) { scene ->
                next(state.copy(scene = scene), loadArticle(state.articleId, useCache = !scene.hasContent))
            }
            is ArticleDetailInput.Internal.NewContent -> {
                val newState = state.copy(scene = Scene.DATA, article = input.article)
                // Without a category id, no similar load starts and similarArticles stays null.
                // With one, a similar load starts each time an article arrives.
                input.article.categoryId?.let { next(newState, loadSimilar(it)) } ?: next(newState)
            }
            is ArticleDetailInput.Internal.LoadingFailed -> handleError3(state.scene, state) { next(state.copy(scene = it)) }
            // The article itself is not among its similar articles.
            is ArticleDetailInput.Internal.NewSimilarContent ->
                next(state.copy(similarArticles = input.articles.filterNot { it.id == state.articleId }))
            else -> next(state)
        }
    }

    /**
     * useCache is passed through to toFlow; each emitted value becomes NewContent, and a failure
     * becomes LoadingFailed.
     */
    private fun loadArticle(articleId: String, useCache: Boolean): GabaCmd<ArticleDetailInput> = cmd(KEY_ARTICLE) { scope, output ->
        contentRepository.getArticle(articleId)
            .toFlow(useCache)
            .onEach { output(ArticleDetailInput.Internal.NewContent(it.data)) }
            .catch { output(ArticleDetailInput.Internal.LoadingFailed(it)) }
            .launchIn(scope)
    }

    /**
     * The cache is always requested here, and the empty cursor asks for the first page. A failure
     * becomes LoadingSimilarFailed, which reduce ignores.
     */
    private fun loadSimilar(categoryId: String): GabaCmd<ArticleDetailInput> = cmd(KEY_SIMILAR) { scope, output ->
        contentRepository.getArticlesByCategory("", categoryId, SIMILAR_ARTICLES)
            .toFlow(true)
            .onEach { output(ArticleDetailInput.Internal.NewSimilarContent(it.data.items)) }
            .catch { output(ArticleDetailInput.Internal.LoadingSimilarFailed(it)) }
            .launchIn(scope)
    }
}
