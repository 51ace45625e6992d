/*
 * Registers the season screen's view models in a Koin scope tied to SeasonFragment. One SeasonDI
 * is created per scope, and each factory asks it for a store. The player-list store is the only
 * store kept for the scope's lifetime, and it is cancelled when the scope closes.
 */
package origins.clubapp.season.di

import com.dornemex.kmm.gaba.base.store.Store
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.dsl.onClose
import origins.clubapp.players.PlayersFilterViewModel
import origins.clubapp.players.PlayersListViewModel
import origins.clubapp.schedule.ScheduleViewModel
import origins.clubapp.season.SeasonFragment
import origins.clubapp.season.SeasonViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.season.SeasonDI
import origins.clubapp.standings.StandingsViewModel

val seasonUiModule: Module = module {
    scope<SeasonFragment> {
        // Scoped, so every view model resolved in one fragment scope pulls its stores from the
        // same SeasonDI.
        scoped { get<OriginsSharedDI>().provideSeasonDI() }
        factory { SeasonViewModel(get<SeasonDI>().provideSeasonStore()) }
        factory { StandingsViewModel(get<SeasonDI>().provideStandingsStore()) }
        factory {
            ScheduleViewModel(get<SeasonDI>().provideScheduleStore(), get())
        }
        // Declared as a nullable Store type, so the provider may return null and still bind.
        scoped<Store<*, *>?> { get<SeasonDI>().providePlayerListStore() }
            .onClose {
                // The safe call skips cancel when no store was provided.
                it?.cancel()
            }
        factory { PlayersListViewModel(get()) }
        factory { PlayersFilterViewModel(get()) }
    }
}
