/*
 * Handles sign-in through a web page: RequestLink emits OpenLink for the login or account page
 * with a return address attached, and the screen later hands back the address it reached as
 * ProcessResponse. That address's query must hold token, refresh_token and pan; the auth
 * repository exchanges them, and on success the token data is saved and the screen closed, while a
 * missing value or a failed exchange shows an error. The scene is REFRESHING only while the
 * exchange runs.
 */
package origins.clubapp.shared.viewflow.profile.signweb

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.Store
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.util.nextInput
import origins.clubapp.shared.viewflow.profile.profile.ProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.profile.ProfileState
import origins.clubapp.shared.viewflow.profile.signweb.mappers.SignWebAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.utils.loadCmd

/**
 * Sign-in on the provider's web page (the asse app's): the page is opened with a return address;
 * once it returns there with the session (token, refresh_token and the supporter's pan in the
 * query), the supporter is looked up and the session stored.
 */
class SignWebFeature(
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository?,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: SignWebAnalyticsMapper,
    private val profileStore: Store<ProfileState, ProfileFeatureOutput>,
) : Feature<SignWebFeatureState, SignWebFeatureOutput, SignWebFeatureInput>() {

    override fun initialInputs(state: SignWebFeatureState): List<SignWebFeatureInput> = emptyList()

    override fun produceEvent(state: SignWebFeatureState, input: SignWebFeatureInput): SignWebFeatureOutput? {
        // Only ProcessResponse yields an analytics event.
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input))
        // Without a settings repository, or without the chosen page, no link is emitted. The
        // return address is appended to the page's query and any parameters the page already had
        // are kept, so a login page ending in ?lang=en gains return_url as a second parameter.
        return when (input) {
            is SignWebFeatureInput.Ui.RequestLink ->
                (if (input.isEdit) settingsRepository?.editUrl else settingsRepository?.loginUrl)?.let { page ->
                    SignWebFeatureOutput.OpenLink(
                        url = URLBuilder(page).apply { parameters.append(RETURN_URL_KEY, RETURN_URL) }.buildString(),
                        returnUrl = RETURN_URL,
                    )
                }
            is SignWebFeatureInput.Internal.AuthDataReceived -> SignWebFeatureOutput.Close
            is SignWebFeatureInput.Internal.SignInFailed -> SignWebFeatureOutput.ShowError
            else -> null
        }
    }

    override fun reduce(state: SignWebFeatureState, input: SignWebFeatureInput): Next2<SignWebFeatureState, SignWebFeatureInput> =
        when (input) {
            is SignWebFeatureInput.Ui.ProcessResponse -> {
                // Only absent keys fail: token= with nothing after it reads as an empty string and
                // is sent on, and with several values for a key the first is used.
                val query = Url(input.url).parameters
                val token = query[TOKEN_KEY]
                val refreshToken = query[REFRESH_TOKEN_KEY]
                val pan = query[PAN_KEY]
                if (token == null || refreshToken == null || pan == null) {
                    // No request is made; the follow-up SignInFailed keeps the scene at DATA and
                    // produceEvent shows the error.
                    nextInput(state, SignWebFeatureInput.Internal.SignInFailed(IllegalArgumentException("No session in ${input.url}")))
                } else next(state.copy(scene = Scene.REFRESHING)) {
                    loadCmd(
                        authRepository.signInWeb(token, refreshToken, pan),
                        onError = { SignWebFeatureInput.Internal.SignInFailed(it) },
                        onSuccess = { SignWebFeatureInput.Internal.AuthDataReceived(it) },
                    )
                }
            }
            is SignWebFeatureInput.Internal.AuthDataReceived -> {
                // The token is saved before loggedIn is called on the profile store's state, and
                // produceEvent closes the screen for this same input.
                preferenceRepository.setProfileTokenData(input.tokenData)
                profileStore.state.value.loggedIn()
                next(state.copy(scene = Scene.DATA))
            }
            is SignWebFeatureInput.Internal.SignInFailed,
            SignWebFeatureInput.Ui.Cancel -> next(state.copy(scene = Scene.DATA))
            is SignWebFeatureInput.Ui.RequestLink -> next(state)
        }

    companion object {
        /**
         * Where the web pages send the user back; never loaded, only recognised.
         */
        const val RETURN_URL = "clubapp://signweb"
        /**
         * The query keys: return_url goes out with the page, the other three come back in the
         * returned address.
         */
        private const val RETURN_URL_KEY = "return_url"
        private const val TOKEN_KEY = "token"
        private const val REFRESH_TOKEN_KEY = "refresh_token"
        private const val PAN_KEY = "pan"

        fun buildInitialState() = SignWebFeatureState(scene = Scene.DATA)
    }
}
