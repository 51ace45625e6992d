/*
 * Registers a Koin module that builds ChangePasswordViewModel, giving it the change-password store
 * obtained from the shared OriginsSharedDI object.
 */
package origins.clubapp.profile.changepassword.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.profile.changepassword.ChangePasswordViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val changePasswordUiModule = module {
    viewModel {
        ChangePasswordViewModel(get<OriginsSharedDI>().provideChangePasswordDI.provideChangePasswordStore())
    }
}
