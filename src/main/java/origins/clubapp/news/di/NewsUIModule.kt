/*
 * Registers NewsViewModel with Koin, built on the news store taken from the shared module's news
 * DI.
 */
package origins.clubapp.news.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.news.NewsViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val newsUIModule = module {
    viewModel { NewsViewModel(get<OriginsSharedDI>().provideNewsDI().provideNewsStore()) }
}
