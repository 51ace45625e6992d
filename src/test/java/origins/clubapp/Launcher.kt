package origins.clubapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import origins.clubapp.asse.AsseApp

/**
 * The start command's host (build/start.sh): launches the launcher activity as a device would
 * (optionally with a deep link), applies the steps given in -Dlauncher.steps, separated by ';':
 * `click:<view id or text>`, `type:<view id>=<text>`, `back`, `wait` or `wait:<ms>`, and after each
 * step prints the screen's visible texts and writes a PNG under target/launcher/.
 * Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AsseApp::class)
class Launcher {
    private var activity: Activity? = null
    private var shot = 0

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("launcher.deeplink")?.takeIf { it.isNotBlank() }?.let { launch.data = Uri.parse(it) }
        val launcherClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        activity = Robolectric.buildActivity(launcherClass, launch).setup().get()
        settle(3000)
        show("start")
        System.getProperty("launcher.steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            when {
                step == "back" -> activity?.onBackPressed()
                step.startsWith("click:") -> find(step.removePrefix("click:"))?.performClick() ?: println("no view: $step")
                step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2).let { (id, text) ->
                    (find(id) as? EditText)?.setText(text) ?: println("no field: $id")
                }
                step.startsWith("wait") -> Unit
                else -> println("unknown step: $step")
            }
            settle(step.substringAfter("wait:", "").toLongOrNull() ?: 2000)
            show(step)
        }
    }

    /** Runs the main looper and follows started activities until the time is up. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = activity ?: return
            shadowOf(current).nextStartedActivity?.let { next ->
                val component = next.component ?: return@let println("  (opens outside the app: ${next.action} ${next.dataString})")
                val cls = Class.forName(component.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
            if (current.isFinishing && activity === current) return
            Thread.sleep(50)
        }
    }

    private fun root(): View? = activity?.window?.decorView

    private fun find(key: String): View? {
        val root = root() ?: return null
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        return all(root).firstOrNull { it.isShown && it is TextView && it.text.toString().equals(key, ignoreCase = true) }
            ?.let { label ->
                // the label itself, a clickable ancestor, or the clickable control standing beside it
                generateSequence(label) { v -> v.parent as? View }.firstNotNullOfOrNull { v ->
                    v.takeIf { it.isClickable } ?: (v as? ViewGroup)?.let { group -> all(group).firstOrNull { it.isClickable && it.isShown } }
                } ?: label
            }
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun show(step: String) {
        val root = root() ?: return println("== $step: no activity")
        println("== $step: ${activity!!::class.java.simpleName}")
        all(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }.forEach { println("  " + (it as TextView).text) }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val file = File("target/launcher/%02d-%s.png".format(shot++, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  [${file.path}]")
        }
    }
}
