/*
 * Registers Koin factories that build the articles screen view model. An ArticlesDI taken from the
 * shared OriginsSharedDI supplies the store, and a ResourceProvider from the graph is passed along
 * with it.
 */
package origins.clubapp.articles.di

import com.galvimex.coreui.utils.ResourceProvider
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.articles.ArticlesViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.articles.ArticlesDI
import origins.clubapp.shared.viewflow.articles.ArticlesOutputEvent
import origins.clubapp.shared.viewflow.articles.models.ArticlesUiState
import org.koin.dsl.module

internal val articlesUIModule = module {
    // Lookup fails at resolution time if OriginsSharedDI is not registered in the Koin graph.
    factory<ArticlesDI> { get<OriginsSharedDI>().provideArticlesDI() }
    factory {
        val store: Store<ArticlesUiState, ArticlesOutputEvent> = get<ArticlesDI>().provideArticlesStore()
        val resourcesProvider = get<ResourceProvider>()

        ArticlesViewModel(
            resourcesProvider,
            store
        )
    }
}
