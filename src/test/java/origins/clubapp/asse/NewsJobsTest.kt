/*
 * Drives the app from its launcher through the news tabs, album galleries, video pages, shop and
 * web views, checking both what is shown and the intents sent outside the app. Each test builds on
 * AppTest's stubs server and teardown, calls toMain first, then moves only through clicks, scrolls
 * and waits on AppDriver. The private helpers read views from the last of app.roots(), the window
 * on top, and accept only shown views. Several helpers wait on text before acting, because the
 * content comes in from the stubs after the screen opens.
 */
package origins.clubapp.asse

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** News, albums, videos, shop and web views (JOBS.md N1–N13), from the app's start. */
class NewsJobsTest : AppTest() {
    /**
     * With no tab, the container stays on the tab it opens on; N1 and N2 rely on that tab being
     * the articles list.
     */
    private fun news(tab: String? = null) {
        app.toMain()
        app.click("Actus")
        tab?.let { app.click(it) }
    }

    /**
     * Each text is awaited in turn, so the first one that never shows fails the test, and the
     * message lists the texts on screen at that moment.
     */
    private fun shows(vararg texts: String) = texts.forEach { text ->
        assertTrue("'$text' in ${app.texts()}", app.await(text))
    }

    /** Clicks the "More" of the carousel titled [title]. */
    private fun moreOf(title: String) {
        // The label must match the title exactly and be shown; first throws if no such TextView
        // exists on the top window.
        app.scrollTo(title)
        val label = app.all(app.roots().last()).first { it.isShown && it is TextView && it.text.toString() == title }
        // Walks up from the title to the nearest ancestor holding any "More" text, so the link
        // comes from the title's own carousel rather than another one; firstNotNullOf throws when
        // no ancestor has one.
        generateSequence(label) { it.parent as? View }.firstNotNullOf { v ->
            (v as? ViewGroup)?.let { group -> app.all(group).firstOrNull { it is TextView && it.text.toString() == "More" } }
        }.performClick()
        // Waits long enough for the category list to load before the caller asserts on it.
        app.settle(1500)
    }

    /**
     * Returns null when no shown TextView on the top window has exactly this text; a partial match
     * does not count.
     */
    private fun label(text: String) = app.all(app.roots().last()).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    /** Scrolls the vertical lists down until [text] shows (the tabs' pager scrolls sideways). */
    private fun scrollDownTo(text: String): View? {
        // Up to 20 rounds of look, scroll and settle, with one last look after the loop; null
        // means the text never showed.
        repeat(20) {
            label(text)?.let { return it }
            // Only shown lists that can still scroll down are moved, each by half its own height
            // per round, so lists already at their end stay where they are.
            app.all(app.roots().last()).filterIsInstance<RecyclerView>().filter { it.isShown && it.canScrollVertically(1) }
                .forEach { it.scrollBy(0, it.height / 2) }
            app.settle(200)
        }
        return label(text)
    }

    /** The shown view of that id name (a hidden one of the same name may come first). */
    private fun byId(name: String): View = app.activity!!.resources.getIdentifier(name, "id", app.activity!!.packageName)
        .let { id -> app.all(app.roots().last()).first { it.isShown && it.id == id } }

    /** Clicks [text] once the content that holds it has loaded. */
    private fun tap(text: String) {
        // The result of await is not checked; the click follows either way.
        app.await(text)
        app.click(text)
    }

    /**
     * Casts the shown view named "content", so a non-WebView with that id throws
     * ClassCastException.
     */
    private fun webView() = byId("content") as WebView

    /** The text the app shared through the chooser. */
    private fun shared(): String? = app.outside.last().let {
        // Reads the last intent sent outside the app, so it must run right after the share click;
        // a chooser carries the send intent in EXTRA_INTENT, and without one the intent itself is
        // read.
        @Suppress("DEPRECATION") (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it).getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test // N1
    fun theNewsContainerSwitchesBetweenItsTabs() {
        news()
        shows("Articles", "Videos", "Albums", "Nouveau toit du stade dévoilé")
        app.click("Videos")
        shows("Latest videos")
        app.click("Articles")
        // Waits until the videos heading is gone and the articles' "Latest" heading is back.
        assertTrue(app.until { app.find("Latest videos") == null && app.find("Latest") != null })
    }

    @Test // N2
    fun theArticlesTabShowsOneCarouselPerCategory() {
        news()
        shows("Latest", "Club", "Nouveau toit du stade dévoilé")
        // This category sits below the first screen, hence the scrolling search.
        assertNotNull(scrollDownTo("Équipe"))
    }

    @Test // N3
    fun aCategoryListsItsArticlesPageAfterPage() {
        news()
        moreOf("Club")
        shows("Club", "Nouveau toit du stade dévoilé")
        // a8 is on the second page of the category (five a page)
        assertNotNull(app.scrollTo("Match de charité annoncé"))
        assertNull(app.find("Le groupe pour le derby"))
    }

    @Test // N4
    fun anArticleShowsItsBodySponsorSimilarArticlesAndShares() {
        news()
        tap("Nouveau toit du stade dévoilé")
        shows("Tout savoir.", "Similar articles", "Abonnements en vente")
        // the body with its embedded module
        val body = shadowOf(webView()).lastLoadDataWithBaseURL.data
        assertTrue(body, body.contains("Nouveau toit du stade dévoilé.") && body.contains("Bonne nouvelle."))
        app.click("share")
        // The shared text is the title and the article's web link joined by one newline.
        assertEquals("Nouveau toit du stade dévoilé\nhttp://127.0.0.1:8099/web/news/a1", shared())
        byId("sponsor").performClick()
        app.settle()
        // The sponsor link leaves the app, so it is checked on the intent sent outside, not on a
        // screen.
        assertEquals(Uri.parse("http://127.0.0.1:8099/web/sponsor"), app.outside.last().data)
    }

    @Test // N5
    fun theAlbumsTabShowsTheCategoriesAndTheOrderPickerSetsTheOrder() {
        news("Albums")
        shows("MATCHS", "3 albums", "VIE DU CLUB")
        tap("MATCHS")
        shows("Latest first")
        app.click("galleryOrder")
        shows("Sort by", "Alphabetically")
        app.click("Oldest first")
        // The picker must close once a choice is made, and then the button label shows the chosen
        // order.
        assertTrue(app.until { app.find("Sort by") == null })
        shows("Oldest first")
    }

    @Test // N6
    fun anAlbumListFollowsTheOrderChosen() {
        news("Albums")
        tap("MATCHS")
        shows("Jour de derby", "Stage d'entraînement")
        app.click("galleryOrder")
        app.click("Oldest first")
        // Returns the label's screen y from getLocationOnScreen, or null when it is not shown.
        fun top(text: String) = label(text)?.let { IntArray(2).also(it::getLocationOnScreen)[1] }
        // the list keeps its scroll on the moved items: the later album now stands below the earlier
        assertTrue(app.texts().toString(), app.until { (top("Stage d'entraînement") ?: Int.MAX_VALUE) < (top("Jour de derby") ?: 0) })
    }

    @Test // N7
    fun anAlbumShowsItsPhotos() {
        news("Albums")
        tap("MATCHS")
        tap("Jour de derby")
        shows("Jour de derby")
        val photo = app.activity!!.resources.getIdentifier("galleryPhotoImage", "id", app.activity!!.packageName)
        // Counts only shown views with the photo id, so exactly three photos must be on screen
        // together.
        assertTrue(app.until { app.all(app.roots().last()).count { it.isShown && it.id == photo } == 3 })
    }

    @Test // N8
    fun aPhotoOpensInThePagerWhereItIsSharedAndShownAlone() {
        news("Albums")
        tap("MATCHS")
        tap("Jour de derby")
        app.until { app.find("galleryPhotoImage") != null }
        app.click("galleryPhotoImage")
        shows("Photo 1", "Jour de derby")
        app.click("actionButton")
        // For a photo, the caption and the image URL are joined by a blank line.
        assertEquals("Photo 1\n\nhttp://127.0.0.1:8099/media/img/g1_1.jpg", shared())
        // A second click on the photo in the pager brings up its close control.
        app.click("galleryPhotoImage")
        assertNotNull(app.find("galleryPhotoClose"))
    }

    @Test // N9
    fun theVideosTabShowsTheLatestVideosAndOneCarouselPerCategory() {
        news("Videos")
        shows("Latest videos", "Résumés", "Résumé du derby", "Résumé de la coupe")
        assertNotNull(scrollDownTo("Interviews"))
    }

    @Test // N10
    fun aVideoCategoryListsItsVideos() {
        news("Videos")
        moreOf("Résumés")
        shows("Résumé du derby", "Résumé de la coupe")
        assertNotNull(app.scrollTo("Résumé du championnat"))
        assertNull(app.find("Interview du coach"))
    }

    @Test // N11 (the YouTube player itself does not render under Robolectric)
    fun aVideoShowsItsTitleDescriptionSimilarVideosAndShares() {
        news("Videos")
        tap("Résumé du derby")
        shows("Résumé du derby", "Similar videos", "Résumé de la coupe")
        // The description goes into the web view as HTML through loadDataWithBaseURL.
        assertTrue(shadowOf(webView()).lastLoadDataWithBaseURL.data.contains("<p>Résumé du derby.</p>"))
        app.click("share")
        assertEquals("Résumé du derby\nhttps://www.youtube.com/watch?v=Derby2024hl", shared())
    }

    @Test // N12
    fun theShopFiltersByCategoryAndOpensAnItemsPage() {
        app.toMain()
        app.click("Plus")
        tap("Boutique")
        shows("jerseys", "MAILLOT DOMICILE", "MAILLOT EXTÉRIEUR")
        app.click("shopFilter")
        tap("accessories")
        shows("ÉCHARPE")
        assertNull(app.find("MAILLOT DOMICILE"))
        tap("ÉCHARPE")
        shows("Écharpe")
        // The item's page is loaded by URL, unlike the article and video bodies, which are loaded
        // as data.
        assertEquals("http://127.0.0.1:8099/web/shop/scarf", shadowOf(webView()).lastLoadedUrl)
    }

    @Test // N13: the page and its links load in the web view; the gaming link goes to the system
    fun aWebPageOpensInTheWebViewKeepsItsLinksAndHandsOnTheGamingLink() {
        app.toMain()
        app.click("Plus")
        tap("Billetterie")
        shows("Billetterie")
        assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith("http://127.0.0.1:8099/web/ticketing"))
        // Calls the client's shouldOverrideUrlLoading directly with a minimal GET request; a true
        // result means the app took the link instead of the web view.
        fun open(link: String) = shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The web view loads the link itself, so a redirect or a posted form stays whole
        assertFalse(open("http://127.0.0.1:8099/web/ticketing/match"))
        // The return value is not checked; the custom-scheme link is expected as the data of the
        // last intent sent outside.
        open("asse://more/gaming")
        app.settle()
        assertEquals(Uri.parse("asse://more/gaming"), app.outside.last().data)
    }
}
