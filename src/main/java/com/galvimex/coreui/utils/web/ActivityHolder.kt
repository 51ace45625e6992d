/*
 * Tracks the foreground activity from lifecycle callbacks without keeping it alive. The weak
 * reference lets a finished activity be collected even if onActivityDestroyed never clears it.
 */
package com.galvimex.coreui.utils.web

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Registered for the application's activity callbacks; knows the activity last created or
 * resumed, until it is destroyed.
 */
class ActivityHolder : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    val activity: Activity?
        get() = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hold(activity)

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = hold(activity)

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity. For example, B finishes, A resumes and is
        // held, then B's destroy leaves A in place.
        if (current?.get() === activity) current = null
    }

    private fun hold(activity: Activity) {
        current = WeakReference(activity)
    }
}
