/*
 * Wires the season area's screens: one shared season feature, plus standings, schedule and
 * players-list features built fresh per call, each turned into a UI store through a state mapper.
 * Mappers built at construction are shared by every store this instance hands out, while the
 * private helpers build new sub-mappers each time they are called. The season feature is created
 * lazily and started once, so later standings and schedule stores all observe that single instance
 * and relay its live-match events as their own inputs. When a main menu feature is supplied, all
 * three child features also turn its scroll-to-top event into input; when it is null, that link is
 * skipped.
 */
package origins.clubapp.shared.di.season

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState
import origins.clubapp.shared.viewflow.players_list.PlayersListFeature
import origins.clubapp.shared.viewflow.players_list.PlayersListInput
import origins.clubapp.shared.viewflow.players_list.PlayersListOutputEvent
import origins.clubapp.shared.viewflow.players_list.PlayersListUiState
import origins.clubapp.shared.viewflow.players_list.mapper.PlayerUiMapper
import origins.clubapp.shared.viewflow.players_list.mapper.PlayersListAnalyticsMapper
import origins.clubapp.shared.viewflow.players_list.mapper.PlayersListUiStateMapper
import origins.clubapp.shared.viewflow.schedule.ScheduleFeature
import origins.clubapp.shared.viewflow.schedule.ScheduleInput
import origins.clubapp.shared.viewflow.schedule.ScheduleOutputEvent
import origins.clubapp.shared.viewflow.schedule.ScheduleUiState
import origins.clubapp.shared.viewflow.schedule.mappers.CalendarEventMapper
import origins.clubapp.shared.viewflow.schedule.mappers.MatchUiMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleAnalyticsMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleUiStateMapper
import origins.clubapp.shared.viewflow.season.SeasonFeature
import origins.clubapp.shared.viewflow.season.SeasonInput
import origins.clubapp.shared.viewflow.season.SeasonOutputEvent
import origins.clubapp.shared.viewflow.season.SeasonState
import origins.clubapp.shared.viewflow.season.SeasonUiState
import origins.clubapp.shared.viewflow.season.mappers.SeasonAnalyticsMapper
import origins.clubapp.shared.viewflow.season.mappers.SeasonCompetitionFilterMapper
import origins.clubapp.shared.viewflow.season.mappers.SeasonTabMapper
import origins.clubapp.shared.viewflow.season.mappers.SeasonUiStateMapper
import origins.clubapp.shared.viewflow.standings.StandingsFeature
import origins.clubapp.shared.viewflow.standings.StandingsInput
import origins.clubapp.shared.viewflow.standings.StandingsOutputEvent
import origins.clubapp.shared.viewflow.standings.StandingsUiState
import origins.clubapp.shared.viewflow.standings.mappers.EvolutionIconMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsAnalyticsMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiStateMapper

/**
 * All collaborators arrive through the constructor, and configRepository.config is read again
 * wherever a feature or mapper is built rather than being cached in a field.
 */
class SeasonDI(
    private val mainMenuFeature: Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>?,

    private val configRepository: ConfigRepository,
    private val soccerRepository: SoccerRepository,
    private val kentikoRepository: KenticoContentRepository,

    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val exactTime: ExactTime,
    private val localeManager: LocaleManager,
    private val analyticsManager: AnalyticsManager,
    private val preferenceRepository: PreferenceRepository,

    private val jwtManager: JwtManager
) {
    /**
     * Built once and handed to every ScheduleFeature that provideScheduleStore creates.
     */
    private val calendarEventMapper: CalendarEventMapper =
        CalendarEventMapper(stringResProvider)

    /**
     * The same filter mapper feeds both the standings and schedule UI state mappers, so
     * competition filters go through one instance on both screens.
     */
    private val scheduleFilterMapper: SeasonCompetitionFilterMapper =
        SeasonCompetitionFilterMapper(
            stringResProvider = stringResProvider,
            styleProvider = textStyleResourceProvider,
            imageProvider = imageResourceProvider
        )

    /**
     * Property initializers run top to bottom, so scheduleFilterMapper must stay declared above
     * this one or it would still be null when read here.
     */
    private val standingsUiStateMapper: StandingsUiStateMapper =
        StandingsUiStateMapper(
            standingsUiMapper = getStandingsUiMapper(),
            filterMapper = scheduleFilterMapper
        )

    private val seasonUiStateMapper: SeasonUiStateMapper =
        SeasonUiStateMapper(
            seasonTabMapper = SeasonTabMapper()
        )

    /**
     * getScheduleMapper builds its own ScheduleMapper here, a different instance from the one each
     * ScheduleFeature receives in provideScheduleStore.
     */
    private val scheduleUiStateMapper: ScheduleUiStateMapper =
        ScheduleUiStateMapper(
            filterMapper = scheduleFilterMapper,
            scheduleMapper = getScheduleMapper()
        )

    private val playersListUiStateMapper: PlayersListUiStateMapper =
        PlayersListUiStateMapper(
            mapper = getPlayerUiMapper()
        )

    /**
     * The lazy block runs on first access from provideSeasonStore, provideStandingsStore or
     * provideScheduleStore, whichever comes first; Kotlin's default lazy is synchronized, so
     * concurrent first access still starts only one feature.
     */
    private val seasonFeature: Feature<SeasonState, SeasonOutputEvent, SeasonInput> by lazy {
        // The config and initial state are read at first access, not at construction of this
        // class.
        SeasonFeature(
            config = configRepository.config,
            soccerRepository = soccerRepository,
            exactTime = exactTime,
            analyticsManager = analyticsManager,
            seasonAnalyticsMapper = SeasonAnalyticsMapper()
        ).start(
            initialState = SeasonFeature.initialState(configRepository.config)
        )
    }

    private fun getEvolutionIconMapper(): EvolutionIconMapper {
        // A new instance on every call; each StandingsUiMapper gets its own.
        return EvolutionIconMapper(
            imageResourceProvider = imageResourceProvider,
        )
    }

    private fun getStandingsUiMapper(): StandingsUiMapper {
        // Called from a property initializer, so it may read only constructor parameters and
        // fields declared above the caller.
        return StandingsUiMapper(
            styleInfoProvider = textStyleResourceProvider,
            imageProvider = imageResourceProvider,
            evolutionIconMapper = getEvolutionIconMapper(),
            stringResProvider = stringResProvider,
            config = configRepository.config
        )
    }

    private fun getPlayerUiMapper(): PlayerUiMapper {
        // A new instance on every call, used once for the shared players list state mapper.
        return PlayerUiMapper(
            rp = stringResProvider,
            textStyleProvider = textStyleResourceProvider,
            imageProvider = imageResourceProvider,
        )
    }

    private fun getScheduleMapper(): ScheduleMapper {
        // Each call also builds a new MatchUiMapper through getMatchMapper.
        return ScheduleMapper(
            localeManager = localeManager,
            matchMapper = getMatchMapper()
        )
    }

    private fun getMatchMapper(): MatchUiMapper {
        // is24Hours is fixed at true here rather than being taken from the locale manager.
        return MatchUiMapper(
            stringsResourceProvider = stringResProvider,
            textStyleResourceProvider = textStyleResourceProvider,
            config = configRepository.config,
            is24Hours = true
        )
    }

    /**
     * Every call wraps the same seasonFeature in a new store, so all season stores reflect one
     * shared state.
     */
    fun provideSeasonStore(): Store<SeasonUiState, SeasonOutputEvent> =
        seasonFeature
            .toStore { consumer, uiState ->
                seasonUiStateMapper.mapFrom(consumer, uiState)
            }

    fun provideStandingsStore(): Store<StandingsUiState, StandingsOutputEvent> {

        // Unlike the season feature, a new standings feature is created and started on each call,
        // and the apply block wires its event sources right after start.
        val standingsScreenFeature = StandingsFeature(
            soccerRepository, analyticsManager, StandingsAnalyticsMapper()
        ).start(
            initialState = StandingsFeature.initialState(configRepository.config)
        ).apply {
            // The lambda returns null for every main menu event except ScrollToTop, so only that
            // one is turned into standings input.
            mainMenuFeature?.let { feature ->
                observeEventsFrom(feature) { event ->
                    when (event) {
                        is MainMenuOutputEvent.ScrollToTop -> StandingsInput.Ui.ScrollToTop
                        else -> null
                    }

                }
            }

            // Reading seasonFeature here creates and starts it if no season store has been made
            // yet.
            observeEventsFrom(seasonFeature) {
                // Only the first LIVE match is forwarded, or null when none is live; for matches
                // [finished, liveA, liveB] the input carries liveA.
                when (it) {
                    is SeasonOutputEvent.NewLiveMatchesOutputEvent -> StandingsInput.Internal.LiveMatchUpdate(
                        it.matches.firstOrNull { match -> match.matchStatus == MatchStatusEntity.LIVE }
                    )

                    else -> null
                }
            }
        }
        // The shared standingsUiStateMapper builds each UI state from the feature state and the
        // consumer the UI sends input through.
        return standingsScreenFeature
            .toStore { consumer, uiState ->
                standingsUiStateMapper.mapFrom(consumer, uiState)
            }
    }

    fun provideScheduleStore(): Store<ScheduleUiState, ScheduleOutputEvent> {

        // Each call creates a separate schedule feature with its own freshly built ScheduleMapper.
        val scheduleFeature = ScheduleFeature(
            config = configRepository.config,
            soccerRepository = soccerRepository,
            calendarEventMapper = calendarEventMapper,
            scheduleMapper = getScheduleMapper(),
            analyticsManager = analyticsManager,
            scheduleAnalyticsMapper = ScheduleAnalyticsMapper(),
            time = exactTime,
            preferenceRepository = preferenceRepository,
            jwtManager = jwtManager
        ).start(
            initialState = ScheduleFeature.initialState(configRepository.config)
        ).apply {
            // As with standings, only ScrollToTop from the main menu becomes schedule input; other
            // events map to null.
            mainMenuFeature?.let { feature ->
                observeEventsFrom(feature) { event ->
                    when (event) {
                        is MainMenuOutputEvent.ScrollToTop -> ScheduleInput.Ui.ScrollToTop
                        else -> null
                    }
                }
            }
            // Unlike standings, the schedule receives the whole match list together with the
            // update window's start and end millis.
            observeEventsFrom(seasonFeature) { event ->
                when (event) {
                    is SeasonOutputEvent.NewLiveMatchesOutputEvent -> ScheduleInput.Ui.LiveMatchUpdate(
                        event.matches,
                        event.updateStartMillis, event.updateEndMillis
                    )

                    else -> null
                }
            }
        }

        // Each schedule store shares scheduleUiStateMapper with every other schedule store from
        // this instance.
        return scheduleFeature
            .toStore { consumer, uiState ->
                scheduleUiStateMapper.mapFrom(consumer, uiState)
            }
    }

    fun providePlayerListStore(): Store<PlayersListUiState, PlayersListOutputEvent> {
        // The players list does not observe the season feature; its initial state depends only on
        // the configured player roles.
        val playersListFeature = PlayersListFeature(
            kentikoRepository,
            analyticsManager,
            PlayersListAnalyticsMapper()
        ).start(
            initialState = PlayersListFeature.initialState(configRepository.config.playerRoles)
        ).apply {
            // The main menu link is the players list's only event source wired here, and it
            // forwards ScrollToTop alone.
            mainMenuFeature?.let { feature ->
                observeEventsFrom(feature) { event ->
                    when (event) {
                        is MainMenuOutputEvent.ScrollToTop -> PlayersListInput.Ui.ScrollToTop
                        else -> null
                    }
                }
            }
        }

        // Every players list store maps through the single playersListUiStateMapper built at
        // construction.
        return playersListFeature
            .toStore { consumer, uiState ->
                playersListUiStateMapper.mapFrom(consumer, uiState)
            }
    }
}
