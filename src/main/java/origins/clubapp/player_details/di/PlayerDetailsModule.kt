package origins.clubapp.player_details.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.player_details.PlayerDetailsViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity

/**
 * The player screen's view model, for the player given or for the one with the id given.
 */
val playerDetailsUiModule = module {
    viewModel { (player: KentikoPlayerEntity?, playerId: String?) ->
        PlayerDetailsViewModel(get<OriginsSharedDI>().providePlayerDetailsDI(player, playerId).providePlayerDetailsStore())
    }
}
