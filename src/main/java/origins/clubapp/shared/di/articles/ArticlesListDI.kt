/*
 * Builds the store for one category's article list. An ArticlesListFeature starts from the initial
 * state for categoryId. ArticleListUiStateMapper then turns every state, together with the input
 * handler, into an ArticleListUiState. The item mapper and the list mapper share one category name
 * mapper.
 */
package origins.clubapp.shared.di.articles

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.articles.list.ArticleListOutputEvent
import origins.clubapp.shared.viewflow.articles.list.ArticlesListFeature
import origins.clubapp.shared.viewflow.articles.mappers.ArticleCategoryNameMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticleListUiStateMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesListAnalyticsMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesUiMapper
import origins.clubapp.shared.viewflow.articles.models.ArticleListUiState

class ArticlesListDI(
    private val kentikoRepository: KenticoContentRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val categoryId: String,
    private val analyticsManager: AnalyticsManager,
    private val localeManager: LocaleManager,
) {
    fun provideArticlesListStore(): Store<ArticleListUiState, ArticleListOutputEvent> {
        val mapper = ArticleCategoryNameMapper(stringResProvider)
        val uiMapper = ArticlesUiMapper(textStyleProvider, mapper, localeManager)
        // The list mapper gets both the item UI mapper and the name mapper. Unlike in ArticlesDI,
        // the name mapper is not passed to the feature.
        val listMapper = ArticleListUiStateMapper(uiMapper, mapper)
        val analyticsMapper = ArticlesListAnalyticsMapper()
        // All UI mapping happens in listMapper.mapFrom, which also receives the input handler that
        // goes into the UI state.
        return ArticlesListFeature(kentikoRepository, analyticsManager, analyticsMapper)
            .start(ArticlesListFeature.createInitialState(categoryId))
            .toStore { inputHandler, state ->
                listMapper.mapFrom(state, inputHandler)
            }
    }
}
