/*
 * Builds the shared dependency container from objects the caller already owns plus two that it
 * creates from the Android Context. The caller passes in the resource providers, analytics,
 * platform cache, three push-notification repositories, JWT and locale managers and the debug
 * flag. Config and preference platform DI objects are constructed here from the context. All of
 * these are then passed unchanged to OriginsSharedDI.
 */
package origins.clubapp.shared.di

import android.content.Context
import origins.clubapp.shared.ColorResourceProvider
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.di.analytics.AnalyticsDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.config.ConfigPlatformDI
import origins.clubapp.shared.di.preference.PreferencePlatformDI
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.notifications.batch.BatchNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.firebase.FirebaseNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.wonderpush.WonderPushNotificationsRepository

/**
 * Returns a new OriginsSharedDI on every call, and the config and preference wrappers are created
 * again each time, so two calls yield separate instances of those objects.
 */
fun createSharedDI(
    context: Context,
    commonPlatformDi: CommonPlatformDI,
    localeManager: LocaleManager,
    stringResourceProvider: StringResourceProvider,
    imageProvider: ImageResourceProvider,
    textStyleProvider: TextStyleResourceProvider,
    colorProvider: ColorResourceProvider,
    analyticsDI: AnalyticsDI,
    platformCache: PlatformCache,
    firebaseNotificationsRepository: FirebaseNotificationsRepository,
    batchNotificationsRepository: BatchNotificationsRepository,
    wonderPushNotificationsRepository: WonderPushNotificationsRepository,
    jwtManager: JwtManager,
    isDebug: Boolean,
    flavor: String
): OriginsSharedDI {
    // The config and preference wrappers are built from the Context here rather than supplied by
    // the caller, so callers cannot substitute their own instances.
    val configPlatformDi = ConfigPlatformDI(context)
    val preferencesPlatformDi = PreferencePlatformDI(context)
    // Named arguments keep the mapping explicit where names differ, such as stringResourceProvider going to
    // stringProvider and preferencesPlatformDi going to preferencePlatformDI.
    return OriginsSharedDI(
        commonPlatformDI = commonPlatformDi,
        configPlatformDI = configPlatformDi,
        localeManager = localeManager,
        stringProvider = stringResourceProvider,
        imageProvider = imageProvider,
        textStyleProvider = textStyleProvider,
        colorProvider = colorProvider,
        platformCache = platformCache,
        preferencePlatformDI = preferencesPlatformDi,
        analyticsDI = analyticsDI,
        firebaseNotificationsRepository = firebaseNotificationsRepository,
        batchNotificationsRepository = batchNotificationsRepository,
        wonderPushNotificationsRepository = wonderPushNotificationsRepository,
        jwtManager = jwtManager,
        isDebug = isDebug
    )
}
