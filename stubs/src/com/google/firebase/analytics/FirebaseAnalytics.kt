// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served on Maven
// Central): only the members the app calls. Nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    /**
     * Whether events would be collected; consent switches it.
     */
    var isCollectionEnabled: Boolean = true
        private set

    fun logEvent(name: String, params: Bundle?) {
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }
}
