/*
 * Drives the More menu screen as a state machine. initialInputs starts with LoadContent, reduce
 * applies toLoad to the scene and returns a LoadMoreMenu command, and the NewContent input from
 * that command is stored as data with an EMPTY or DATA scene. produceEvent turns clicks into
 * navigation events by looking up the clicked id in the loaded data, so a click that arrives
 * before content has loaded produces nothing. In reduce, Action inputs are also passed to the
 * analytics mapper, and the state stays unchanged. Qualifio handling depends on the item's login
 * flag, the stored login state and the SSO provider settings.
 */
package origins.clubapp.shared.viewflow.moremenu

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.menu.DestinationId
import origins.clubapp.shared.domain.models.menu.DestinationType
import origins.clubapp.shared.domain.models.menu.MenuId
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.toLoad
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin
import origins.clubapp.shared.viewflow.moremenu.mappers.MoreMenuAnalyticsMapper

internal class MoreMenuFeature(
    private val config: ConfigEntity,
    private val preferenceRepository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: MoreMenuAnalyticsMapper,
    private val jwtManager: JwtManager,
    private val menuKey: String,
) : Feature<MoreMenuState, MoreMenuOutputEvent, MoreMenuInput>() {
    /**
     * The single initial input, LoadContent, is what starts the menu load when the feature is
     * created.
     */
    override fun initialInputs(state: MoreMenuState): List<MoreMenuInput> = listOf(MoreMenuInput.Internal.LoadContent)
    override fun produceEvent(state: MoreMenuState, input: MoreMenuInput): MoreMenuOutputEvent? = when (input) {
        is MoreMenuInput.Ui.Action.MoreItemClick -> {
            // Returns null when data has not loaded yet or when no item has the clicked id.
            // Otherwise the first matching item decides the event.
            state.data?.find { it.id == input.id }?.let { item ->
                when (item.menuId) {
                    // The QUALIFIO menu id is checked before destinationType, so such an item goes
                    // through handleQualifio with its own needAuth flag whatever its destination
                    // type.
                    MenuId.QUALIFIO -> handleQualifio(item.needAuth)
                    else -> when (item.destinationType) {
                        // A WEB item without a url yields no event.
                        DestinationType.WEB -> item.url?.let { destinationUrl ->
                            when (item.menuId) {
                                // Ticketing and shop links are rebuilt by jwtManager.shopUrl from
                                // the SSO settings and the stored access token, which may be null.
                                // A null result becomes an empty URL, so the OpenWeb event is
                                // still emitted.
                                MenuId.TICKETING, MenuId.SHOP, MenuId.SHOP_WEB -> MoreMenuOutputEvent.OpenWeb(
                                    jwtManager.shopUrl(
                                        checkUrl = SsoProvider.checkUrl,
                                        tenantId = SsoProvider.tenant,
                                        accessToken = preferenceRepository.getProfileTokenData()?.accessToken,
                                        destinationTenant = SsoProvider.destinationTenant,
                                        destinationUrl = destinationUrl
                                    ).orEmpty(),
                                    title = item.title
                                )
                                else -> MoreMenuOutputEvent.OpenWeb(
                                    url = destinationUrl,
                                    title = item.title
                                )
                            }
                        }
                        // Only the SETTINGS and SHOP native destinations are mapped; any other
                        // destination id gives no event.
                        DestinationType.NATIVE -> when (item.destinationId) {
                            DestinationId.SETTINGS -> MoreMenuOutputEvent.OpenSettings
                            DestinationId.SHOP -> MoreMenuOutputEvent.OpenShop
                            else -> null
                        }
                    }
                }
            }
        }
        is MoreMenuInput.Ui.Action.MoreSocialClick -> MoreMenuOutputEvent.OpenSocial(input.url)
        is MoreMenuInput.Ui.Action.QualifioPortal -> handleQualifio(false)
        is MoreMenuInput.Ui.ScrollToTop -> MoreMenuOutputEvent.ScrollToTop
        else -> null
    }

    /**
     * Covers three cases: when login is not required the portal opens, a signed-in user on a
     * required item opens it through jwtManager.qualifioUrl, and a signed-out user is routed to
     * sign-in. Example: loginRequired true, not logged in, hasProvider true and isWeb false gives
     * OpenSignInNative with QUALIFIO_PORTAL.
     */
    private fun handleQualifio(loginRequired: Boolean): MoreMenuOutputEvent? {
        return if (!loginRequired) {
            // The requireNotNull on the topic prefix throws IllegalArgumentException when the
            // build has no prefix, in both branches that open the portal.
            MoreMenuOutputEvent.OpenQualifioPortal(
                url = if (preferenceRepository.isLoggedIn()) {
                    jwtManager.qualifioUrl(
                        qualifioUrl = config.qualifioPortal.url,
                        qualifioTokenData = preferenceRepository.qualifioTokenData,
                        qualifioLoginRequired = true
                    ).orEmpty()
                } else config.qualifioPortal.url.orEmpty(),
                topicPrefix = requireNotNull(BuildKonfig.NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX),
                title = config.qualifioPortal.title,
            )
        } else if (preferenceRepository.isLoggedIn()) {
            MoreMenuOutputEvent.OpenQualifioPortal(
                url = jwtManager.qualifioUrl(
                    qualifioUrl = config.qualifioPortal.url,
                    qualifioTokenData = preferenceRepository.qualifioTokenData,
                    qualifioLoginRequired = true
                ).orEmpty(),
                topicPrefix = requireNotNull(BuildKonfig.NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX),
                title = config.qualifioPortal.title,
            )
        } else {
            if (SsoProvider.hasProvider) {
                if (SsoProvider.isWeb) {
                    MoreMenuOutputEvent.OpenSignInWeb
                } else {
                    MoreMenuOutputEvent.OpenSignInNative(
                        screen = ScreenAfterLogin.QUALIFIO_PORTAL,
                    )
                }
            } else {
                // Without an SSO provider there is no sign-in route, so a click on a
                // login-required item produces no event.
                null
            }
        }
    }

    override fun reduce(state: MoreMenuState, input: MoreMenuInput): Next2<MoreMenuState, MoreMenuInput> {
        // For LoadContent, the state is returned together with a LoadMoreMenu command. For the
        // NewContent that command dispatches, the items are stored and the scene becomes EMPTY for
        // a null or empty list and DATA otherwise. Both branches record menuKey in the state.
        return when (input) {
            is MoreMenuInput.Ui.Action -> {
                // The mapper decides which actions are tracked, and a null result skips tracking.
                // The state is returned unchanged either way.
                analyticsMapper.mapFrom(input, state)?.let {
                    analyticsManager.trackEvent(it)
                }
                next(state)
            }
            is MoreMenuInput.Internal.LoadContent -> next(
                state.copy(
                    scene = state.scene.toLoad(),
                    menuKey = menuKey,
                ),
                LoadMoreMenu(
                    config = config,
                    menuKey = menuKey
                )
            )
            is MoreMenuInput.Ui.NewContent -> next(
                state.copy(
                    data = input.data,
                    scene = if (input.data.isNullOrEmpty()) Scene.EMPTY else Scene.DATA,
                    menuKey = menuKey,
                )
            )
            else -> next(state)
        }
    }

    companion object {
        /**
         * Starts at Scene.INITIAL; menuKey is written into the state by reduce once loading
         * begins.
         */
        val initialState = MoreMenuState(scene = Scene.INITIAL)
    }
}
