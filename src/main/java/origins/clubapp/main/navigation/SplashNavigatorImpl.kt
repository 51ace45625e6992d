/*
 * Leaves the splash flow by launching MainActivity, with an optional deep link, from the activity
 * behind the container holder; without an activity, openMain does nothing.
 */
package origins.clubapp.main.navigation

import android.app.Activity
import android.content.Intent
import com.galvimex.coreui.utils.extensions.activity
import origins.clubapp.main.MainActivity
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.splash.SplashNavigator

class SplashNavigatorImpl : NavigatorImpl(), SplashNavigator {

    private val activity: Activity?
        get() {
            val view = getNavigationContainerHolder()?.getView()
            return view?.context.activity()
        }

    override fun openMain(deepLink: String?) {
        activity?.let {
            val intent = MainActivity.getLaunchIntent(it, deepLink)
            // Assigning flags replaces any set by getLaunchIntent. NEW_TASK with CLEAR_TASK clears
            // the existing task, so MainActivity becomes its root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(intent)
            it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
