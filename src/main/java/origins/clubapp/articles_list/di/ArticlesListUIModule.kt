/*
 * Registers a Koin factory that takes an id at lookup. It asks the shared DI for an articles list
 * DI scoped to that id, then wraps that DI's store in a new ArticlesListViewModel.
 */
package origins.clubapp.articles_list.di

import com.galvimex.coreui.utils.ResourceProvider
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.articles_list.ArticlesListViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.articles.list.ArticleListOutputEvent
import origins.clubapp.shared.viewflow.articles.models.ArticleListUiState
import org.koin.dsl.module

internal val articlesListUIModule = module {
    // Callers must supply the id as a parameter; each lookup builds a new view model.
    factory { (id: String) ->
        val store: Store<ArticleListUiState, ArticleListOutputEvent> = get<OriginsSharedDI>().provideArticlesListDI(id).provideArticlesListStore()
        ArticlesListViewModel(store, get<ResourceProvider>())
    }
}
