/*
 * Implements Analytics on the Firebase Analytics singleton. Every parameter is copied into a
 * Bundle as a string before the event is logged. setCollectionEnabled switches collection on or
 * off.
 */
package origins.clubapp.analytics.firebase

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import origins.clubapp.shared.analytics.Analytics

/**
 * Sends events to Firebase Analytics.
 */
class DefaultFirebaseAnalytics : Analytics {
    override fun logEvent(name: String, params: Map<String, String>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        Firebase.analytics.logEvent(name, bundle)
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        Firebase.analytics.setAnalyticsCollectionEnabled(enabled)
    }
}
