package origins.clubapp.splash

import android.os.Bundle
import com.galvimex.coreui.BaseActivity
import origins.clubapp.main.R

/**
 * The launcher: shows the splash, which opens MainActivity with the link the app was opened with
 * (intent data).
 */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.splashContainer, SplashFragment.newInstance(intent?.dataString))
                .commitNow()
        }
    }
}
