package origins.clubapp.shared.viewflow.matchcenter

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesFeature
import origins.clubapp.shared.viewflow.latest_matches.LatestMatchesInput
import origins.clubapp.shared.viewflow.latest_matches.mappers.LatestMatchesUiMapper
import origins.clubapp.shared.viewflow.latest_matches.mappers.LatestMatchesUiStateMapper
import origins.clubapp.shared.viewflow.lineups.LineUpUIMapper
import origins.clubapp.shared.viewflow.lineups.LineUpsFeature
import origins.clubapp.shared.viewflow.lineups.mappers.LineUpUiStateMapper
import origins.clubapp.shared.viewflow.lineups.mappers.LineUpsAnalyticsMapper
import origins.clubapp.shared.viewflow.lineups.models.LineUpTeam
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterFeature
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.HeaderStatsUIMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.MatchCenterUiStateMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.MatchGoalsUiMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.ScorerNameMapper
import origins.clubapp.shared.viewflow.schedule.mappers.MatchUiMapper
import origins.clubapp.shared.viewflow.season.SportTestKit
import origins.clubapp.shared.viewflow.season.await
import origins.clubapp.shared.viewflow.season.unused
import origins.clubapp.shared.viewflow.versus.VersusFeature
import origins.clubapp.shared.viewflow.versus.mappers.VersusUIMapper
import origins.clubapp.shared.viewflow.versus.mappers.VersusUiStateMapper
import origins.clubapp.shared.viewflow.versus.models.VersusItemUi
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

@RunWith(RobolectricTestRunner::class)
class MatchCentreTest {
    private val kit = SportTestKit()

    @After
    fun stop() = kit.close()

    @Test
    fun theLiveHeaderRefreshesItsScoreGoalsAndPeriod() {
        val headerMapper = HeaderStatsUIMapper(
            kit.strings, kit.styles, kit.images, kit.colors,
            MatchGoalsUiMapper(kit.strings, kit.styles, kit.images, ScorerNameMapper(kit.strings))
        )
        val feature = MatchCenterFeature(AnalyticsManager(emptyList()), kit.soccerRepository, unused(), false, false, kit.config)
        // the 30 s refresh runs a hundred times faster
        val store = feature.start(MatchCenterFeature.initialState("m5", ProductAvailability), CoroutineScope(FastDelays + SupervisorJob()))
            .toStore(MatchCenterUiStateMapper(kit.strings, headerMapper)::mapFrom)

        store.state.value.refresh()
        val first = store.await { it.data != null }.data!!
        assertEquals(listOf("1", "0", "Live", "First half", "30'"), listOf(first.homeTeamScore, first.awayTeamScore, first.matchStatus, first.matchInfo, first.matchMinute).map(kit::text))
        assertEquals(listOf("N. Blanc"), first.homeGoals.map { kit.text(it.playerName) })
        assertEquals("MATCHDAY 16", kit.text(first.roundName))

        val halfTime = store.await { kit.text(it.data?.matchInfo) == "Half time" }.data!!
        assertEquals("", kit.text(halfTime.matchMinute))

        val second = store.await { kit.text(it.data?.homeTeamScore) == "2" }.data!!
        assertEquals(listOf("1", "Second half", "62'"), listOf(second.awayTeamScore, second.matchInfo, second.matchMinute).map(kit::text))
        assertEquals(listOf("N. Blanc", "E. Novak (P)"), second.homeGoals.map { kit.text(it.playerName) })
        assertEquals(listOf("Z. Cole"), second.awayGoals.map { kit.text(it.playerName) })
    }

    @Test
    fun lineUpsPlaceEachTeamsStartingElevenOnTheField() {
        val store = LineUpsFeature(kit.soccerRepository, AnalyticsManager(emptyList()), LineUpsAnalyticsMapper())
            .start(LineUpsFeature.initialState("m5", kit.strings, false))
            .toStore(LineUpUiStateMapper(LineUpUIMapper(kit.strings, kit.styles, kit.images))::mapFrom)

        store.state.value.refresh()
        val home = store.await { it.scene == Scene.DATA }
        assertEquals(listOf("ORI", "HAR"), home.teams.map { kit.text(it.name) })
        assertEquals(11, home.fieldPlayers.size)
        // 4-4-2: the keeper alone nearest the own goal, then lines of four, four and two
        val lines = home.fieldPlayers.groupBy { it.yFieldPlace }.toSortedMap().values.map { line -> line.map { kit.text(it.playerNumber) } }
        assertEquals(listOf(listOf("1"), listOf("2", "4", "5", "3"), listOf("8", "6", "10", "7"), listOf("9", "11")), lines)
        val scorer = home.fieldPlayers.first { kit.text(it.playerNumber) == "9" }
        assertTrue(scorer.hasGoals && home.fieldPlayers.first { kit.text(it.playerNumber) == "6" }.playerCards == kit.images.matchCenterIcEventYellowCard)
        assertEquals(3, home.substitutes.size)

        store.state.value.selectTeam(LineUpTeam.AWAY)
        val away = store.await { it.teams.last().isSelected }
        // 4-3-3 with the away team's coach
        assertEquals(listOf(1, 4, 3, 3), away.fieldPlayers.groupBy { it.yFieldPlace }.toSortedMap().values.map { it.size })
        assertTrue(kit.text(away.coach)!!.endsWith("Greg Horton"))
    }

    @Test
    fun versusAndTheOtherMatchesOfTheRound() {
        val versus = VersusFeature(kit.soccerRepository, kit.config).start(VersusFeature.initialState("m5"))
            .toStore(VersusUiStateMapper(VersusUIMapper(kit.strings, kit.styles))::mapFrom)
        versus.state.value.refresh()
        val items = versus.await { it.scene == Scene.DATA }.items
        val info = items.first() as VersusItemUi.Info
        assertEquals(listOf("2", "1", "1"), listOf(info.wins, info.draws, info.losses).map(kit::text))
        val meetings = items.filterIsInstance<VersusItemUi.Match>().map { it.match }
        assertEquals(listOf("2 - 1", "1 - 1", "0 - 2", "0 - 3"), meetings.map { kit.text(it.scoreOrTime) })
        assertTrue(meetings.first().homeTeamLogoUrl!!.endsWith("/t1001.png"))

        // the latest matches wait for the match centre's round, then give the round's other matches
        val latest = LatestMatchesFeature(kit.soccerRepository).start(LatestMatchesFeature.initialState("m5", kit.config.teamId))
        val store = latest.toStore(LatestMatchesUiStateMapper(LatestMatchesUiMapper(MatchUiMapper(kit.strings, kit.styles, kit.config), kit.strings, kit.styles))::mapFrom)
        store.state.value.refresh()
        val header = MatchCenterFeature(AnalyticsManager(emptyList()), kit.soccerRepository, unused(), false, false, kit.config)
            .start(MatchCenterFeature.initialState("m5", ProductAvailability))
        latest.observeStateFrom(header, { it.seasonId ?: "" }) { state: MatchCenterStateSoccer ->
            LatestMatchesInput.Internal.UpdateSeasonData(state.competitionId, state.seasonId, state.week, state.stage)
        }
        header.toStore { consumer, _ -> consumer }.state.value.proceed(origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterInput.Ui.LoadContent())
        val round = store.await { it.scene == Scene.DATA }
        assertEquals(listOf("m9"), round.matches.map { it.id })
        assertEquals("2 - 2", kit.text(round.matches.single().scoreOrTime))
    }

    /**
     * Default dispatching, with every delay a hundred times shorter.
     */
    @OptIn(InternalCoroutinesApi::class)
    private object FastDelays : CoroutineDispatcher(), Delay {
        private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

        override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)

        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            timer.schedule({ continuation.resume(Unit) }, timeMillis / 100, TimeUnit.MILLISECONDS)
        }
    }
}
