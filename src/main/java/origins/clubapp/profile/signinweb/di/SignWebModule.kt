/*
 * Manager holder as a singleton; view model over its store.
 */
package origins.clubapp.profile.signinweb.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.profile.signinweb.SignWebViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val signWebModule = module {
    single { SignWebManagerDI(get(), get<OriginsSharedDI>().provideSignWebDI()) }
}

val signWebUiModule = module {
    // The !! throws when the shared DI gives no web sign-in store, so request this view model only
    // when the manager exists.
    viewModel { SignWebViewModel(get<SignWebManagerDI>().signWebManager!!.store) }
}
