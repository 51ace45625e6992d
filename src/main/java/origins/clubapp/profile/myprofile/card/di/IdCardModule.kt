/*
 * Registers a Koin view model factory that builds IdCardViewModel around the ID card store from
 * the shared DI graph.
 */
package origins.clubapp.profile.myprofile.card.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.profile.myprofile.card.IdCardViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val idCardModule = module {
    viewModel { IdCardViewModel(get<OriginsSharedDI>().provideIdCardDI.provideIdCardStore()) }
}
