package origins.clubapp.messaging.di

import android.app.Application

import org.koin.dsl.module

import origins.clubapp.batch.BatchNotificationsRepositoryImpl
import origins.clubapp.firebase.FirebaseNotificationsRepositoryImpl
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.notifications.batch.BatchNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.firebase.FirebaseNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.wonderpush.WonderPushNotificationsRepository
import origins.clubapp.wonderpush.WonderPushNotificationsRepositoryImpl

val messagingNotificationModule = module {

    // Bound to the shared interface types; each injection creates a new repository instance.
    factory<FirebaseNotificationsRepository> {
        FirebaseNotificationsRepositoryImpl()
    }

    factory<BatchNotificationsRepository> {
        BatchNotificationsRepositoryImpl(get<Application>())
    }

    factory<WonderPushNotificationsRepository> {
        WonderPushNotificationsRepositoryImpl(get<Application>())
    }


    factory {
        // Null when notificationsDI is null (a Koin single may not return null; resolve it with
        // getOrNull). Every store wraps the one notifications feature of notificationsDI.
        get<OriginsSharedDI>().notificationsDI?.provideNotificationsStore()
    }
}
