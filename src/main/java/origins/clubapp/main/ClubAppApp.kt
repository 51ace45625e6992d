/*
 * Base Android application that boots the dependency graph and then initialises app-wide services.
 * onCreate enables Crashlytics collection and starts Koin with the subclass's modules followed by
 * the fixed shared feature modules. It then registers the root-scoped ActivityHolder for activity
 * lifecycle callbacks and starts the injected services in turn. Every injected or lazy property
 * here resolves from Koin on first access, so none of them may be read before startKoin has run.
 */
package origins.clubapp.main

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvimex.coreui.di.coreUiModule
import com.galvimex.coreui.utils.web.ActivityHolder
import com.dornemex.didomi.di.DidomiManagerDI
import com.dornemex.didomi.di.didomiModule
import com.dornemex.kmm.gaba.base.store.Store
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import origins.clubapp.article_details.di.articleDetailsUiModule
import origins.clubapp.articles.di.articlesUIModule
import origins.clubapp.articles_list.di.articlesListUIModule
import origins.clubapp.selnemex.di.SelnemexManagerDI
import origins.clubapp.selnemex.di.selnemexModule
import origins.clubapp.commentary.di.commentaryUIModule
import origins.clubapp.gallery.di.galleryCategoryUiModule
import origins.clubapp.gallery.di.galleryUiModule
import origins.clubapp.galleryalbumdetails.di.galleryAlbumDetailsUiModule
import origins.clubapp.home.di.homeModule
import origins.clubapp.main.di.navigationModule
import origins.clubapp.menu.settings.SettingsDayNightManager
import origins.clubapp.menu.settings.di.settingsUIModule
import origins.clubapp.messaging.di.messagingNotificationModule
import origins.clubapp.messaging.viewmodel.NotificationsViewModel
import origins.clubapp.news.di.newsUIModule
import origins.clubapp.player_details.di.playerDetailsUiModule
import origins.clubapp.profile.account.di.accountModule
import origins.clubapp.profile.changepassword.di.changePasswordUiModule
import origins.clubapp.profile.myprofile.card.di.idCardModule
import origins.clubapp.profile.myprofile.di.myProfileModule
import origins.clubapp.profile.reset.di.resetPasswordUiModule
import origins.clubapp.profile.signin.di.cfMontrealSignInUiModule
import origins.clubapp.profile.signin.di.signInUiModule
import origins.clubapp.profile.signinprompt.di.signInPromptUiModule
import origins.clubapp.profile.signinweb.di.SignWebManagerDI
import origins.clubapp.profile.signinweb.di.signWebModule
import origins.clubapp.profile.signinweb.di.signWebUiModule
import origins.clubapp.profile.signup.di.signUpUiModule
import origins.clubapp.profile.tc.di.profileTCUiModule
import origins.clubapp.profile.welcome.di.signUpWelcomeUiModule
import origins.clubapp.qualifio.di.qualifioUiModule
import origins.clubapp.schedule.di.scheduleModule
import origins.clubapp.season.di.seasonUiModule
import origins.clubapp.shared.di.koin.coreModule
import origins.clubapp.shop.di.shopModule
import origins.clubapp.splash.di.splashModule
import origins.clubapp.videos.details.di.videoDetailsUiModule
import origins.clubapp.videos.di.videosUiModule

/**
 * Abstract so that each concrete app subclass supplies its own modules, which are combined with
 * the shared ones below.
 */
abstract class ClubAppApp : Application() {

    /**
     * Read inside onCreate and spread ahead of the shared modules, so a subclass's override must
     * already return a value when onCreate runs.
     */
    abstract val customizedModules: Array<Module>
    /**
     * Delegated injection is lazy: the lookup happens on first access in onCreate, after
     * startKoin, when a Koin context exists to resolve from.
     */
    private val dayNightManager: SettingsDayNightManager by inject()
    /**
     * getOrNull hands the constructor null instead of throwing when no binding of the inferred
     * parameter type is declared; lazy delays the lookup until after Koin has started.
     */
    private val notificationViewModel by lazy {
        NotificationsViewModel(getKoin().getOrNull())
    }
    /**
     * Each of these holders exposes a manager that may be null; onCreate uses safe calls, so an
     * absent manager is simply not initialised.
     */
    private val selnemexManagerDI : SelnemexManagerDI by inject()
    private val didomiManagerDI : DidomiManagerDI by inject()
    private val signWebManagerDI : SignWebManagerDI by inject()

    override fun onCreate() {
        super.onCreate()
        // Collection is switched on before Koin starts, so it is already enabled for the rest of
        // onCreate.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // The returned application is used right away to fetch ActivityHolder from the root scope
        // and register it for activity lifecycle callbacks. This relies on one of the listed
        // modules providing ActivityHolder; without it the get call fails during startup.
        startKoin {
            androidContext(this@ClubAppApp)
            modules(
                *customizedModules,
                coreModule,
                coreUiModule,
                navigationModule,
                seasonUiModule,
                scheduleModule,
                playerDetailsUiModule,
                commentaryUIModule,
                newsUIModule,
                articlesUIModule,
                articlesListUIModule,
                articleDetailsUiModule,
                galleryUiModule,
                videosUiModule,
                videoDetailsUiModule,
                galleryCategoryUiModule,
                galleryAlbumDetailsUiModule,
                homeModule,
                messagingNotificationModule,
                settingsUIModule,
                shopModule,
                splashModule,
                signInUiModule,
                cfMontrealSignInUiModule,
                signUpUiModule,
                signUpWelcomeUiModule,
                accountModule,
                myProfileModule,
                idCardModule,
                resetPasswordUiModule,
                signInPromptUiModule,
                changePasswordUiModule,
                profileTCUiModule,
                signWebUiModule,
                selnemexModule,
                didomiModule,
                signWebModule,
                qualifioUiModule
            )
        }.also {
            (it.koin.scopeRegistry.rootScope.get<ActivityHolder>())
                .also { activityHolder ->
                    registerActivityLifecycleCallbacks(activityHolder)
                }
        }
        // This is the first read of the lazy property, so the view model is built here with
        // whatever dependency Koin resolved, possibly null.
        notificationViewModel.startMessaging()
        dayNightManager.init()
        // The safe call skips init when the holder carries no manager, for example in an app
        // variant that does not provide one.
        selnemexManagerDI.selnemexManager?.init()
        didomiManagerDI.didomiManager?.initialize()
        signWebManagerDI.signWebManager?.init()

    }
}
