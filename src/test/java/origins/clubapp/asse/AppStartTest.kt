package origins.clubapp.asse

import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import origins.clubapp.main.R
import origins.clubapp.stubs.StubsServer

/**
 * The app's tests start here: the real Application, the launcher activity and the stubs server on
 * 127.0.0.1:8099, driven by [AppDriver] as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AsseApp::class)
abstract class AppTest {
    private lateinit var stubs: StubsServer
    protected val app = AppDriver()

    companion object {
        /** Before the first Application: the consent SDK reads its hosts once. */
        @BeforeClass @JvmStatic
        fun hosts() {
            System.setProperty("SELNEMEX_CLIENT_URL", "http://127.0.0.1:8099/consent/client")
            System.setProperty("SELNEMEX_API_URL", "http://127.0.0.1:8099/consent/api")
            System.setProperty("LOGOS_HOST", "http://127.0.0.1:8099")
        }
    }

    @Before
    fun startStubs() {
        stubs = StubsServer(8099, Paths.get("stubs/data")).start()
    }

    @After
    fun stop() {
        app.close()
        stubs.stop()
        stopKoin()
    }
}

class AppStartTest : AppTest() {
    @Test
    fun theSplashLoadsTheConfigThenTheMainScreenShowsTheBottomMenu() {
        app.toMain()
        assertEquals("MainActivity", app.activity?.javaClass?.simpleName)
        val menu = app.activity!!.findViewById<RecyclerView>(R.id.bottomMenuList)
        // the stubs' menu, in the default language
        val titles = app.all(menu).mapNotNull { (it as? android.widget.TextView)?.text?.toString() }
        assertTrue(titles.toString(), titles.containsAll(listOf("Accueil", "Actus", "Saison")))
    }
}
