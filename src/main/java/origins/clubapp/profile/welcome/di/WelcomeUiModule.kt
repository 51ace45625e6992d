/*
 * Registers a Koin factory that builds WelcomeViewModel around the sign-up welcome store from the
 * shared DI container.
 */
package origins.clubapp.profile.welcome.di

import org.koin.dsl.module
import origins.clubapp.profile.welcome.WelcomeViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val signUpWelcomeUiModule = module {
    factory {
        WelcomeViewModel(
            get<OriginsSharedDI>().provideSignUpWelcomeDI.provideSignUpWelcomeStore(),
        )
    }
}
