package origins.clubapp.home.di

import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.home.HomeViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import org.koin.core.module.Module
import org.koin.dsl.module

val homeModule: Module = module {
    // Each lookup builds a new view model; the caller passes the number of scorers the hero shows
    // per side.
    factory { (index: Int) ->
        HomeViewModel(
            get<ResourceProvider>(),
            get<OriginsSharedDI>().provideHomeDI().provideHomeStore(index)
        )
    }
}
