package origins.clubapp.asse

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.appsamurai.storyly.Story
import com.appsamurai.storyly.StoryGroup
import com.appsamurai.storyly.StoryMedia
import com.appsamurai.storyly.StorylyView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps the events the app logs through the Firebase Analytics stand-in (H20). */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name
    }

    companion object {
        val events = mutableListOf<String>()
    }
}

/**
 * The home tab with the list at its top showing [text] (a focused button, or a block that loaded
 * above the first one shown, may have scrolled it).
 */
private fun AppDriver.home(text: String = "Harbour"): AppDriver {
    toMain()
    until { find("content_recycler_view") != null }
    assertTrue(texts().toString(), until { top(); texts().any { it.contains(text) } })
    return this
}

/** The home list back at its top. */
internal fun AppDriver.top() {
    (find("content_recycler_view") as? RecyclerView)?.scrollToPosition(0)
    settle(300)
}

/** Scrolls the home down to [text] once its block has loaded. */
private fun AppDriver.reach(text: String): View {
    var view: View? = null
    until { top(); view = scrollTo(text); view != null }
    return view ?: error("no '$text' in ${texts()}")
}

/** The view of the given id inside the home cell that shows [title]. */
private fun <T : View> AppDriver.inSection(title: String, id: String): T {
    val label = reach(title)
    val res = label.resources.getIdentifier(id, "id", label.context.packageName)
    return generateSequence(label) { it.parent as? View }.firstNotNullOf { it.findViewById<T>(res) }
}

/** The simple names of the fragments on screen, outermost first. */
private fun AppDriver.screens(): List<String> {
    fun walk(fragments: List<Fragment>): List<String> =
        fragments.filter { it.isVisible }.flatMap { listOf(it.javaClass.simpleName) + walk(it.childFragmentManager.fragments) }
    return walk((activity as FragmentActivity).supportFragmentManager.fragments)
}

/** Back down the stack of the screen on top (the activity's back leaves the app from a tab's screen). */
private fun AppDriver.backInApp() {
    fun hosts(fragments: List<Fragment>): List<NavHostFragment> = fragments.filter { it.isVisible }
        .flatMap { listOfNotNull(it as? NavHostFragment) + hosts(it.childFragmentManager.fragments) }
    hosts((activity as FragmentActivity).supportFragmentManager.fragments)
        .last { it.navController.previousBackStackEntry != null }.navController.popBackStack()
    settle(1000)
}

private fun AppDriver.outsideUrls() = outside.mapNotNull { it.dataString }

/** The home screen's jobs (JOBS.md H1–H21), from the launcher as a user goes. */
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class HomeJobsTest : AppTest() {

    private fun hero(): RecyclerView = app.find("pager") as RecyclerView

    // H1: the sequence loads, a pull-to-refresh reloads it and ends
    @Test
    fun h1_theHomeLoadsItsSequenceAndAPullRefreshesIt() {
        app.home()
        app.reach("Nouveau toit du stade dévoilé")
        val refresh = app.find("content_refresh_layout") as SwipeRefreshLayout
        refresh.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(app.until { !refresh.isRefreshing })
        assertTrue(app.texts().contains("Nouveau toit du stade dévoilé"))
    }

    // H2: the hero carousel: the live home match, then the article and video slides of the config
    @Test
    fun h2_theHeroShowsTheLiveMatchThenTheMediaSlides() {
        app.home()
        assertEquals(3, hero().adapter!!.itemCount)
        assertTrue(app.texts().containsAll(listOf("Origins", "Harbour", "1", "0")))
        hero().scrollToPosition(1)
        assertTrue(app.await("Read article"))
        hero().scrollToPosition(2)
        assertTrue(app.await("Watch video"))
    }

    // H4: a live home match puts its commentary in place of the calendar
    @Test
    fun h4_theLiveMatchCommentaryStandsInPlaceOfTheCalendar() {
        app.home()
        app.reach("Corner for Harbour City, cleared by the defence.")
        app.reach("View more")
        assertTrue(app.find("calendarSection") == null)
    }

    // H5: the standings block: the club's rank, points and record and the teams around it
    @Test
    fun h5_theStandingsBlockShowsTheClubsRank() {
        app.home()
        assertEquals("10", app.inSection<TextView>("Riverside Athletic", "points").text.toString())
        assertTrue(app.texts().containsAll(listOf("Riverside Athletic", "4 pts", "Northgate United", "2 pts")))
    }

    // H6: the articles block: the category's five latest articles
    @Test
    fun h6_theArticlesBlockShowsTheCategorysLatestArticles() {
        app.home()
        assertEquals(5, app.inSection<RecyclerView>("À la une", "mediaRecycler").adapter!!.itemCount)
        assertTrue(app.texts().contains("Abonnements en vente"))
    }

    // H7: the videos block: the highlights category
    @Test
    fun h7_theVideosBlockShowsItsCategorysVideos() {
        app.home()
        assertEquals(3, app.inSection<RecyclerView>("Vidéos", "mediaRecycler").adapter!!.itemCount)
        assertTrue(app.scrollTo("Résumé de la coupe") != null)
    }

    // H8: the albums block: the match albums in a pager
    @Test
    fun h8_theAlbumsBlockShowsItsCategorysAlbums() {
        app.home()
        assertEquals(3, app.inSection<ViewPager2>("Albums", "albumsPager").adapter!!.itemCount)
        assertTrue(app.texts().contains("JOUR DE DERBY"))
    }

    // H9: the single ad opens its link outside the app
    @Test
    fun h9_theAdOpensItsLinkInTheBrowser() {
        app.home()
        app.reach("adsImage").performClick()
        app.settle()
        assertTrue(app.outsideUrls().toString(), app.outsideUrls().contains("http://127.0.0.1:8099/web/ad/1"))
    }

    // H10: the ad carousel: its title and both ads; the second opens its own link
    @Test
    fun h10_theAdCarouselShowsItsAdsAndOpensTheChosenOne() {
        app.home()
        val pager = app.inSection<ViewPager2>("PARTENAIRES", "adsPager")
        assertEquals(2, pager.adapter!!.itemCount)
        pager.currentItem = 1
        app.settle(500)
        app.all(pager).filter { it.isShown && it.hasOnClickListeners() }.last().performClick()
        app.settle()
        assertTrue(app.outsideUrls().toString(), app.outsideUrls().contains("http://127.0.0.1:8099/web/ad/2"))
    }

    // H11: the stories row (Storyly stand-in); a story's call to action opens its page in the app
    @Test
    fun h11_aStorysCallToActionOpensItsPage() {
        StorylyView.storyGroups = listOf(StoryGroup("g1", "Coulisses", listOf(Story("s1", "Avant-match", StoryMedia("http://127.0.0.1:8099/web/story/1")))))
        app.home()
        app.reach("Coulisses").performClick()
        app.settle()
        assertTrue(app.screens().toString(), app.screens().contains("WebViewFragment"))
        StorylyView.storyGroups = emptyList()
    }

    // H12: the predictor block on the live match: its call, and its sponsor's link
    @Test
    fun h12_thePredictorBlockShowsItsCallAndItsSponsor() {
        app.home()
        app.inSection<View>("Predict the score of the next match!", "sponsorLogo").performClick()
        app.settle()
        assertTrue(app.outsideUrls().toString(), app.outsideUrls().contains("http://127.0.0.1:8099/web/sponsor"))
    }

    // H13: the man-of-the-match block on the live match: its call, and its sponsor's link
    @Test
    fun h13_theManOfTheMatchBlockShowsItsCallAndItsSponsor() {
        app.home()
        app.inSection<View>("Vote for the man of the match!", "sponsorLogo").performClick()
        app.settle()
        assertTrue(app.outsideUrls().toString(), app.outsideUrls().contains("http://127.0.0.1:8099/web/sponsor/motm"))
    }

    // H14: the trivia block; a signed-out user is sent to sign in (the web sign-in by default)
    @Test
    fun h14_theTriviaBlockSendsASignedOutUserToSignIn() {
        app.home()
        app.inSection<View>("Le quiz du club", "trivia_btn").performClick()
        app.settle(2000)
        assertTrue(app.screens().toString(), app.screens().last() == "SignWebFragment")
    }

    // H15: the quiz block that needs the user: signed out, sign-in comes before the quiz
    @Test
    fun h15_theQuizThatNeedsTheUserAsksForSignInFirst() {
        app.home()
        app.reach("Jouer").performClick()
        app.settle(2000)
        assertTrue(app.screens().toString(), app.screens().last() == "SignWebFragment")
    }

    // H17: the games block opens the quiz hub with the config's games
    @Test
    fun h17_theGamesBlockOpensTheQuizHub() {
        app.home()
        app.reach("Voir les jeux").performClick()
        app.settle()
        assertTrue(app.screens().toString(), app.screens().contains("QualifioFragment"))
        assertTrue(app.await("Le quiz du match"))
    }

    // H18: the profile button; signed out it starts the (web) sign-in
    @Test
    fun h18_theProfileButtonStartsTheSignIn() {
        app.home()
        app.click("profile")
        assertTrue(app.screens().toString(), app.screens().last() == "SignWebFragment")
    }

    // H19: the home tab again scrolls the home back to its top
    @Test
    fun h19_theHomeTabAgainScrollsToTheTop() {
        app.home()
        app.reach("PARTENAIRES")
        val list = app.find("content_recycler_view") as RecyclerView
        assertTrue(list.canScrollVertically(-1))
        app.click("Accueil")
        assertFalse(list.canScrollVertically(-1))
    }

    // H20: a click on home is recorded as an analytics event (Firebase stand-in, kept by a shadow)
    @Test
    fun h20_anArticleClickIsRecordedForAnalytics() {
        app.home()
        ShadowFirebaseAnalytics.events.clear()
        app.reach("Abonnements en vente").performClick()
        app.settle()
        assertTrue(ShadowFirebaseAnalytics.events.toString(), ShadowFirebaseAnalytics.events.contains("Home_Article"))
    }

    // H21: the main clicks out of home reach their screens
    @Test
    fun h21_eachClickOutOfHomeReachesItsScreen() {
        app.home()
        val opened = mutableListOf<String>()
        fun open(key: String) {
            app.reach(key).performClick()
            app.settle(2500)
            opened += app.screens().last()
            app.backInApp()
            assertTrue(app.screens().toString(), app.screens().last() == "HomeFragment")
        }
        open("View more")
        app.top()
        hero().scrollToPosition(1)
        app.settle(500)
        open("Read article")
        open("Abonnements en vente")
        open("Résumé de la coupe")
        open("JOUR DE DERBY")
        app.inSection<View>("Riverside Athletic", "viewMore").performClick()
        app.settle(2500)
        opened += app.screens().last()
        assertEquals(opened.toString(), listOf("CommentaryFragment", "ArticleDetailsFragment", "ArticleDetailsFragment", "VideoDetailsFragment",
            "AlbumVerticalPreviewFragment", "StandingsPagerFragment"), opened)
    }
}

/** A day without a live match: the club's next match is days away (stubs' -Dstubs.noLive). */
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class HomeNoLiveJobsTest : AppTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun noLive() {
            System.setProperty("stubs.noLive", "true")
        }
    }

    // H2: before the home match the hero shows it with the countdown to kick-off
    @Test
    fun h2_beforeTheMatchTheHeroCountsDownToKickOff() {
        app.home("VS")
        val countdown = app.find("countdown")!!
        assertTrue(app.all(countdown).any { (it as? TextView)?.text?.toString()?.trim()?.let { t -> t.isNotEmpty() && t != "00" && t.all(Char::isDigit) } == true })
    }

    // H3: the results calendar in the matchbox's place, opened on the next match
    @Test
    fun h3_theCalendarShowsTheNextMatch() {
        app.home("VS")
        val section = app.reach("calendarSection")
        val texts = app.all(section).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(texts.toString(), texts.any { it.contains("Riverside") })
        assertTrue(app.find("Corner") == null)
        app.click("matchView")
        assertTrue(app.screens().toString(), app.screens().contains("MatchCenterFragment"))
    }
}
