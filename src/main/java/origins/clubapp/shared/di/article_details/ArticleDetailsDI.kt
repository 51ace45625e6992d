/*
 * Builds the store for the article detail screen. It starts an ArticleDetailFeature for one
 * article id, using the config, content repository, strings and analytics. Each feature state is
 * then turned into an ArticleDetailUiState. The article is mapped with ArticlesUiMapper, and
 * similar articles become one extra section titled with the similar-articles string. Each call to
 * provideArticleDetailsStore builds and starts a new feature.
 */
package origins.clubapp.shared.di.article_details

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.CategoryEntity
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailFeature
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailOutputEvent
import origins.clubapp.shared.viewflow.articles.details.models.ArticleDetailUiState
import origins.clubapp.shared.viewflow.articles.mappers.ArticleCategoryNameMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticleDetailAnalyticsMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesUiMapper

class ArticleDetailsDI(
    private val articleId: String,
    private val kenticoContentRepository: KenticoContentRepository,
    private val configRepository: ConfigRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val localeManager: LocaleManager,
) {
    /**
     * Both properties are getters, so every read builds a new mapper. Reading articleUiMapper once
     * into a local keeps one instance for the whole store.
     */
    private val categoryNameMapper get() = ArticleCategoryNameMapper(stringResProvider)
    private val articleUiMapper get() = ArticlesUiMapper(textStyleProvider, categoryNameMapper, localeManager)

    fun provideArticleDetailsStore(): Store<ArticleDetailUiState, ArticleDetailOutputEvent> {
        // One mapper instance shared by every state mapping of this store
        val uiMapper = articleUiMapper
        // The feature starts from the initial state for articleId before it is wrapped as a store.
        val feature = ArticleDetailFeature(
            config = configRepository.getConfig(),
            stringResourceProvider = stringResProvider,
            contentRepository = kenticoContentRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = ArticleDetailAnalyticsMapper(),
        )
            .start(ArticleDetailFeature.createInitialState(articleId))

        return feature.toStore { inputHandler, state ->
            ArticleDetailUiState(
                scene = state.scene,
                article = state.article?.let { uiMapper.mapDetails(it) },
                similarArticles = if (state.article?.categoryId != null) {
                    // Similar articles appear only when the article has a category. A null or
                    // empty list gives null, so no empty section is produced. For example, a set
                    // categoryId with two similar articles gives one section holding those two.
                    state.similarArticles?.takeIf { it.isNotEmpty() }?.let {
                        // The section reuses the article's own category id but takes the localized
                        // similar-articles title as its name.
                        val similar = CategoryEntity(
                            state.article.categoryId,
                            stringResProvider.getArticleDetailsSimilarTitle(),
                            null,
                        )
                        uiMapper.mapArticles(
                            category = similar,
                            articles = it,
                        )
                    }
                } else {
                    // With no article or no category id, the UI state has no similar section at
                    // all, even if the feature holds similar articles.
                    null
                },
                inputHandler = inputHandler,
            )
        }
    }
}
