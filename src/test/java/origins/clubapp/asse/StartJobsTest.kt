/*
 * Drives the app from the launcher through its shell with the `app` driver from AppTest: the
 * splash, the bottom menu, deep links, the notification permission, push topics, settings, the
 * More menu, a language change, consent, and the alternative consent and push services. Each test
 * starts with `app.launch` or `app.toMain`, clicks on visible texts, then waits with `await` or
 * `until`. Both return a Boolean rather than throwing, so each is wrapped in `assertTrue`, often
 * with the screen's texts as the failure message. Tests that need a system property set in
 * `@BeforeClass`, before the app is built, sit in their own classes so the setting stays out of
 * the other tests.
 */
package origins.clubapp.asse

import android.app.Activity
import android.content.res.Configuration
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.batch.android.Batch
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.wonderpush.sdk.WonderPush
import eu.selnemex.sdk.extension.Font
import eu.selnemex.sdk.model.Client
import io.didomi.sdk.Didomi
import java.net.URL
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs S1–S11 (JOBS.md): start and shell, from the launcher as a user goes. */
class StartJobsTest : AppTest() {
    /**
     * Compares simple class names, so it matches whichever activity the driver reports as current.
     * When there is none, the safe calls give null, which never equals the name.
     */
    private fun on(name: String) = app.activity?.javaClass?.simpleName == name
    /**
     * Counts the intents the app sent outside itself whose action is the runtime permission
     * request. s5 expects this count to stay at 1 across a relaunch.
     */
    private fun requests() = app.outside.count { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }

    @Test
    fun s1_theSplashShowsItsSponsorCountdownThenTheMainScreenWithTheHome() {
        app.launch()
        // The sponsor text must appear within 3 s while the splash is still the current activity,
        // so a splash that skips its countdown or lingers past that fails here.
        assertTrue(app.await("Official partner", 3000) && on("SplashActivity"))
        assertTrue(app.until { on("MainActivity") })
        // the home from its top (a block that loads late stands above the first one shown)
        assertTrue(app.until { app.top(); app.texts().any { "Harbour" in it } })
    }

    @Test
    fun s2_theBottomMenuSwitchesTabsARetapScrollsUpAndBackGoesToTheFirstTab() {
        app.toMain()
        app.click("Saison")
        assertTrue(app.await("Classement"))
        app.click("Accueil")
        // Takes the first shown RecyclerView that can still scroll down as the home list. The same
        // reference is kept so the re-tap check watches this one list.
        val home = app.all(app.roots().last()).filterIsInstance<RecyclerView>().first { it.isShown && it.canScrollVertically(1) }
        home.scrollBy(0, home.height)
        // Lets the scroll finish before checking that the list can now scroll up.
        app.settle(300)
        assertTrue(home.canScrollVertically(-1))
        app.click("Accueil")
        // The second tap on the already selected tab must return the list to its top, leaving
        // nothing above to scroll to.
        assertFalse(home.canScrollVertically(-1))
        // back on a tab's first screen goes to the first tab and keeps the screen for a return
        app.click("Saison")
        assertTrue(app.await("Classement"))
        app.back()
        // Back from the season's first screen must land on the home (its "Harbour" text) with the
        // season's "Classement" gone.
        assertTrue(app.texts().toString(), app.await("Harbour") && "Classement" !in app.texts())
        app.click("Saison")
        app.click("Effectif")
        // Returning to the kept season tab must still open a player's profile.
        app.click("KELLER")
        assertTrue(app.texts().toString(), app.await("184 cm"))
    }

    @Test
    fun s3_eachDeepLinkOpensItsScreen() {
        mapOf(
            "asse://standings" to "Riverside",
            "asse://schedule" to "Riverside",
            "asse://results" to "Riverside",
            "asse://team" to "KELLER",
            "asse://player/p1" to "Keller",
        ).forEach { (link, text) ->
            app.toMain(link)
            // The failure message starts with the link, so a failing case names which deep link
            // did not reach its text.
            assertTrue("$link: ${app.texts()}", app.await(text))
        }
    }

    @Test
    fun s5_theNotificationPermissionIsAskedOnlyOnTheFirstLaunch() {
        app.toMain()
        assertEquals(app.outside.toString(), 1, requests())
        val first = app.activity
        app.launch()
        // Reference inequality with the first activity waits for a new MainActivity instance, not
        // the old one still current.
        assertTrue(app.until { on("MainActivity") && app.activity !== first })
        // Gives the relaunched app time to send a request, so a second one would be counted before
        // the check.
        app.settle()
        assertEquals(1, requests())
    }

    @Test
    fun s8_theFirebaseServiceSubscribesTheLanguageTopicsAtStart() {
        app.toMain()
        assertTrue(FirebaseMessaging.getInstance().topics.toString(), "asse_general_fr" in FirebaseMessaging.getInstance().topics)
    }

    @Test
    fun s9_settingsFollowTheSystemThemeAndSwitchNotificationsLanguageAndCookies() {
        app.toMain()
        // from Android 10 the theme follows the system's (no theme entry)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        app.click("Plus")
        app.click("Réglages")
        app.click("General")
        // Turning the General switch off must unsubscribe the language topic within 3 s.
        assertTrue(app.until(3000) { "asse_general_fr" !in FirebaseMessaging.getInstance().topics })
        app.click("Language")
        // Language hands off to the system's per-app locale settings as an outside intent, not an
        // in-app screen.
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, app.outside.last().action)
        app.leaveAndComeBack()
        // After leaving and coming back, the consent screen must not have opened by itself.
        assertFalse(app.texts().contains("Vos choix"))
        app.click("Cookie settings")
        assertTrue(app.await("Vos choix"))
    }

    @Test
    fun s10_theMoreMenuOpensItsWebPageAndTheShop() {
        app.toMain()
        app.click("Plus")
        app.click("Billetterie")
        // `single()` fails if the page holds no WebView or more than one.
        val web = app.all(app.roots().last()).filterIsInstance<WebView>().single()
        assertEquals("http://127.0.0.1:8099/web/ticketing", shadowOf(web).lastLoadedUrl)
        assertTrue(app.texts().contains("Billetterie"))
        app.back()
        // Back from the web page returns to the More menu, where the shop entry is clicked next.
        app.click("Boutique")
        assertTrue(app.texts().toString(), app.await("MAILLOT DOMICILE"))
    }
}

/**
 * S4 and S6 each start in a fresh process: the app's process-wide singletons (AppLocaleManager's
 * injected repository, the consent SDK's instance) outlive one test's Koin.
 */
class StartLanguageJobsTest : AppTest() {
    private fun on(name: String) = app.activity?.javaClass?.simpleName == name

    @Test
    fun s4_aLanguageChangeRestartsTheAppInTheNewLanguage() {
        app.toMain()
        assertTrue(app.await("Accueil"))
        val main = app.activity!!
        // Calls `onConfigurationChanged` directly with a copy of the current configuration set to
        // English. The test then waits for a new MainActivity instance whose tabs are in English.
        main.onConfigurationChanged(Configuration(main.resources.configuration).apply { setLocale(Locale.ENGLISH) })
        val done = app.until { app.activity !== main && on("MainActivity") && "Home" in app.texts() }
        assertTrue(app.texts().toString(), done)
        assertTrue(app.texts().containsAll(listOf("News", "Season", "More")))
    }
}

/**
 * Holds the first-launch consent flow (S6) in a class of its own.
 */
class StartConsentJobsTest : AppTest() {
    private fun on(name: String) = app.activity?.javaClass?.simpleName == name

    @Test
    fun s6_theConsentStepsSaveAndPostTheChoicesAndSwitchAnalytics() {
        app.launch()
        // On a first launch, the consent screen shows over the main screen.
        assertTrue(app.until { on("MainActivity") } && app.await("Vos choix"))
        app.click("Choisir")
        assertTrue(app.await("Firebase Analytics"))
        // Clicks the one shown switch only when it is checked, so the click always leaves it off
        // rather than toggling it back on.
        app.all(app.roots().last()).filterIsInstance<SwitchCompat>().single { it.isShown }.let { if (it.isChecked) it.performClick() }
        app.click("Terminer")
        // Finishing must have applied the choice to Firebase Analytics collection.
        assertFalse(Firebase.analytics.isCollectionEnabled)
        // Reads back from the stubs server what the app posted for its cookie consent, and expects
        // the firebase entry to be false in that JSON.
        val posted = URL("http://127.0.0.1:8099/consent/api/v1/app/consents/club-project/cookies/club-app-fr").readText()
        assertTrue(posted, posted.contains("\"firebase\":false"))
        // shown once: not again when the app comes back
        app.leaveAndComeBack()
        assertFalse(app.texts().contains("Vos choix"))
        // a client font the app has no resource for falls back to the default typeface
        val fonts = Gson().fromJson("""{"title":{"family":"club"},"text":{"family":"club"}}""", Client.Fonts::class.java)
        // `fontProvider` must still return a typeface for a family the app has no resource for.
        assertNotNull(fonts.title.fontProvider(app.activity!!, Font.Weight.medium))
    }
}

/** S7: the Didomi consent in place of the in-tree SDK. */
class StartDidomiJobsTest : AppTest() {
    companion object {
        /**
         * Sets the property before the class's tests run, so the app built in each of them uses
         * Didomi.
         */
        @BeforeClass @JvmStatic
        fun settings() { System.setProperty("HAS_DIDOMI", "true") }
    }

    @Test
    fun s7_didomiIsStartedAndShowsItsNoticeThenItsPreferencesFromTheSettings() {
        app.toMain()
        assertTrue(Didomi.getInstance().isInitialized)
        // The notice is requested exactly once at start; the preferences are requested once,
        // later, from Cookie settings.
        assertEquals(1, Didomi.getInstance().noticeRequests)
        app.click("Plus")
        app.click("Réglages")
        app.click("Cookie settings")
        assertEquals(1, Didomi.getInstance().preferencesRequests)
    }
}

/** S8: the WonderPush service. */
class StartWonderPushJobsTest : AppTest() {
    companion object {
        /**
         * Selects WonderPush as the notification service before the app is built.
         */
        @BeforeClass @JvmStatic
        fun settings() { System.setProperty("NOTIFICATION_SERVICE", "wonderpush") }
    }

    @Test
    fun s8_wonderPushIsStartedSubscribedAndLeftFromTheSettings() {
        app.toMain()
        assertTrue(WonderPush.isInitialized && WonderPush.isSubscribedToNotifications)
        app.click("Plus")
        app.click("Réglages")
        app.click("General")
        // Turning General off in the settings must unsubscribe from WonderPush notifications.
        assertFalse(WonderPush.isSubscribedToNotifications)
    }
}

/** S8: the Batch service. */
class StartBatchJobsTest : AppTest() {
    companion object {
        /**
         * Selects Batch as the notification service before the app is built.
         */
        @BeforeClass @JvmStatic
        fun settings() { System.setProperty("NOTIFICATION_SERVICE", "batch") }
    }

    @Test
    fun s8_batchTagsTheInstallationWithTheTopics() {
        app.toMain()
        // `orEmpty()` turns a missing "topics" collection into a failed assertion that prints the
        // tags, instead of a null error.
        assertTrue(Batch.User.tags.toString(), Batch.User.tags["topics"].orEmpty().contains("general"))
    }
}
