/*
 * Builds the stores for one soccer match's match-center screen, each pairing a started feature
 * with a mapper that turns that feature's state into UI state. The match-center and stats features
 * are created lazily once and shared, while the commentary, line-ups, versus, latest-matches and
 * standings features are started anew on each provide call. Latest matches, stats and standings
 * follow the match-center state, and the match center in turn reacts to load events from stats.
 * Mappers are built from the resource providers in class-body order.
 */
package origins.clubapp.shared.di.matchcenter.soccer

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.ColorResourceProvider
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.commentary.CommentaryFeature
import origins.clubapp.shared.viewflow.commentary.CommentaryUiState
import origins.clubapp.shared.viewflow.commentary.mappers.CommentaryStateMapper
import origins.clubapp.shared.viewflow.commentary.mappers.CommentaryUIMapper
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesFeature
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesInput
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesUiState
import origins.clubapp.shared.viewflow.latest_matches.mappers.LatestMatchesUiMapper
import origins.clubapp.shared.viewflow.latest_matches.mappers.LatestMatchesUiStateMapper
import origins.clubapp.shared.viewflow.lineups.LineUpUIMapper
import origins.clubapp.shared.viewflow.lineups.LineUpUiState
import origins.clubapp.shared.viewflow.lineups.LineUpsFeature
import origins.clubapp.shared.viewflow.lineups.mappers.LineUpUiStateMapper
import origins.clubapp.shared.viewflow.lineups.mappers.LineUpsAnalyticsMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterFeature
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterInput
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterOutputSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterUiStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.HeaderStatsUIMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.MatchCenterUiStateMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.MatchGoalsUiMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.ScorerNameMapper
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsFeature
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsInput
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsUiState
import origins.clubapp.shared.viewflow.matchcenterstandings.mappers.MatchCenterStandingsUiStateMapper
import origins.clubapp.shared.viewflow.schedule.mappers.MatchUiMapper
import origins.clubapp.shared.viewflow.standings.mappers.EvolutionIconMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiMapper
import origins.clubapp.shared.viewflow.stats.StatsFeature
import origins.clubapp.shared.viewflow.stats.StatsInput
import origins.clubapp.shared.viewflow.stats.StatsOutputEvent
import origins.clubapp.shared.viewflow.stats.StatsUiState
import origins.clubapp.shared.viewflow.stats.mappers.StatsUiStateMapper
import origins.clubapp.shared.viewflow.versus.VersusFeature
import origins.clubapp.shared.viewflow.versus.VersusUiState
import origins.clubapp.shared.viewflow.versus.mappers.VersusUIMapper
import origins.clubapp.shared.viewflow.versus.mappers.VersusUiStateMapper

/**
 * Holds the inputs for a single match: matchId and isFutureMatch seed the features' initial
 * states, and the repositories, providers and SSO flags are handed on unchanged to features and
 * mappers.
 */
@Suppress("LongParameterList")
class MatchCenterSoccerDI(
    private val config: ConfigRepository,
    private val soccerRepository: SoccerRepository,
    private val preferenceRepository: PreferenceRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val colorResourceProvider: ColorResourceProvider,
    private val matchId: String,
    private val isFutureMatch: Boolean,
    private val analyticsManager: AnalyticsManager,
    private val productAvailability: ProductAvailability,
    private val hasSso: Boolean,
    private val isWebSso: Boolean
) {

    /**
     * Stored once and shared by the HeaderStatsUIMapper that the statsUIMapper getter builds. It
     * must stay above matchCenterUiStateMapper, because that initializer reads statsUIMapper and
     * property initializers run top to bottom. If this field came later, it would still be null
     * when read.
     */
    private val scorerNameMapper: ScorerNameMapper = ScorerNameMapper(stringResProvider)

    /**
     * Built at construction through the statsUIMapper getter, so it keeps that one
     * HeaderStatsUIMapper instance for the life of this object.
     */
    private val matchCenterUiStateMapper: MatchCenterUiStateMapper =
        MatchCenterUiStateMapper(
            stringResProvider,
            statsUIMapper
        )

    /**
     * commentaryUIMapper, lineUpUIMapper, versusUIMapper and latestMatchesUiMapper are getters
     * without backing fields. Each state mapper here is therefore handed an instance created at
     * construction time, even though those getters are declared further down.
     */
    private val commentaryStateMapper: CommentaryStateMapper =
        CommentaryStateMapper(commentaryUIMapper)

    private val lineUpUiStateMapper: LineUpUiStateMapper =
        LineUpUiStateMapper(lineUpUIMapper)

    private val versusUiStateMapper: VersusUiStateMapper =
        VersusUiStateMapper(versusUIMapper)

    private val latestMatchesUiStateMapper: LatestMatchesUiStateMapper =
        LatestMatchesUiStateMapper(latestMatchesUiMapper)

    /**
     * Takes the providers directly and needs no nested UI mapper, unlike the state mappers above
     * it.
     */
    private val statsUiStateMapper =
        StatsUiStateMapper(stringResProvider, textStyleResourceProvider, imageResourceProvider)

    /**
     * A computed property, so every read builds a new CommentaryUIMapper from the providers; it is
     * read only by commentaryStateMapper's initializer.
     */
    private val commentaryUIMapper: CommentaryUIMapper
        get() = CommentaryUIMapper(
            resourceProvider = stringResProvider,
            textStyleProvider = textStyleResourceProvider,
            imageResProvider = imageResourceProvider
        )

    private val lineUpUIMapper: LineUpUIMapper
        get() = LineUpUIMapper(
            stringResProvider,
            textStyleResourceProvider,
            imageResourceProvider
        )

    /**
     * Read inside the standingsMapper getter, so each StandingsUiMapper built gets its own
     * EvolutionIconMapper.
     */
    private val evolutionIconMapper: EvolutionIconMapper
        get() = EvolutionIconMapper(imageResourceProvider = imageResourceProvider)

    /**
     * Receives config.config as it stands when the getter is read, which happens once, when
     * matchCenterStandingsUiStateMapper is initialized.
     */
    private val standingsMapper: StandingsUiMapper
        get() = StandingsUiMapper(
            styleInfoProvider = textStyleResourceProvider,
            imageProvider = imageResourceProvider,
            evolutionIconMapper = evolutionIconMapper,
            stringResProvider = stringResProvider,
            config.config
        )


    /**
     * Nests a MatchGoalsUiMapper that reuses the stored scorerNameMapper rather than building a
     * new one.
     */
    private val statsUIMapper: HeaderStatsUIMapper
        get() = HeaderStatsUIMapper(
            stringResProvider,
            textStyleResourceProvider,
            imageResourceProvider,
            colorResourceProvider,
            MatchGoalsUiMapper(
                stringResProvider,
                textStyleResourceProvider,
                imageResourceProvider,
                scorerNameMapper
            )
        )

    private val versusUIMapper: VersusUIMapper
        get() = VersusUIMapper(
            stringResProvider,
            textStyleResourceProvider
        )

    /**
     * Scores are shown for the listed matches, since shouldHideScores is fixed to false.
     */
    private val latestMatchesUiMapper: LatestMatchesUiMapper
        get() = LatestMatchesUiMapper(
            matchUiMapper = MatchUiMapper(
                stringResProvider,
                textStyleResourceProvider,
                config.config,
                shouldHideScores = false
            ),
            stringResProvider,
            textStyleResourceProvider
        )

    /**
     * Shared by provideMatchCenterStore and provideStatsStore; the lazy delegate starts it on
     * first use and returns that same started instance afterwards.
     */
    private val statsFeature by lazy {
        StatsFeature().start(StatsFeature.initialState(stringResProvider))
    }

    /**
     * Started once with the match id and product availability. Reading it from any provide method
     * starts it, and every method that links to the match center sees this same instance.
     */
    private val matchCenterFeature by lazy {
        MatchCenterFeature(
            analyticsManager, soccerRepository, preferenceRepository, hasSso, isWebSso, config.config
        ).start(MatchCenterFeature.initialState(matchId, productAvailability))
    }

    fun provideMatchCenterStore(): Store<MatchCenterUiStateSoccer, MatchCenterOutputSoccer> {
        // Turns a StatsOutputEvent.LoadDataEvent from the stats feature into
        // MatchCenterInput.Ui.LoadContent and maps every other event to null. Reading statsFeature
        // here also starts it if provideStatsStore has not run yet.
        matchCenterFeature.observeEventsFrom(statsFeature) {
            when (it) {
                is StatsOutputEvent.LoadDataEvent -> MatchCenterInput.Ui.LoadContent()
                else -> null
            }
        }
        // The UI state comes from matchCenterUiStateMapper applied to the input consumer and the
        // current match-center state.
        return matchCenterFeature.toStore { inputConsumer, matchCenterState ->
            matchCenterUiStateMapper.mapFrom(inputConsumer, matchCenterState)
        }
    }

    fun provideCommentaryStore(): Store<CommentaryUiState, Unit> {
        // A new commentary feature is started on every call, seeded with matchId, isFutureMatch
        // and the string provider, so separate calls yield independent stores.
        val commentaryFeature = CommentaryFeature(soccerRepository).start(
            CommentaryFeature.initialState(matchId, isFutureMatch, stringResProvider)
        )

        return commentaryFeature
            .toStore { inputConsumer, commentaryState ->
                commentaryStateMapper.mapFrom(inputConsumer, commentaryState)
            }
    }

    fun provideLineUpStore(): Store<LineUpUiState, Unit> {
        // Line-ups also report to analyticsManager through a fresh LineUpsAnalyticsMapper; as with
        // commentary, a new feature is started on each call.
        val lineUpsFeature = LineUpsFeature(
            soccerRepository = soccerRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = LineUpsAnalyticsMapper()
        ).start(
            initialState = LineUpsFeature.initialState(
                matchId = matchId,
                stringResProvider = stringResProvider,
                isFutureMatch = isFutureMatch
            )
        )

        return lineUpsFeature
            .toStore { inputConsumer, lineUpState ->
                lineUpUiStateMapper.mapFrom(inputConsumer, lineUpState)
            }
    }

    fun provideVersusStore(): Store<VersusUiState, Unit> {
        // Starts a fresh versus feature from the repository, the config and the match id.
        val versusFeature = VersusFeature(soccerRepository, config.config)
            .start(VersusFeature.initialState(matchId))

        return versusFeature
            .toStore { inputConsumer, versusState ->
                versusUiStateMapper.mapFrom(inputConsumer, versusState)
            }
    }

    fun provideLatestMatchesStore(): Store<LatestMatchesUiState, Unit> {
        // The initial state gets the match id and config.config.teamId.
        val latestMatchesFeature = LatestMatchesFeature(soccerRepository)
            .start(LatestMatchesFeature.initialState(matchId, config.config.teamId))

        // Follows match-center state. observeBy reduces each state to its season id, substituting
        // a fixed placeholder when that id is null. observerMapper builds UpdateSeasonData from
        // the competition id, season id, week and stage. Because this reads matchCenterFeature, it
        // starts that feature if no other provider has.
        latestMatchesFeature.observeStateFrom(
            source = matchCenterFeature,
            observeBy = {
                it.seasonId ?: ""
            }, observerMapper = {
                LatestMatchesInput.Internal.UpdateSeasonData(
                    it.competitionId,
                    it.seasonId,
                    it.week,
                    it.stage
                )
            })

        return latestMatchesFeature
            .toStore { inputConsumer, latestMatchesState ->
                latestMatchesUiStateMapper.mapFrom(
                    inputConsumer,
                    latestMatchesState
                )
            }

    }

    fun provideStatsStore(): Store<StatsUiState, StatsOutputEvent> {
        // Together with provideMatchCenterStore, this closes a loop. Match-center state reaches
        // stats as NewContent when its data is non-null and maps to null otherwise, while stats
        // load events flow back to the match center. Unlike the season observers, no observeBy
        // selector is passed.
        statsFeature.observeStateFrom(
            source = matchCenterFeature,
            observerMapper = {
                it.data?.let { data -> StatsInput.Ui.NewContent(data = data) }
            })

        // The output type is StatsOutputEvent, the same events the match center observes in
        // provideMatchCenterStore.
        return statsFeature
            .toStore { inputConsumer, statsState ->
                statsUiStateMapper.mapFrom(
                    inputConsumer,
                    statsState
                )
            }
    }

    /**
     * Although it is declared among the functions, it is still a property initializer, so it runs
     * at construction after the fields above. It takes one StandingsUiMapper built by the getter.
     */
    private val matchCenterStandingsUiStateMapper =
        MatchCenterStandingsUiStateMapper(
            standingsMapper,
            stringResProvider
        )

    fun provideMatchCenterStandingsStore(): Store<MatchCenterStandingsUiState, Unit> {
        // A new standings feature is started on each call with the config and repository, seeded
        // with matchId and the configured team id.
        val standingsFeature = MatchCenterStandingsFeature(
            config.config,
            soccerRepository
        )
            .start(MatchCenterStandingsFeature.initialState(matchId, config.config.teamId))

        // Uses the same season keying as latest matches, but only the competition id and season id
        // go into UpdateSeasonId.
        standingsFeature.observeStateFrom(
            source = matchCenterFeature,
            observeBy = {
                it.seasonId ?: ""
            }, observerMapper = {
                MatchCenterStandingsInput.Internal.UpdateSeasonId(
                    it.competitionId, it.seasonId
                )
            })

        // Despite its name, the lambda's statsState parameter holds the standings feature's state.
        return standingsFeature
            .toStore { inputConsumer, statsState ->
                matchCenterStandingsUiStateMapper.mapFrom(
                    inputConsumer,
                    statsState
                )
            }
    }
}
