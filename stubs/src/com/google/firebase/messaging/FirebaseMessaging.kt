// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served on
// Maven Central): only the members the app calls. Nothing is sent; the subscribed topics are kept.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    /** The topics this device is subscribed to. */
    val topics: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    fun unsubscribeFromTopic(topic: String) {
        topics.remove(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
