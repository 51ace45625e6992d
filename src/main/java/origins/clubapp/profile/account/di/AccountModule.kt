/*
 * Registers two account view model factories with Koin, each wrapping a store from the shared DI
 * object: the general account store, and the account store of the sign-in DI.
 */
package origins.clubapp.profile.account.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.profile.account.AccountViewModel
import origins.clubapp.profile.cfmontreal.account.CfMontrealAccountViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val accountModule = module {
    viewModel { AccountViewModel(get<OriginsSharedDI>().provideAccountDI.provideAccountStore()) }
    viewModel { CfMontrealAccountViewModel(get<OriginsSharedDI>().provideCfMontrealSignInDI().provideAccountStore()) }
}
