/*
 * Registers a Koin view model factory that builds ArticleDetailViewModel over the shared DI's
 * article details store for the article id passed as a parameter.
 */
package origins.clubapp.article_details.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.article_details.ArticleDetailViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val articleDetailsUiModule = module {
    viewModel { (articleId: String) ->
        ArticleDetailViewModel(get<OriginsSharedDI>().provideArticleDetailsDI(articleId).provideArticleDetailsStore())
    }
}
