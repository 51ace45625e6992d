/*
 * Checks two shared-layer pieces under Robolectric. The preference repository must keep the locale
 * between separately built repositories. The analytics manager must pass one event on to every
 * provider it is given.
 */
package origins.clubapp.shared

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import origins.clubapp.shared.analytics.Analytics
import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.di.analytics.AnalyticsDI
import origins.clubapp.shared.di.preference.PreferenceDI
import origins.clubapp.shared.di.preference.PreferencePlatformDI

@RunWith(RobolectricTestRunner::class)
class SharedCoreTest {

    @Test
    fun theLocaleIsStoredAndReadBackAfterARestart() {
        // A local function builds a new repository on each call, so the read comes back through
        // storage rather than from the writer's own instance.
        fun repository() = PreferenceDI(PreferencePlatformDI(RuntimeEnvironment.getApplication()).providePreferenceStorage(), Json)
            .preferenceRepository
        repository().setCurrentLocale("en")
        assertEquals("en", repository().getCurrentLocale())
    }

    @Test
    fun anEventReachesEveryProvider() {
        val logged = mutableListOf<String>()
        // `List(2)` builds two providers that log "index:name". The expected list therefore checks
        // that both received the event, and in provider order.
        val providers = List(2) { index ->
            object : Analytics {
                override fun logEvent(name: String, params: Map<String, String>) { logged += "$index:$name" }
                override fun setCollectionEnabled(enabled: Boolean) = Unit
            }
        }
        AnalyticsDI(providers).analyticsManager.trackEvent(AnalyticsEvent.MyProfile.Update)
        assertEquals(listOf("0:MyProfile_Update", "1:MyProfile_Update"), logged)
    }
}
