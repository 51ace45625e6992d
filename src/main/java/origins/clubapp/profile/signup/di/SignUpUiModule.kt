/*
 * Registers a Koin factory that wraps the shared sign-up store, chosen by a caller-supplied forgot
 * flag, in a SignUpViewModel.
 */
package origins.clubapp.profile.signup.di

import org.koin.core.module.Module
import org.koin.dsl.module
import origins.clubapp.profile.signup.SignUpViewModel
import origins.clubapp.shared.di.OriginsSharedDI

internal val signUpUiModule: Module = module {
    factory { (forgot: Boolean) ->
        SignUpViewModel(get<OriginsSharedDI>().provideSignUpDI(forgot).provideSignUpStore())
    }
}
