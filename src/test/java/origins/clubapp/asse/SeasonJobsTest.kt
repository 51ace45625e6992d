package origins.clubapp.asse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvimex.cache.core.LoaderArguments
import com.galvimex.coreui.ColorResourceProviderImpl
import com.galvimex.coreui.ImageResourceProviderImpl
import com.galvimex.coreui.StringResourceProviderImpl
import com.galvimex.coreui.TextStyleResourceProviderImpl
import com.galvimex.coreui.views.CircularStatView
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.kotlin.extensions.getAttrColor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import origins.clubapp.shared.data.soccer.SoccerRepositoryImpl
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.HeaderStatsUIMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.MatchGoalsUiMapper
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.ScorerNameMapper
import origins.clubapp.web_season.WebSeasonFragment

/** Clicks the live match once the schedule has scrolled to it (above it, an older Harbour match). */
private fun AppDriver.clickLiveMatch() {
    assertTrue(texts().toString(), until { texts().run { indexOfFirst { it.startsWith("Live") }.let { live -> live >= 0 && indexOf("Harbour") > live } } })
    click("Harbour")
}

/**
 * The season and the match centre (JOBS.md M1–M14), as a user reaches them: the bottom menu's
 * "Saison" tab, its pages, a match or a player clicked, or a deep link.
 */
class SeasonJobsTest : AppTest() {
    private fun season() = app.toMain().apply { click("Saison") }

    private fun sees(text: String, millis: Long = 20000) {
        if (!app.await(text, millis)) fail("no '$text' in ${app.texts()}")
    }

    private fun shows(vararg texts: String) = assertTrue(app.texts().toString(), app.texts().containsAll(texts.toList()))

    /** The live match of the schedule, clicked: the match centre opens on its first tab. */
    private fun matchCentre() = season().apply {
        click("Calendrier")
        clickLiveMatch()
        sees("Origins - Harbour")
    }

    @Test
    fun m1_theSeasonShowsTheConfigsTabsAndSwitchesPages() {
        season()
        shows("Classement", "Calendrier", "Effectif")
        app.click("Effectif")
        assertTrue(app.until { "KELLER" in onScreen() })
    }

    /** The texts on the screen now (a pager's other pages left out). */
    private fun onScreen() = app.all(app.roots().last())
        .filter { it is TextView && it.isShown && it.getGlobalVisibleRect(Rect()) }.map { (it as TextView).text.toString() }

    @Test
    fun m2_standingsPageThroughHomeTotalAwayAndFilterTheLeaguesOnly() {
        season()
        assertTrue(app.until { onScreen().containsAll(listOf("Total", "+4", "10")) })
        assertFalse(onScreen().contains("+1"))
        app.click("next")
        // the away table: the club's two away matches, goal difference +1
        assertTrue(onScreen().toString(), app.until { "+1" in onScreen() && "+4" !in onScreen() })
        app.click("champName")
        // cups have no table: the filter offers the league alone
        sees("Choose a competition")
        assertFalse(app.texts().contains("Coupe de France"))
        shows("Ligue 1")
    }

    @Test
    fun m3_theScheduleGoesByMonthAndFiltersByCompetition() {
        app.toMain("asse://schedule")
        // scrolled to the live match
        assertTrue(app.until { "Live 30'" in onScreen() })
        shows("1 - 0", "Riverside")
        app.click("All")
        app.click("Coupe de France")
        // the cup alone: its one coming match under its month
        assertTrue(app.until { "Valley" in app.texts() && "Harbour" !in app.texts() })
        assertTrue(app.texts().toString(), app.texts().any { it.matches(Regex("\\p{L}+ \\d{4}")) })
    }

    @Test
    fun m4_playersAreFilteredByPosition() {
        app.toMain("asse://team")
        sees("KELLER")
        app.click("All players")
        app.click("Défenseurs")
        assertTrue(app.until { "KELLER" !in app.texts() })
        shows("DUBOIS", "SANTOS")
    }

    @Test
    fun m5_aPlayerClickedShowsHisProfile() {
        season().click("Effectif")
        app.click("KELLER")
        sees("184 cm")
        shows("TOM", "France", "Gardiens")
        sees("Tom Keller a rejoint le club")
    }

    /**
     * Nothing in this app opens the web season (its season tab is the native one): the screen is
     * put over the main screen as a graph would host it.
     */
    @Test
    fun m6_theWebSeasonOpensEachTabsPageFromTheConfig() {
        app.toMain()
        (app.activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WebSeasonFragment()).commitNow()
        assertTrue(app.until { app.all(app.roots().last()).any { it is WebView && it.isShown } })
        val page = app.all(app.roots().last()).filterIsInstance<WebView>().first { it.isShown }
        assertEquals("http://127.0.0.1:8099/web/season/standings", shadowOf(page).lastLoadedUrl)
        app.click("Effectif")
        assertTrue(app.until { "KELLER" in onScreen() })
    }

    @Test
    fun m7_thePlayersStatsComeFromTheSquadsFeed() {
        app.toMain("asse://player/p1")
        sees("Profile")
        app.click("Stats")
        // 450 minutes, 12 saves and 80% of passes for the keeper
        sees("450")
        shows("12", "80%")
    }

    @Test
    fun m8_theMatchCentreHeaderShowsTheLiveMatchAndRefreshes() {
        matchCentre()
        shows("MATCHDAY 16", "1", "0", "First half", "30'", "N. Blanc", "Line-ups", "Head to head", "Latest matches")
        // the header reloads every 30 s; the stubs' match moves on to half time
        sees("Half time", 40_000)
        // in extra time the header names the half being played, not half time
        val live = runBlocking { GlobalContext.get().get<OriginsSharedDI>().soccerDI.soccerRepository.getStats("m5").load(LoaderArguments.API)() }!!
        val strings = StringResourceProviderImpl()
        val header = HeaderStatsUIMapper(strings, TextStyleResourceProviderImpl(), ImageResourceProviderImpl(), ColorResourceProviderImpl(),
            MatchGoalsUiMapper(strings, TextStyleResourceProviderImpl(), ImageResourceProviderImpl(), ScorerNameMapper(strings)))
        assertEquals(listOf("First half", "Second half"), listOf(SoccerMatchPeriod.EXTRA_FIRST_HALF, SoccerMatchPeriod.EXTRA_SECOND_HALF)
            .map { header.mapFrom(live.copy(matchTime = live.matchTime.copy(period = it))).matchInfo?.text?.getString(app.activity!!) })
    }

    @Test
    fun m9_theCommentaryTabListsTheMatchsEvents() {
        matchCentre()
        sees("Goal! Noah Blanc heads in from close range.")
        shows("Yellow card", "21'")
    }

    @Test
    fun m10_lineUpsPlaceEachTeamOnTheField() {
        matchCentre().click("Line-ups")
        sees("Tactics 4-4-2")
        shows("T. Keller", "N. Blanc", "Manager Anna Lindqvist", "16 D. Hale")
        app.click("HAR")
        sees("Tactics 4-3-3")
    }

    @Test
    fun m11_theStatsTabComparesBothTeams() {
        matchCentre().click("Stats")
        sees("Possession")
        shows("58%", "42%", "Shots on target")
    }

    @Test
    fun m12_headToHeadCountsTheMeetingsAndListsThem() {
        matchCentre().click("Head to head")
        sees("Origins Park")
        shows("2 - 1", "1 - 1", "Origins FC", "Harbour City FC")
        // the rings take the theme's text colour, not the paint's default black
        val ring = app.all(app.roots().last()).filterIsInstance<CircularStatView>().first()
        val canvas = Canvas(Bitmap.createBitmap(ring.width, ring.height, Bitmap.Config.ARGB_8888))
        ring.draw(canvas)
        assertEquals(ring.context.getAttrColor(android.R.attr.textColorPrimary), shadowOf(canvas).getDrawnCircle(0).paint.color)
    }

    @Test
    fun m13_theMatchCentreStandingsShowTheClubsGroup() {
        matchCentre().click("Standings")
        sees("Valley")
        shows("League", "Northgate", "+4", "10")
    }

    @Test
    fun m14_latestMatchesGiveTheRoundsOtherMatches() {
        matchCentre().click("Latest matches")
        sees("2 - 2")
        shows("Northgate", "Riverside")
    }

    /**
     * Nothing in the app opens a basketball match centre: its shared store, as the app's DI builds
     * it, loads the stubs' match into the header.
     */
    @Test
    fun m15_theBasketballMatchCentreStoreLoadsTheMatchHeader() {
        app.toMain()
        val store = GlobalContext.get().get<OriginsSharedDI>().provideMatchCenterBasketDI("b1", false).provideMatchCenterStore()
        store.state.value.refresh()
        val header = runBlocking { withTimeout(10_000) { store.state.asFlow().first { it.data != null } } }.data!!
        store.cancel()
        val context = app.activity!!
        assertEquals(
            listOf("Origins", "Harbour", "88", "80", "10 - 6"),
            (listOf(header.homeTeamName, header.awayTeamName, header.homeTeamScore, header.awayTeamScore) + header.overtimeScores)
                .map { it.text!!.getString(context) }
        )
    }
}

/**
 * The second sport back end (M16): SPORT_API_TYPE=onrewind, the perform feed's shapes.
 */
class SeasonOnrewindJobsTest : AppTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun onrewind() {
            System.setProperty("SPORT_API_TYPE", "onrewind")
        }
    }

    @Test
    fun m16_theSeasonAndTheMatchCentreComeFromTheOnrewindBackEnd() {
        app.toMain().click("Saison")
        assertTrue(app.await("Riverside"))
        assertTrue(app.texts().containsAll(listOf("Origins", "+4", "10")))
        assertTrue(GlobalContext.get().get<OriginsSharedDI>().soccerDI.soccerRepository is SoccerRepositoryImpl)
        // its fixtures, then the live match's header and commentary
        app.click("Calendrier")
        app.clickLiveMatch()
        assertTrue(app.await("Goal! Noah Blanc heads in from close range."))
        assertTrue(app.texts().containsAll(listOf("MATCHDAY 16", "First half", "30'")))
    }
}
