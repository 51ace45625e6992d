/*
 * Koin module for the web season screen, with every binding inside the WebSeasonFragment scope.
 * WebSeasonDI and the player-list Store are scoped, so each fragment scope shares one instance of
 * each. The view models are factories, so each lookup builds a new one from those scoped objects.
 */
package origins.clubapp.web_season.di

import com.dornemex.kmm.gaba.base.store.Store
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.dsl.onClose
import origins.clubapp.players.PlayersFilterViewModel
import origins.clubapp.players.PlayersListViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.webseason.WebSeasonDI
import origins.clubapp.web_season.WebSeasonFragment
import origins.clubapp.web_season.WebSeasonViewModel

val webSeasonUiModule = module {
    scope<WebSeasonFragment> {
        scoped<WebSeasonDI> {
            get<OriginsSharedDI>().provideWebSeasonDI()
        }
        factory<WebSeasonViewModel> {
            WebSeasonViewModel(get<WebSeasonDI>().provideSeasonStore())
        }

        // One player-list store exists per fragment scope, and it is cancelled when that scope
        // closes.
        scoped<Store<*, *>> {
            get<OriginsSharedDI>().provideSeasonDI().providePlayerListStore()
        }.onClose { it?.cancel() }

        factory<PlayersListViewModel> {
            PlayersListViewModel(get())
        }

        factory<PlayersFilterViewModel> {
            PlayersFilterViewModel(get())
        }
    }
}
