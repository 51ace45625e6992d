package origins.clubapp

import android.graphics.Bitmap
import android.widget.EditText
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import origins.clubapp.asse.AppDriver
import origins.clubapp.asse.AsseApp
import origins.clubapp.asse.clickLink

/**
 * The start command's host (build/start.sh): launches the launcher activity as a device would
 * (optionally with a deep link), applies the steps given in -Dlauncher.steps, separated by ';':
 * `click:<view id or text>`, `link:<view id>` (the first link in a text), `type:<view id>=<text>`,
 * `back`, `wait` or `wait:<ms>`, and after each
 * step prints the screen's visible texts and writes a PNG under target/launcher/.
 * Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AsseApp::class)
class Launcher {
    private val app = AppDriver()
    private var shot = 0

    @Test
    fun run() {
        app.launch(System.getProperty("launcher.deeplink")?.takeIf { it.isNotBlank() })
        app.settle(3000)
        show("start")
        System.getProperty("launcher.steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            when {
                step == "back" -> app.activity?.onBackPressed()
                step.startsWith("click:") -> (app.find(step.removePrefix("click:")) ?: app.scrollTo(step.removePrefix("click:")))
                    ?.performClick() ?: println("no view: $step")
                step.startsWith("link:") -> runCatching { app.clickLink(step.removePrefix("link:")) }.onFailure { println("no link: $step") }
                step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2).let { (id, text) ->
                    (app.find(id)?.let { field -> app.all(field).firstOrNull { it is EditText } } as? EditText)?.setText(text) ?: println("no field: $id")
                }
                step.startsWith("wait") -> Unit
                else -> println("unknown step: $step")
            }
            app.settle(step.substringAfter("wait:", "").toLongOrNull() ?: 2000)
            show(step)
        }
    }

    private fun show(step: String) {
        app.outside.forEach { println("  (opens outside the app: ${it.action} ${it.dataString})") }
        app.outside.clear()
        val root = app.roots().lastOrNull() ?: return println("== $step: no activity")
        println("== $step: ${app.activity!!::class.java.simpleName}")
        app.texts().forEach { println("  $it") }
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
