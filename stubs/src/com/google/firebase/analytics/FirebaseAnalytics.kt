// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served on Maven
// Central): only the members the app calls. Nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
    }
}
