/*
 * Implements the shared notification repository by passing setup, subscribe and unsubscribe calls
 * straight to the WonderPush SDK, which is initialized with the application context.
 */
package origins.clubapp.wonderpush

import android.app.Application

import com.wonderpush.sdk.WonderPush

import origins.clubapp.shared.viewflow.notifications.wonderpush.WonderPushNotificationsRepository

class WonderPushNotificationsRepositoryImpl(val app: Application)
    : WonderPushNotificationsRepository {

    override fun initialize(clientId: String, clientSecret: String) {
        // The consent and geolocation settings are applied before the SDK is initialized with the
        // client credentials.
        WonderPush.setRequiresUserConsent(false)
        WonderPush.disableGeolocation()
        WonderPush.initialize(app.applicationContext, clientId, clientSecret)
    }

    override fun subscribe() {
        WonderPush.subscribeToNotifications()
    }

    override fun unsubscribe() {
        WonderPush.unsubscribeFromNotifications()
    }

}
