// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served on Maven
// Central): only the members the app calls. Nothing is reported anywhere.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
