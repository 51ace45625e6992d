/*
 * Builds the store for the articles overview screen. An ArticlesFeature starts from its initial
 * state, may subscribe to main menu events, and is wrapped so each state becomes an
 * ArticlesUiState. A single ArticleCategoryNameMapper is shared by the feature and the UI mapper,
 * so both name categories the same way.
 */
package origins.clubapp.shared.di.articles

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.articles.ArticlesFeature
import origins.clubapp.shared.viewflow.articles.ArticlesInput
import origins.clubapp.shared.viewflow.articles.ArticlesOutputEvent
import origins.clubapp.shared.viewflow.articles.mappers.ArticleCategoryNameMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesAnalyticsMapper
import origins.clubapp.shared.viewflow.articles.mappers.ArticlesUiMapper
import origins.clubapp.shared.viewflow.articles.models.ArticlesUiState
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState

class ArticlesDI(
    private val mainMenuFeature: Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>?,
    private val kentikoRepository: KenticoContentRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val localeManager: LocaleManager,
) {
    /**
     * The mappers are created on each call, so every store gets its own instances.
     */
    fun provideArticlesStore(): Store<ArticlesUiState, ArticlesOutputEvent> {
        val mapper = ArticleCategoryNameMapper(stringResProvider)
        val uiMapper = ArticlesUiMapper(textStyleProvider, mapper, localeManager)
        val analyticsMapper = ArticlesAnalyticsMapper()
        val feature = ArticlesFeature(
            contentRepository = kentikoRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = analyticsMapper,
            nameMapper = mapper,
        )
            .start(ArticlesFeature.initialState())

        // Without a main menu feature, this screen gets no scroll-to-top input from the menu. Only
        // ScrollToTop is turned into ArticlesInput.Ui.ScrollToTop, and every other menu event maps
        // to null.
        mainMenuFeature?.let {
            feature.observeEventsFrom(it) { event ->
                when (event) {
                    is MainMenuOutputEvent.ScrollToTop -> ArticlesInput.Ui.ScrollToTop
                    else -> null
                }
            }
        }

        return feature.toStore { inputHandler, state ->
            ArticlesUiState(
                scene = state.scene,
                groupedArticles = state.groupedArticles.map {
                    uiMapper.mapArticles(
                        category = it.first,
                        articles = it.second,
                    )
                },
                inputHandler = inputHandler,
            )
        }
    }
}
