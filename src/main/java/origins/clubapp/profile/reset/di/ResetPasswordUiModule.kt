/*
 * Koin module that gives the reset-password screen its view model, backed by a store from shared
 * code.
 */
package origins.clubapp.profile.reset.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import origins.clubapp.profile.reset.ResetPasswordViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val resetPasswordUiModule: Module = module {
   // OriginsSharedDI must already be registered in Koin, or resolving this view model fails.
   viewModel{ ResetPasswordViewModel(get<OriginsSharedDI>().provideResetPasswordDI.provideResetPasswordStore()) }
}
