// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): only
// the members the app calls. No notice is shown and nothing is sent; the calls are recorded.
package io.didomi.sdk

import android.app.Application
import androidx.fragment.app.FragmentActivity

class DidomiInitializeParameters(val apiKey: String)

class Didomi private constructor() {
    var isInitialized: Boolean = false
        private set

    /** How many times the notice was asked for (setupUI) and the preferences opened. */
    var noticeRequests: Int = 0
        private set
    var preferencesRequests: Int = 0
        private set

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        isInitialized = true
    }

    fun setupUI(activity: FragmentActivity) {
        noticeRequests++
    }

    fun showPreferences(activity: FragmentActivity) {
        preferencesRequests++
    }

    companion object {
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
