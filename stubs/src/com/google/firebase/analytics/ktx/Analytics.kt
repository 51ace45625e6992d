// Stand-in for the Firebase Analytics Kotlin extensions (not served on Maven Central).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
