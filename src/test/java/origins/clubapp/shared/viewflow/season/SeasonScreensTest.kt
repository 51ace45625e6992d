package origins.clubapp.shared.viewflow.season

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.di.kentiko.KenticoDI
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.players_list.PlayersListFeature
import origins.clubapp.shared.viewflow.players_list.mapper.PlayerUiMapper
import origins.clubapp.shared.viewflow.players_list.mapper.PlayersListAnalyticsMapper
import origins.clubapp.shared.viewflow.players_list.mapper.PlayersListUiStateMapper
import origins.clubapp.shared.viewflow.schedule.ScheduleFeature
import origins.clubapp.shared.viewflow.schedule.ScheduleOutputEvent
import origins.clubapp.shared.viewflow.schedule.mappers.CalendarEventMapper
import origins.clubapp.shared.viewflow.schedule.mappers.MatchUiMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleAnalyticsMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleMapper
import origins.clubapp.shared.viewflow.schedule.mappers.ScheduleUiStateMapper
import origins.clubapp.shared.viewflow.schedule.models.ScheduleUi
import origins.clubapp.shared.viewflow.season.mappers.SeasonCompetitionFilterMapper
import origins.clubapp.shared.viewflow.standings.StandingsFeature
import origins.clubapp.shared.viewflow.standings.mappers.EvolutionIconMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsAnalyticsMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiStateMapper
import origins.clubapp.shared.viewflow.standings.models.StandingsItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsType

@RunWith(RobolectricTestRunner::class)
class SeasonScreensTest {
    private val kit = SportTestKit()
    private val analytics = AnalyticsManager(emptyList())
    private val filterMapper = SeasonCompetitionFilterMapper(kit.strings, kit.styles, kit.images)

    @After
    fun stop() = kit.close()

    @Test
    fun fixturesAndResultsComeByMonthAndScrollToTheLiveMatch() {
        val scheduleMapper = ScheduleMapper(kit.localeManager, MatchUiMapper(kit.strings, kit.styles, kit.config))
        val store = ScheduleFeature(
            kit.config, kit.soccerRepository, CalendarEventMapper(kit.strings), scheduleMapper, analytics,
            ScheduleAnalyticsMapper(), unused(), unused(), unused()
        ).start(ScheduleFeature.initialState(kit.config)).toStore(ScheduleUiStateMapper(filterMapper, scheduleMapper)::mapFrom)
        val events = mutableListOf<ScheduleOutputEvent>()
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { store.outputEvents.asFlow().collect { events += it } }

        store.state.value.refresh()
        val all = store.await { it.scene == Scene.DATA && it.items.isNotEmpty() }
        val matches = all.items.filterIsInstance<ScheduleUi.ScheduleMatchUi>().map { it.match }
        // all competitions: the club's nine matches, oldest first, each month opened by its name
        assertEquals(listOf("m1", "m2", "m3", "m4", "m5", "m6", "m7", "m8"), matches.map { it.id })
        val months = all.items.filterIsInstance<ScheduleUi.DateUI>().map { kit.text(it.month) }
        val expectedMonths = matches.map { korlibs.time.DateTime(it.dateInMillis).local }
            .map { it.month.localName(kit.localeManager.getKlockLocale()).replaceFirstChar { c -> c.titlecase() } + " " + it.yearInt }
            .distinct()
        assertEquals(expectedMonths, months)
        assertTrue(all.items.first() is ScheduleUi.DateUI)
        assertEquals("2 - 1", kit.text(matches.first().scoreOrTime))
        assertTrue(kit.text(matches.first { it.id == "m5" }.minutesOrStatus)!!.startsWith("Live"))
        assertTrue(store.await { events.any { it == ScheduleOutputEvent.ScrollToMatch("m5") } } != null)

        // the cup alone: its one coming match
        store.state.value.filterClick(store.state.value.filter.first { kit.text(it.title) == "Cup" })
        val cup = store.await { s -> s.scene == Scene.DATA && s.items.filterIsInstance<ScheduleUi.ScheduleMatchUi>().map { it.match.id } == listOf("m8") }
        assertEquals("Cup", kit.text(cup.selectedFilter!!.title))
    }

    @Test
    fun standingsOfTheLeagueWithItsHomeTotalAndAwayTables() {
        val uiMapper = StandingsUiMapper(kit.styles, kit.images, EvolutionIconMapper(kit.images), kit.strings, kit.config)
        val store = StandingsFeature(kit.soccerRepository, analytics, StandingsAnalyticsMapper())
            .start(StandingsFeature.initialState(kit.config))
            .toStore(StandingsUiStateMapper(uiMapper, filterMapper)::mapFrom)
        // cups have no table, so the filter offers the league alone
        assertEquals(listOf("League"), store.state.value.filter.map { kit.text(it.title) })

        store.state.value.refresh()
        val state = store.await { it.scene == Scene.DATA }
        assertEquals(listOf(StandingsType.HOME, StandingsType.TOTAL, StandingsType.AWAY), state.items.map { it.standingsType })
        fun rows(type: StandingsType) = state.items.first { it.standingsType == type }.standings.filterIsInstance<StandingsItemUi>()
        val total = rows(StandingsType.TOTAL)
        assertEquals(listOf("t1001", "t1004", "t1003", "t1002", "t1005"), total.map { it.teamId })
        assertEquals(listOf("10", "+4", "true"), listOf(kit.text(total[0].points), kit.text(total[0].goalsDiff), total[0].isSelected.toString()))
        assertEquals(listOf("t1001", "t1004"), rows(StandingsType.AWAY).take(2).map { it.teamId })
        assertEquals("6", kit.text(rows(StandingsType.HOME)[0].points))
    }

    @Test
    fun playersAreFilteredByPosition() {
        val repository = KenticoDI(kit.commonDI, "http://127.0.0.1:${kit.stubs.port()}/kentico/", origins.clubapp.stubs.StubsServer.ACCOUNT_KEY, kit.localeManager, kit.config).kentikoRepository
        val store = PlayersListFeature(repository, analytics, PlayersListAnalyticsMapper())
            .start(PlayersListFeature.initialState(kit.config.playerRoles))
            .toStore(PlayersListUiStateMapper(PlayerUiMapper(kit.strings, kit.styles, kit.images))::mapFrom)

        store.state.value.refresh()
        assertEquals(14, store.await { it.scene == Scene.DATA }.items.size)
        store.state.value.selectFilter(store.state.value.filter.first { kit.text(it.title) == "Defenders" })
        val defenders = store.await { it.items.size != 14 }
        assertEquals(listOf("DUBOIS", "SANTOS", "OKAFOR", "BERG"), defenders.items.map { kit.text(it.lastname) })
        assertEquals("Defenders", kit.text(defenders.selectedFilter!!.title))
    }
}
