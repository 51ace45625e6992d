// Stand-in for the WonderPush SDK (com.wonderpush:wonderpush-android-sdk, not served on Maven
// Central): only the members the app calls. Nothing is sent; the state is kept.
package com.wonderpush.sdk

import android.content.Context

object WonderPush {
    var isInitialized: Boolean = false
        private set
    var isSubscribedToNotifications: Boolean = false
        private set

    @JvmStatic
    fun setRequiresUserConsent(value: Boolean) {
    }

    @JvmStatic
    fun disableGeolocation() {
    }

    @JvmStatic
    fun initialize(context: Context, clientId: String, clientSecret: String) {
        isInitialized = true
    }

    @JvmStatic
    fun subscribeToNotifications() {
        isSubscribedToNotifications = true
    }

    @JvmStatic
    fun unsubscribeFromNotifications() {
        isSubscribedToNotifications = false
    }
}
