/*
 * Koin module that builds SplashViewModel from the shared splash store, passing the Boolean given
 * at injection on to the store.
 */
package origins.clubapp.splash.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.splash.SplashViewModel

val splashModule = module {
    viewModel { (screen: Boolean) ->
        SplashViewModel(
            get<OriginsSharedDI>().provideSplashDI().provideSplashStore(screen)
        )
    }
}
