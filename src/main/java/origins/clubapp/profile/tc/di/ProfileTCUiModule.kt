/*
 * Registers a Koin factory that wraps the shared DI's TC store in a new ProfileTCViewModel.
 */
package origins.clubapp.profile.tc.di

import org.koin.dsl.module
import origins.clubapp.profile.tc.ProfileTCViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val profileTCUiModule = module {
    factory { ProfileTCViewModel(get<OriginsSharedDI>().provideProfileTCDI.provideTCStore()) }
}
