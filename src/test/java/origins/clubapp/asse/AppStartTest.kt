package origins.clubapp.asse

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import origins.clubapp.main.MainActivity
import origins.clubapp.main.R
import origins.clubapp.splash.SplashActivity
import origins.clubapp.stubs.StubsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = AsseApp::class)
class AppStartTest {
    private lateinit var stubs: StubsServer

    @Before
    fun startStubs() {
        stubs = StubsServer(8099, Paths.get("stubs/data")).start()
    }

    @After
    fun stop() {
        stubs.stop()
        stopKoin()
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theSplashLoadsTheConfigThenTheMainScreenShowsTheBottomMenu() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle(5000)
        val main = shadowOf(splash).nextStartedActivity
        assertTrue(main?.component?.className, main?.component?.className == MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        settle(3000)
        val menu = activity.findViewById<RecyclerView>(R.id.bottomMenuList)
        // the stubs' menu, in the default language
        val titles = (0 until menu.childCount).flatMap { texts(menu.getChildAt(it)) }
        assertTrue(titles.toString(), titles.containsAll(listOf("Accueil", "Actus", "Saison")))
    }
}
