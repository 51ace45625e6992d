/*
 * Registers Koin factories that build the sign-in view models, each wrapping a store obtained
 * through the shared OriginsSharedDI entry point.
 */
package origins.clubapp.profile.signin.di

import org.koin.core.module.Module
import org.koin.dsl.module
import origins.clubapp.profile.cfmontreal.signin.CfMontrealSignInViewModel
import origins.clubapp.profile.signin.SignInViewModel
import origins.clubapp.shared.di.OriginsSharedDI

internal val signInUiModule = module {

    // The flag arrives as a Koin parameter, so callers must supply it with parametersOf. The
    // shared DI is queried again on every request.
    factory { (isNeedToLoadProfile: Boolean) ->
        SignInViewModel(
            get<OriginsSharedDI>()
                .provideSignInDI(isNeedToLoadProfile)
                .provideSignInStore()
        )
    }

}

internal val cfMontrealSignInUiModule = module {

    factory {
        CfMontrealSignInViewModel(
            get<OriginsSharedDI>()
                .provideCfMontrealSignInDI()
                .provideSignInStore()
        )
    }

}
