package origins.clubapp.shared.viewflow.season

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.data.soccer.SoccerRepositoryImpl
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.season.mappers.SeasonCompetitionFilterMapper
import origins.clubapp.shared.viewflow.standings.StandingsFeature
import origins.clubapp.shared.viewflow.standings.mappers.EvolutionIconMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsAnalyticsMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiMapper
import origins.clubapp.shared.viewflow.standings.mappers.StandingsUiStateMapper
import origins.clubapp.shared.viewflow.standings.models.StandingsItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsType

/**
 * SPORT_API_TYPE=onrewind (a JVM of its own: the setting is read once).
 */
@RunWith(RobolectricTestRunner::class)
class OnrewindBackEndTest {
    init {
        System.setProperty("SPORT_API_TYPE", "onrewind")
    }

    private val kit = SportTestKit()

    @After
    fun stop() = kit.close()

    @Test
    fun theOnrewindBackEndGivesTheStandingsTablesFromThePerformFeed() {
        assertTrue(kit.soccerRepository is SoccerRepositoryImpl)
        val uiMapper = StandingsUiMapper(kit.styles, kit.images, EvolutionIconMapper(kit.images), kit.strings, kit.config)
        val store = StandingsFeature(kit.soccerRepository, AnalyticsManager(emptyList()), StandingsAnalyticsMapper())
            .start(StandingsFeature.initialState(kit.config))
            .toStore(StandingsUiStateMapper(uiMapper, SeasonCompetitionFilterMapper(kit.strings, kit.styles, kit.images))::mapFrom)

        store.state.value.refresh()
        val state = store.await { it.scene == Scene.DATA }
        fun rows(type: StandingsType) = state.items.first { it.standingsType == type }.standings.filterIsInstance<StandingsItemUi>()
        assertEquals(listOf("t1001", "t1004", "t1003", "t1002", "t1005"), rows(StandingsType.TOTAL).map { it.teamId })
        assertEquals(listOf("6", "4"), listOf(rows(StandingsType.HOME)[0].points, rows(StandingsType.AWAY)[0].points).map(kit::text))
        // the club climbed from second: the "up" arrow, and the optasd logos
        assertEquals(kit.images.standingsIcEvolutionUp, rows(StandingsType.TOTAL)[0].evolution)
        assertTrue(rows(StandingsType.TOTAL)[0].teamLogo!!.endsWith("optasd_logos/t1001.png"))
    }
}
