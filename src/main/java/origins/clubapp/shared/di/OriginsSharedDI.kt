/*
 * Builds the app's shared dependency graph from platform-supplied resources, caches, analytics and
 * notification repositories, and hands feature-level graphs to each screen. Infrastructure graphs
 * such as common, config, soccer, basket, kentiko, preference and profile are `by lazy`
 * properties, so each is built once per OriginsSharedDI, on first use, and then shared. Most
 * screen graphs come from `provide...` functions that build a new instance on every call from
 * those shared pieces. The main-menu feature is held in the mutable `mainFeature` field. Several
 * screen graphs read that field directly, so the order in which the main feature is started
 * matters.
 */
package origins.clubapp.shared.di

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store

import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.ColorResourceProvider
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.di.analytics.AnalyticsDI
import origins.clubapp.shared.di.article_details.ArticleDetailsDI
import origins.clubapp.shared.di.articles.ArticlesDI
import origins.clubapp.shared.di.articles.ArticlesListDI
import origins.clubapp.shared.di.selnemex.SelnemexAvailability
import origins.clubapp.shared.di.selnemex.SelnemexDI
import origins.clubapp.shared.di.basket.BasketDI
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.config.ConfigDI
import origins.clubapp.shared.di.config.ConfigPlatformDI
import origins.clubapp.shared.di.deeplinks.DeepLinksDI
import origins.clubapp.shared.di.didomi.DidomiAvailability
import origins.clubapp.shared.di.didomi.DidomiDI
import origins.clubapp.shared.di.gallery.GalleryAlbumDetailsDI
import origins.clubapp.shared.di.gallery.GalleryCategoryDI
import origins.clubapp.shared.di.gallery.GalleryDI
import origins.clubapp.shared.di.home.HomeDI
import origins.clubapp.shared.di.kentiko.KenticoDI
import origins.clubapp.shared.di.matchcenter.basket.MatchCenterBasketDI
import origins.clubapp.shared.di.matchcenter.soccer.MatchCenterSoccerDI
import origins.clubapp.shared.di.moremenu.MoreMenuDI
import origins.clubapp.shared.di.moremenu.SettingsDI
import origins.clubapp.shared.di.motm.MotmDI
import origins.clubapp.shared.di.news.NewsDI
import origins.clubapp.shared.di.notifications.NotificationsDI
import origins.clubapp.shared.di.notifications.service.NotificationsServiceType
import origins.clubapp.shared.di.onboarding.OnboardingDI
import origins.clubapp.shared.di.player.PlayerDetailsDI
import origins.clubapp.shared.di.predictor.PredictorDI
import origins.clubapp.shared.di.preference.PreferenceDI
import origins.clubapp.shared.di.preference.PreferencePlatformDI
import origins.clubapp.shared.di.profile.AccountDI
import origins.clubapp.shared.di.profile.CfMontrealSignInDI
import origins.clubapp.shared.di.profile.ChangePasswordDI
import origins.clubapp.shared.di.profile.IdCardDI
import origins.clubapp.shared.di.profile.MyProfileDI
import origins.clubapp.shared.di.profile.ProfileDI
import origins.clubapp.shared.di.profile.ProfileRepositoryDI
import origins.clubapp.shared.di.profile.ProfileTCDI
import origins.clubapp.shared.di.profile.ResetPasswordDI
import origins.clubapp.shared.di.profile.SignInDI
import origins.clubapp.shared.di.profile.SignInPromptDI
import origins.clubapp.shared.di.profile.SignUpDI
import origins.clubapp.shared.di.profile.SignUpWelcomeDI
import origins.clubapp.shared.di.profile.SignWebDI
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.di.qualifio.QualifioDI
import origins.clubapp.shared.di.season.SeasonDI
import origins.clubapp.shared.di.shop.ShopDI
import origins.clubapp.shared.di.soccer.SoccerDI
import origins.clubapp.shared.di.splash.SplashDI
import origins.clubapp.shared.di.video.VideoDI
import origins.clubapp.shared.di.video.VideoDetailsDI
import origins.clubapp.shared.di.video.VideoListDI
import origins.clubapp.shared.di.webseason.WebSeasonDI
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.mainmenu.MainMenuFeature
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState
import origins.clubapp.shared.viewflow.mainmenu.MainMenuUiState
import origins.clubapp.shared.viewflow.mainmenu.mappers.MainMenuAnalyticsMapper
import origins.clubapp.shared.viewflow.mainmenu.mappers.MainMenuUiStateMapper
import origins.clubapp.shared.viewflow.mainmenu.mappers.MenuMapper
import origins.clubapp.shared.viewflow.notifications.batch.BatchNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.firebase.FirebaseNotificationsRepository
import origins.clubapp.shared.viewflow.notifications.firebase.mappers.FirebaseLanguageTopicMapper
import origins.clubapp.shared.viewflow.notifications.wonderpush.WonderPushNotificationsRepository
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin

/**
 * Holds every platform-side dependency as a private field. Nothing heavy is built in the
 * constructor apart from the analytics manager read and the two menu mappers. All other work is
 * deferred to lazy properties or to provider calls.
 */
class OriginsSharedDI(
    private val commonPlatformDI: CommonPlatformDI,
    private val configPlatformDI: ConfigPlatformDI,
    private val localeManager: LocaleManager,
    private val stringProvider: StringResourceProvider,
    private val imageProvider: ImageResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val colorProvider: ColorResourceProvider,
    private val platformCache: PlatformCache,
    private val preferencePlatformDI: PreferencePlatformDI,
    private val analyticsDI: AnalyticsDI,
    private val firebaseNotificationsRepository: FirebaseNotificationsRepository,
    private val batchNotificationsRepository: BatchNotificationsRepository,
    private val wonderPushNotificationsRepository: WonderPushNotificationsRepository,
    private val jwtManager: JwtManager,
    private val isDebug: Boolean
) {

    /**
     * These BuildKonfig values are read once, when the object is constructed, and shared by every
     * graph. baseApiUrl feeds both soccerDI and basketDI. baseKentikoUrl feeds only kentikoDI.
     * kenticoAuthHeader goes to configDI, soccerDI, basketDI and kentikoDI alike.
     */
    private val configUrl = BuildKonfig.CONFIG_URL
    private val kenticoAuthHeader = BuildKonfig.KENTICO_AUTH_HEADER
    private val baseApiUrl: String = BuildKonfig.API_BASE_URL
    private val baseKentikoUrl: String = BuildKonfig.KENTICO_URL

    /**
     * This is private and built on the first access that needs it. Every access after that gets
     * the same instance. That access can come from configDI, soccerDI, basketDI, kentikoDI,
     * preferenceDI (for JSON), profileRepositoryDI or provideHomeDI (for the logger).
     */
    private val common: CommonDI by lazy {
        CommonDI(
            commonPlatformDI = commonPlatformDI,
            platformCache = platformCache,
            isDebug = isDebug,
        )
    }

    /**
     * Read from analyticsDI during construction, so analyticsDI must already expose its manager at
     * that point. Members that read analyticsDI.analyticsManager instead get whatever it returns
     * at the moment of their call.
     */
    val analyticsManager: AnalyticsManager = analyticsDI.analyticsManager

    /**
     * Almost every graph reads configDI.configRepository. As a result, the first call to nearly
     * any provider builds this graph, and common with it.
     */
    val configDI: ConfigDI by lazy {
        localeManager.currentLang
        ConfigDI(
            commonDI = common,
            configPlatformDI = configPlatformDI,
            url = configUrl,
            authHeader = kenticoAuthHeader,
            localeManager = localeManager,
            textStyleProvider = textStyleProvider
        )
    }

    /**
     * Uses the same base URL and auth header as basketDI. It is built once, and every caller of
     * soccerDI.soccerRepository shares it.
     */
    val soccerDI: SoccerDI by lazy {
        SoccerDI(
            commonDI = common,
            baseUrl = baseApiUrl,
            authHeader = kenticoAuthHeader,
            localeManager = localeManager,
        )
    }

    /**
     * Counterpart of soccerDI for the basket side. Only provideMatchCenterBasketDI uses it, so it
     * is never built unless that provider is called.
     */
    val basketDI: BasketDI by lazy {
        BasketDI(
            commonDI = common,
            baseUrl = baseApiUrl,
            authHeader = kenticoAuthHeader,
            localeManager = localeManager,
        )
    }

    /**
     * Building this graph forces configDI to be built first. It receives the value
     * configRepository.config holds at that moment, not the repository itself, and because it is
     * lazy that read happens only once.
     */
    val kentikoDI: KenticoDI by lazy {
        KenticoDI(
            commonDI = common,
            baseUrl = baseKentikoUrl,
            authHeader = kenticoAuthHeader,
            localeManager = localeManager,
            configEntity = configDI.configRepository.config
        )
    }

    /**
     * providePreferenceStorage is called once, because the result is cached. Taking JSON from
     * common also builds common if it does not exist yet.
     */
    val preferenceDI: PreferenceDI by lazy {
        PreferenceDI(
            preferenceStorage = preferencePlatformDI.providePreferenceStorage(),
            json = common.provideJson()
        )
    }

    /**
     * NotificationsServiceType.provide picks a service from the three repositories. When it
     * returns null, the `?.let` leaves this property null. Kotlin's lazy caches that null, so it
     * stays null for the lifetime of this object. settingsDI then receives a null
     * notificationFeature.
     */
    val notificationsDI: NotificationsDI? by lazy {
        NotificationsServiceType.provide(
            firebaseNotificationsRepository = firebaseNotificationsRepository,
            batchNotificationsRepository = batchNotificationsRepository,
            wonderPushNotificationsRepository = wonderPushNotificationsRepository,
            preferenceRepository = preferenceDI.preferenceRepository,
            localeManager = localeManager,
            firebaseLanguageTopicMapper = FirebaseLanguageTopicMapper(),
        )?.let { NotificationsDI(type = it) }
    }

    /**
     * Created eagerly at construction and used only through stateMapper. Every store returned by
     * provideMainStore therefore shares one mapper pair.
     */
    private val menuMapper: MenuMapper = MenuMapper(
        textStyleResourceProvider = textStyleProvider,
        imageResourceProvider = imageProvider
    )
    private val stateMapper = MainMenuUiStateMapper(menuMapper = menuMapper)

    /**
     * Despite the "provide" prefix, this is a lazy property and not a function. Every access
     * returns the same PredictorDI. The same holds for provideMotmDI, provideSignUpWelcomeDI and
     * the other lazy `provide...` properties below.
     */
    val providePredictorDI: PredictorDI by lazy {
        PredictorDI(analyticsManager = analyticsDI.analyticsManager)
    }

    val provideMotmDI: MotmDI by lazy {
        MotmDI(analyticsManager = analyticsDI.analyticsManager)
    }

    /**
     * Accessing this property forces preferenceDI, notificationsDI and configDI to be built. The
     * SelnemexAvailability and DidomiAvailability flags are read once, at first build, and not
     * re-read afterwards.
     */
    val settingsDI: SettingsDI by lazy {
        SettingsDI(
            preferenceRepository = preferenceDI.preferenceRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            analyticsManager = analyticsManager,
            notificationFeature = notificationsDI?.notificationFeature,
            config = configDI.configRepository.config,
            hasSelnemex = SelnemexAvailability.available,
            hasDidomi = DidomiAvailability.available
        )
    }

    /**
     * Requires configDI and preferenceDI. The availability flag is passed in explicitly, so this
     * graph is built even where Selnemex is not available.
     */
    val selnemexDI: SelnemexDI by lazy {
        // configDI.provideExactTime() is evaluated once here, because the property is lazy. Each
        // later provider call that needs exact time asks configDI again.
        SelnemexDI(
            localeManager = localeManager,
            time = configDI.provideExactTime(),
            config = configDI.configRepository.config,
            preferenceRepository = preferenceDI.preferenceRepository,
            appAnalytics = analyticsDI.analytics,
            analyticsManager = analyticsManager,
            available = SelnemexAvailability.available
        )
    }

    /**
     * Like selnemexDI, this receives the availability flag instead of being skipped. The graph is
     * always constructed on access, whether or not the feature is available.
     */
    val didomiDI: DidomiDI by lazy {
        DidomiDI(
            localeManager = localeManager,
            available = DidomiAvailability.available
        )
    }

    /**
     * This field is null until provideMainFeature runs, and only provideMainFeature writes it.
     * provideMoreMenuDI, provideSeasonDI, provideArticlesDI, provideGalleryDI and provideVideoDI
     * read the field directly. They pass null if they are called before provideMainStore or
     * provideHomeDI has started the feature.
     */
    private var mainFeature: Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>? = null

    /**
     * Returns the same LocaleManager passed to the constructor. No copy is made.
     */
    fun getLocaleManager(): LocaleManager = localeManager

    /**
     * Builds a new MoreMenuDI on each call. It takes the current value of mainFeature, which may
     * be null (see the field above).
     */
    fun provideMoreMenuDI(): MoreMenuDI {
        return MoreMenuDI(
            mainMenuFeature = mainFeature,
            configRepository = configDI.configRepository,
            preferenceRepository = preferenceDI.preferenceRepository,
            stringProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageProvider,
            analyticsManager = analyticsDI.analyticsManager,
            jwtManager = jwtManager
        )
    }

    /**
     * Returns the cached feature when one exists. Otherwise it builds a MainMenuFeature, starts it
     * with an initial state taken from the current config, and stores it via `also`. Example:
     * provideMainStore builds and starts the feature; a later provideHomeDI receives that same
     * started instance. So start runs at most once per cached feature.
     */
    private fun provideMainFeature(): Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput> {
        return mainFeature ?: MainMenuFeature(
            configRepository = configDI.configRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = MainMenuAnalyticsMapper()
        ).start(
            initialState = MainMenuFeature.initialState(
                config = configDI.configRepository.config
            )
        ).also { mainFeature = it }
    }
    /**
     * Each call wraps the one shared feature in a new Store, so several stores can observe the
     * same feature. stateMapper turns each (consumer, state) pair into MainMenuUiState. Calling
     * this fills the mainFeature field as a side effect.
     */
    fun provideMainStore(): Store<MainMenuUiState, MainMenuOutputEvent> {
        return provideMainFeature().run {
            toStore { consumer, state ->
                stateMapper.mapFrom(consumer, state)
            }
        }
    }

    /**
     * Needs only the resource providers. It touches no lazy graph, so it can be built before
     * config or common exist.
     */
    fun provideOnBoardingDI(): OnboardingDI =
        OnboardingDI(
            stringResourceProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageProvider
        )

    /**
     * Needs only the config repository. If this is the first provider used, it is the call that
     * builds configDI and common.
     */
    fun provideSplashDI(): SplashDI {
        return SplashDI(
            configRepository = configDI.configRepository
        )
    }

    /**
     * Unlike the providers that read the field, this calls provideMainFeature. It therefore starts
     * the main feature when needed and fills the cache for later providers. It also forces the
     * config, soccer, kentiko and preference graphs, and the logger from common.
     */
    fun provideHomeDI(): HomeDI {
        return HomeDI(
            mainMenuFeature = provideMainFeature(),
            logger = common.provideLogger(),
            config = configDI.configRepository,
            soccerRepository = soccerDI.soccerRepository,
            kenticoContentRepository = kentikoDI.kentikoRepository,
            exactTime = configDI.provideExactTime(),
            stringResProvider = stringProvider,
            imageResProvider = imageProvider,
            textStyleProvider = textStyleProvider,
            storylyToken = BuildKonfig.STORYLY_API_TOKEN,
            analyticsManager = analyticsDI.analyticsManager,
            preferenceRepository = preferenceDI.preferenceRepository,
            productAvailability = ProductAvailability,
            localeManager = localeManager,
            jwtManager = jwtManager,
            hasSso = SsoProvider.hasProvider
        )
    }

    /**
     * Builds a new ShopDI on each call. Reading kentikoDI also builds configDI if it does not
     * exist yet.
     */
    fun provideShopDI(): ShopDI {
        return ShopDI(
            config = configDI.configRepository,
            kenticoContentRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            analyticsManager = analyticsDI.analyticsManager,
            preferenceRepository = preferenceDI.preferenceRepository,
            jwtManager = jwtManager
        )
    }

    /**
     * Reads the mainFeature field rather than calling provideMainFeature. This never starts the
     * feature; it passes null if nothing has started it yet.
     */
    fun provideSeasonDI(): SeasonDI {
        return SeasonDI(
            mainMenuFeature = mainFeature,
            configRepository = configDI.configRepository,
            soccerRepository = soccerDI.soccerRepository,
            kentikoRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageProvider,
            exactTime = configDI.provideExactTime(),
            localeManager = localeManager,
            analyticsManager = analyticsDI.analyticsManager,
            preferenceRepository = preferenceDI.preferenceRepository,
            jwtManager = jwtManager,
        )
    }

    /**
     * Needs only the config repository and analytics, so only configDI and common are forced.
     */
    fun provideWebSeasonDI(): WebSeasonDI {
        return WebSeasonDI(
            configRepository = configDI.configRepository,
            analyticsManager = analyticsDI.analyticsManager
        )
    }

    /**
     * Builds one graph per match. matchId and isFutureMatch are passed through unchanged. The two
     * SsoProvider flags are read on every call.
     */
    fun provideMatchCenterSoccerDI(
        matchId: String,
        isFutureMatch: Boolean
    ): MatchCenterSoccerDI {
        return MatchCenterSoccerDI(
            config = configDI.configRepository,
            soccerRepository = soccerDI.soccerRepository,
            preferenceRepository = preferenceDI.preferenceRepository,
            stringResProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageProvider,
            colorResourceProvider = colorProvider,
            matchId = matchId,
            isFutureMatch = isFutureMatch,
            analyticsManager = analyticsDI.analyticsManager,
            productAvailability = ProductAvailability,
            hasSso = SsoProvider.hasProvider,
            isWebSso = SsoProvider.isWeb
        )
    }

    /**
     * Counterpart of the soccer match center, backed by basketDI. Unlike the soccer version, it
     * gets no preference repository and no isWebSso flag.
     */
    fun provideMatchCenterBasketDI(
        matchId: String,
        isFutureMatch: Boolean
    ): MatchCenterBasketDI {
        return MatchCenterBasketDI(
            config = configDI.configRepository,
            basketRepository = basketDI.basketRepository,
            stringResProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageProvider,
            colorResourceProvider = colorProvider,
            matchId = matchId,
            isFutureMatch = isFutureMatch,
            analyticsManager = analyticsDI.analyticsManager,
            productAvailability = ProductAvailability,
            hasSso = SsoProvider.hasProvider
        )
    }

    /**
     * Both player arguments default to null and are passed on as given. Neither is checked here,
     * so a call with no arguments yields a graph with both values null.
     */
    fun providePlayerDetailsDI(
        kentikoPlayer: KentikoPlayerEntity? = null,
        kentikoPlayerId: String? = null,
    ): PlayerDetailsDI {
        return PlayerDetailsDI(
            configRepository = configDI.configRepository,
            soccerRepository = soccerDI.soccerRepository,
            kentikoRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            imageResourceProvider = imageProvider,
            analyticsManager = analyticsDI.analyticsManager,
            kentikoPlayer = kentikoPlayer,
            kentikoPlayerId = kentikoPlayerId,
            preferenceRepository = preferenceDI.preferenceRepository,
            jwtManager = jwtManager,
        )
    }

    /**
     * A light graph: it needs config, analytics and text styles only.
     */
    fun provideNewsDI(): NewsDI {
        return NewsDI(
            configRepository = configDI.configRepository,
            analyticsManager = analyticsDI.analyticsManager,
            textStyleProvider = textStyleProvider
        )
    }

    /**
     * Passes the raw mainFeature field, which is null unless provideMainFeature has already run.
     */
    fun provideArticlesDI(): ArticlesDI {
        return ArticlesDI(
            mainMenuFeature = mainFeature,
            kentikoRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            analyticsManager = analyticsDI.analyticsManager,
            localeManager = localeManager
        )
    }

    /**
     * Builds a new list graph for each categoryId. Repeated calls with the same id do not share an
     * instance.
     */
    fun provideArticlesListDI(categoryId: String): ArticlesListDI {
        return ArticlesListDI(
            kentikoRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            categoryId = categoryId,
            analyticsManager = analyticsDI.analyticsManager,
            localeManager = localeManager
        )
    }

    /**
     * Builds a new graph for each articleId. It reads both kentikoDI and configDI, so both are
     * built on first use.
     */
    fun provideArticleDetailsDI(articleId: String): ArticleDetailsDI {
        return ArticleDetailsDI(
            articleId = articleId,
            kenticoContentRepository = kentikoDI.kentikoRepository,
            configRepository = configDI.configRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            analyticsManager = analyticsDI.analyticsManager,
            localeManager = localeManager
        )
    }

    /**
     * Like provideArticlesDI, this gets mainFeature as it currently stands, which may be null.
     */
    fun provideGalleryDI(): GalleryDI {
        return GalleryDI(
            mainMenuFeature = mainFeature,
            kentikoRepository = kentikoDI.kentikoRepository,
            preferenceRepository = preferenceDI.preferenceRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            analyticsManager = analyticsDI.analyticsManager,
        )
    }

    /**
     * Builds a new graph for each categoryId. It receives the same shared kentiko repository as
     * the other gallery graphs.
     */
    fun provideGalleryCategoryDI(categoryId: String): GalleryCategoryDI {
        return GalleryCategoryDI(
            categoryId = categoryId,
            kentikoRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            preferenceRepository = preferenceDI.preferenceRepository,
            analyticsManager = analyticsDI.analyticsManager,
            localeManager = localeManager,
        )
    }

    /**
     * initialPhotoUrl is nullable and is forwarded unchanged together with albumId.
     */
    fun provideGalleryAlbumDetailsDI(
        albumId: String,
        initialPhotoUrl: String?,
    ): GalleryAlbumDetailsDI {
        return GalleryAlbumDetailsDI(
            albumId = albumId,
            initialPhotoUrl = initialPhotoUrl,
            kenticoRepository = kentikoDI.kentikoRepository,
            analyticsManager = analyticsDI.analyticsManager,
            textStyleProvider = textStyleProvider,
            localeManager = localeManager,
        )
    }

    /**
     * Also reads the raw mainFeature field, which may be null.
     */
    fun provideVideoDI(): VideoDI {
        return VideoDI(
            mainMenuFeature = mainFeature,
            kentikoRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            analyticsManager = analyticsDI.analyticsManager,
            localeManager = localeManager
        )
    }

    /**
     * Builds a new graph for each categoryId. The resource provider goes into a parameter named
     * stringProvider, unlike the stringResProvider used by sibling graphs.
     */
    fun provideVideoListDI(categoryId: String): VideoListDI {
        return VideoListDI(
            kentikoRepository = kentikoDI.kentikoRepository,
            stringProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            categoryId = categoryId,
            analyticsManager = analyticsDI.analyticsManager,
            localeManager = localeManager
        )
    }

    /**
     * categoryId may be null, but categoryName is required and passed as videoCategoryName. Config
     * is read on every call here, whereas kentikoDI read it only once.
     */
    fun provideVideoDetailsDI(
        videoId: String,
        categoryId: String?,
        categoryName: String
    ): VideoDetailsDI {
        return VideoDetailsDI(
            videoId = videoId,
            categoryId = categoryId,
            videoCategoryName = categoryName,
            config = configDI.configRepository.config,
            kentikoRepository = kentikoDI.kentikoRepository,
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            analyticsManager = analyticsDI.analyticsManager,
            localeManager = localeManager
        )
    }

    /**
     * Takes no dependencies and builds a new DeepLinksDI on every call.
     */
    fun provideDeepLinkDI(): DeepLinksDI {
        return DeepLinksDI()
    }

    val provideSignUpWelcomeDI: SignUpWelcomeDI by lazy {
        SignUpWelcomeDI(analyticsManager = analyticsManager)
    }

    /**
     * SsoProvider.provide builds the profile repositories from common, the platform cache,
     * preferences and locale. Only one is ever created. Its repositories can be null: the
     * providers below use `!!` where they need a repository and pass it as-is where they accept
     * null.
     */
    val profileRepositoryDI: ProfileRepositoryDI by lazy {
        ProfileRepositoryDI(
            SsoProvider.provide(
                commonDI = common,
                platformCache = platformCache,
                preferenceRepository = preferenceDI.preferenceRepository,
                localeManager = localeManager
            )
        )
    }

    /**
     * Passes authRepository, userRepository and settingsRepository without `!!`, so this graph
     * accepts null repositories.
     */
    val provideMyProfileDI: MyProfileDI by lazy {
        MyProfileDI(
            authRepository = profileRepositoryDI.authRepository,
            preferenceRepository = preferenceDI.preferenceRepository,
            userRepository = profileRepositoryDI.userRepository,
            settingsRepository = profileRepositoryDI.settingsRepository,
            stringResProvider = stringProvider,
            imageResourceProvider = imageProvider,
            analyticsManager = analyticsManager,
            textStyleProvider = textStyleProvider,
        )
    }

    /**
     * Refers to profileDI, which is declared further down. This works because both are lazy, so
     * profileDI is built on first access from here.
     */
    val provideAccountDI: AccountDI by lazy {
        AccountDI(
            preferenceRepository = preferenceDI.preferenceRepository,
            authRepository = profileRepositoryDI.authRepository,
            settingsRepository = profileRepositoryDI.settingsRepository,
            stringResProvider = stringProvider,
            imageResourceProvider = imageProvider,
            analyticsManager = analyticsManager,
            textStyleProvider = textStyleProvider,
            profileDI = profileDI,
            jwtManager = jwtManager
        )
    }

    val provideIdCardDI: IdCardDI by lazy {
        IdCardDI(
            analyticsManager = analyticsManager,
        )
    }

    /**
     * If accountRepository is null, the `!!` throws when this property is first read. Kotlin's
     * lazy does not cache a thrown initializer, so each later read retries and throws again.
     */
    val provideResetPasswordDI: ResetPasswordDI by lazy {
        ResetPasswordDI(
            accountRepository = profileRepositoryDI.accountRepository!!,
            stringResourceProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            analyticsManager = analyticsManager,
        )
    }

    /**
     * Has the same precondition as provideResetPasswordDI: accountRepository must be non-null, or
     * reading this property throws.
     */
    val provideChangePasswordDI: ChangePasswordDI by lazy {
        ChangePasswordDI(
            preferenceRepository = preferenceDI.preferenceRepository,
            accountRepository = profileRepositoryDI.accountRepository!!,
            stringResourceProvider = stringProvider,
            textStyleResourceProvider = textStyleProvider,
            analyticsManager = analyticsManager,
        )
    }

    /**
     * Receives the config value that configDI holds when this property is first read. It is not
     * re-read afterwards.
     */
    val provideProfileTCDI: ProfileTCDI by lazy {
        ProfileTCDI(
            configEntity = configDI.configRepository.config
        )
    }

    /**
     * One shared instance is passed to AccountDI, SignInDI, SignUpDI, SignInPromptDI and
     * SignWebDI. SsoProvider.hasProvider is read once, here.
     */
    val profileDI: ProfileDI by lazy {
        ProfileDI(
            preferenceRepository = preferenceDI.preferenceRepository,
            hasSso = SsoProvider.hasProvider
        )
    }

    /**
     * Requires both authRepository and accountRepository to be non-null, or every call throws.
     * profileDI is the last positional argument.
     */
    fun provideSignInDI(allowApple: Boolean): SignInDI {
        return SignInDI(
            authRepository = profileRepositoryDI.authRepository!!,
            accountRepository = profileRepositoryDI.accountRepository!!,
            preferenceRepository = preferenceDI.preferenceRepository,
            stringResProvider = stringProvider,
            imageResourceProvider = imageProvider,
            analyticsManager = analyticsManager,
            textStyleProvider = textStyleProvider,
            allowApple = allowApple,
            profileDI
        )
    }

    /**
     * Requires a non-null userRepository. This graph takes no analytics manager.
     */
    fun provideCfMontrealSignInDI(): CfMontrealSignInDI {
        return CfMontrealSignInDI(
            stringProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            preferenceRepository = preferenceDI.preferenceRepository,
            localeManager = localeManager,
            userRepository = profileRepositoryDI.userRepository!!
        )
    }

    /**
     * Requires all three of authRepository, userRepository and accountRepository to be non-null. A
     * null in any one of them throws on every call.
     */
    fun provideSignUpDI(allowApple: Boolean): SignUpDI {
        return SignUpDI(
            authRepository = profileRepositoryDI.authRepository!!,
            userRepository = profileRepositoryDI.userRepository!!,
            accountRepository = profileRepositoryDI.accountRepository!!,
            preferenceRepository = preferenceDI.preferenceRepository,
            stringResProvider = stringProvider,
            imageResourceProvider = imageProvider,
            analyticsManager = analyticsManager,
            textStyleProvider = textStyleProvider,
            allowApple = allowApple,
            profileDI = profileDI
        )
    }

    /**
     * Requires only authRepository to be non-null. origin is passed through unchanged.
     */
    fun provideSignInPromptDI(origin: SignInPromptOrigin): SignInPromptDI {
        return SignInPromptDI(
            authRepository = profileRepositoryDI.authRepository!!,
            preferenceRepository = preferenceDI.preferenceRepository,
            stringResProvider = stringProvider,
            analyticsManager = analyticsManager,
            origin = origin,
            profileDI = profileDI
        )
    }

    /**
     * Uses no `!!`, so null repositories are passed through. isAvailable comes from
     * SsoProvider.isWeb and is read on every call.
     */
    fun provideSignWebDI(): SignWebDI {
        return SignWebDI(
            authRepository = profileRepositoryDI.authRepository,
            settingsRepository = profileRepositoryDI.settingsRepository,
            preferenceRepository = preferenceDI.preferenceRepository,
            stringResProvider = stringProvider,
            analyticsManager = analyticsManager,
            profileDI = profileDI,
            isAvailable = SsoProvider.isWeb
        )
    }

    /**
     * Reads the config value and both SsoProvider flags on each call. It does not go through a
     * cached graph.
     */
    fun provideQualifioDI(): QualifioDI {
        return QualifioDI(
            config = configDI.configRepository.config,
            preferenceRepository = preferenceDI.preferenceRepository,
            analyticsManager = analyticsManager,
            textStyleProvider = textStyleProvider,
            hasSso = SsoProvider.hasProvider,
            isWebSso = SsoProvider.isWeb,
        )
    }
}
