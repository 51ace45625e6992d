/*
 * Wires up the player details screen. It collects repositories, resource providers, analytics and
 * the JWT helper, and uses them to build PlayerDetailsFeature. The feature starts from an initial
 * state built from an optional player entity and id. The result is wrapped in a store whose UI
 * state comes from PlayerDetailsStateMapper. That mapper is created once per DI instance and
 * reused by every store this instance provides.
 */
package origins.clubapp.shared.di.player

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsFeature
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsOutputEvent
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsUiState
import origins.clubapp.shared.viewflow.player_details.mappers.PlayerDetailsAnalyticsMapper
import origins.clubapp.shared.viewflow.player_details.mappers.PlayerDetailsStateMapper
import origins.clubapp.shared.viewflow.players_list.mapper.PlayerUiMapper

/**
 * kentikoPlayer and kentikoPlayerId may both be null and are passed unchanged to
 * PlayerDetailsFeature.initialState, which decides how to use them.
 */
class PlayerDetailsDI(
    private val configRepository: ConfigRepository,
    private val soccerRepository: SoccerRepository,
    private val kentikoRepository: KenticoContentRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val kentikoPlayer: KentikoPlayerEntity?,
    private val kentikoPlayerId: String?,
    private val preferenceRepository: PreferenceRepository,
    private val jwtManager: JwtManager,
) {
    /**
     * This is built during construction, and getPlayerUiMapper can read the provider fields here
     * because constructor properties are assigned before body initializers run.
     */
    private val playerDetailsStateMapper = PlayerDetailsStateMapper(
        playerUiMapper = getPlayerUiMapper()
    )

    private fun getPlayerUiMapper(): PlayerUiMapper {
        return PlayerUiMapper(
            rp = stringResProvider,
            textStyleProvider = textStyleResourceProvider,
            imageProvider = imageResourceProvider,
        )
    }

    /**
     * The config is fetched from configRepository on each call, when the store is created. The
     * store's input consumer is passed to the state mapper together with each state.
     */
    fun providePlayerDetailsStore(): Store<PlayerDetailsUiState, PlayerDetailsOutputEvent> =
        PlayerDetailsFeature(
            config = configRepository.getConfig(),
            soccerRepository = soccerRepository,
            kentikoRepository = kentikoRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = PlayerDetailsAnalyticsMapper(),
            preferenceRepository = preferenceRepository,
            jwtManager = jwtManager,
        ).start(
            PlayerDetailsFeature.initialState(
                kentikoPlayer,
                kentikoPlayerId
            )
        ).toStore { inputConsumer, playerDetailsState ->
            playerDetailsStateMapper.mapFrom(inputConsumer, playerDetailsState)
        }
}
