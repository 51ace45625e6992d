/*
 * Defines the app configuration Koin module. It holds language singletons and a Chucker HTTP
 * inspector, plus a platform cache and a common platform DI built around that inspector. One
 * shared DI singleton is assembled from these, together with resource providers, analytics,
 * notification repositories and a JWT manager.
 */
package origins.clubapp.asse.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.clubapp.asse.BuildConfig
import com.galvimex.coreui.utils.JwtManagerImpl
import com.galvimex.coreui.utils.ResourcesUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import origins.clubapp.analytics.firebase.DefaultFirebaseAnalytics
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.di.analytics.AnalyticsDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.createSharedDI
import origins.clubapp.shared.di.koin.DEFAULT_LANGUAGE
import origins.clubapp.shared.di.koin.SUPPORTED_LANGUAGES
import origins.clubapp.shared.utils.AppLocaleManager

val appConfigModule = module {

    // The default language is fixed to French and stored under the DEFAULT_LANGUAGE qualifier.
    single(DEFAULT_LANGUAGE) { "fr" }
    single(SUPPORTED_LANGUAGES) { BuildConfig.SUPPORTED_LANGUAGES }
    // Because this is a factory, each get creates a new interceptor, so PlatformCache and
    // CommonPlatformDI receive separate instances.
    factory {
        ChuckerInterceptor.Builder(androidContext())
            .build()
    }
    factory { PlatformCache(androidContext(), get<ChuckerInterceptor>()) }
    factory {
        CommonPlatformDI(false, get<ChuckerInterceptor>())
    }

    // Created once. commonPlatformDi and platformCache resolve to the factories above, and
    // analytics uses only the default Firebase tracker. Debug is off and the flavor is hardcoded
    // as production.
    single {
        createSharedDI(
            context = get<Context>(),
            commonPlatformDi = get(),
            localeManager = AppLocaleManager,
            stringResourceProvider = ResourcesUtils.strings,
            imageProvider = ResourcesUtils.images,
            textStyleProvider = ResourcesUtils.textStyles,
            colorProvider = ResourcesUtils.colors,
            analyticsDI = AnalyticsDI(listOf(DefaultFirebaseAnalytics())),
            platformCache = get(),
            firebaseNotificationsRepository = get(),
            batchNotificationsRepository = get(),
            wonderPushNotificationsRepository = get(),
            jwtManager = JwtManagerImpl(),

            isDebug = false,
            flavor = "production"
        )
    }

}
