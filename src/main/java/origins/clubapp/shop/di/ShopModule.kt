package origins.clubapp.shop.di

import com.dornemex.kmm.gaba.base.store.Store
import org.koin.dsl.module
import org.koin.dsl.onClose
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.shop.ShopOutputEvent
import origins.clubapp.shared.viewflow.shop.ShopUiState
import origins.clubapp.shop.ShopFragment
import origins.clubapp.shop.ShopViewModel
import origins.clubapp.shop.filter.ShopFilterViewModel

/**
 * One shop store per ShopFragment scope, shared with its category picker and cancelled when the
 * scope closes.
 */
val shopModule = module {
    scope<ShopFragment> {
        scoped<Store<ShopUiState, ShopOutputEvent>> { get<OriginsSharedDI>().provideShopDI().provideShopStore() }
            .onClose { it?.cancel() }
        factory { ShopViewModel(get(), get()) }
        factory { ShopFilterViewModel(get()) }
    }
}
