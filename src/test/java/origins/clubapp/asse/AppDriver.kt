package origins.clubapp.asse

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app as a user does, under Robolectric: launches the launcher activity (optionally
 * with a deep link), follows each activity the app starts, finds views by id or visible text on
 * the topmost window (dialogs included), clicks and goes back. Intents that leave the app
 * are kept in [outside]. Used by the app tests and the start command's Launcher.
 */
class AppDriver {
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    val activity: Activity? get() = stack.lastOrNull()?.get()
    val outside = mutableListOf<Intent>()
    /** Every activity intent started in the app, the launch first. */
    val started = mutableListOf<Intent>()

    fun launch(deeplink: String? = null): AppDriver {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        deeplink?.let { launch.data = Uri.parse(it) }
        installProviders(context)
        start(launch)
        return this
    }

    fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.let { it.pause().stop(); stopped += it }
        started += intent
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** The host's part Robolectric leaves out: the manifest's content providers are created. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun installProviders(context: Context) {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Runs the main looper and follows started activities until the time is up. */
    fun settle(millis: Long = 1000) {
        until(millis) { false }
    }

    /** Settles until [done] holds or [millis] pass; tells whether it held. */
    fun until(millis: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = activity ?: return false
            shadowOf(current).nextStartedActivity?.let { next ->
                if (next.component?.packageName == current.packageName) start(next) else outside += next
            }
            // a finished activity goes; the one below it comes back
            stack.filter { it.get().isFinishing }.forEach {
                if (stopped.remove(it)) it.destroy() else it.pause().stop().destroy()
                stack -= it
            }
            val top = stack.lastOrNull() ?: return false
            if (stopped.remove(top)) top.restart().resume()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Waits until [text] shows. */
    fun await(text: String, millis: Long = 20000): Boolean = until(millis) { texts().any { it.contains(text) } }

    /** From the launcher to the main screen, with the consent dialog accepted when it shows. */
    fun toMain(deeplink: String? = null): AppDriver {
        launch(deeplink)
        until { activity?.javaClass?.simpleName == "MainActivity" && texts().isNotEmpty() }
        if (until(3000) { find("Tout accepter") != null }) click("Tout accepter")
        settle(1000)
        return this
    }

    fun roots(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>
        return views.filter { it.isShown && owner(it.context).let { a -> a == null || a === activity } }.ifEmpty { listOfNotNull(activity?.window?.decorView) }
    }

    private fun owner(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { owner(it) }

    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /** The visible texts of the topmost window. */
    fun texts(): List<String> = roots().lastOrNull()?.let { root ->
        all(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text.toString() }
    } ?: emptyList()

    /** A view of the topmost window by id name or visible text; for a text, the control it labels. */
    fun find(key: String): View? {
        val root = roots().lastOrNull() ?: return null
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        return all(root).firstOrNull { it.isShown && it is TextView && it.text.toString().equals(key, ignoreCase = true) }
            ?.let { label ->
                // the label itself, a clickable ancestor, or the clickable control standing beside it
                generateSequence(label) { v -> v.parent as? View }.firstNotNullOfOrNull { v ->
                    v.takeIf { it.isClickable } ?: (v as? ViewGroup)?.let { group -> all(group).firstOrNull { it.isClickable && it.isShown } }
                } ?: label
            }
    }

    /** Clicks the view found by [key], scrolling lists down to it first or waiting for it to load; then settles. */
    fun click(key: String, settle: Long = 1500) {
        val view = find(key) ?: scrollTo(key) ?: if (until { find(key) != null }) find(key)!! else error("no view '$key' in ${texts()}")
        view.performClick()
        settle(settle)
    }

    /** Scrolls each list of the topmost window down until [key] shows. */
    fun scrollTo(key: String): View? {
        val root = roots().lastOrNull() ?: return null
        all(root).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { list ->
            repeat(30) {
                find(key)?.let { return it }
                if (!list.canScrollVertically(1) && !list.canScrollHorizontally(1)) return@forEach
                list.scrollBy(if (list.canScrollHorizontally(1)) list.width / 2 else 0, if (list.canScrollVertically(1)) list.height / 2 else 0)
                settle(200)
            }
        }
        return find(key)
    }

    /** Pauses, stops and destroys every activity still open, so nothing of this run keeps loading. */
    fun close() {
        stack.asReversed().forEach { if (stopped.remove(it)) it.destroy() else it.pause().stop().destroy() }
        stack.clear()
    }

    /** Leaves the app (another app, the home screen) and comes back: the top activity stops and starts again. */
    fun leaveAndComeBack() {
        stack.lastOrNull()?.let { it.pause().stop(); stopped += it }
        settle()
    }

    fun back(settle: Long = 1500) {
        activity?.onBackPressed()
        settle(settle)
    }
}
