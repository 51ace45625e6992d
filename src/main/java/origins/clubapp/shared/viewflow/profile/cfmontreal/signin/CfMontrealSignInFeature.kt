/*
 * Drives the sign-in screen as a reducer. At start it queues GetLoginUrl, which builds the login
 * page address with the current language and a return URL, then shows the data scene. When the web
 * page yields a token, RequestProfileInfo stores it as a cookie string and switches to loading
 * while LoginCfMontrealCmd runs. LoggedInSuccessFull then emits OpenAccount. The state holds only
 * the scene and the login URL.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.signin

import com.dornemex.kmm.gaba.base.feature.SimpleGabaFeature
import com.dornemex.kmm.gaba.base.next3.Next3
import com.dornemex.kmm.gaba.base.next3.next
import com.dornemex.kmm.gaba.base.next3.nextCmd
import com.dornemex.kmm.gaba.base.next3.nextEvent
import io.ktor.http.URLBuilder
import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.cmd.LoginCfMontrealCmd

class CfMontrealSignInFeature(
    private val localeManager: LocaleManager,
    private val preferenceRepository: PreferenceRepository,
    private val userRepository: UserRepository,
) :
    SimpleGabaFeature<CfMontrealSignInFeatureState, CfMontrealSignInFeatureOutput, CfMontrealSignInFeatureInput> {

    /**
     * Starts the flow by asking for the login URL; until that input is reduced, the state stays in
     * EMPTY_LOADING from initialState.
     */
    override fun initialInputs(state: CfMontrealSignInFeatureState): List<CfMontrealSignInFeatureInput>? {
        return listOf(
            CfMontrealSignInFeatureInput.GetLoginUrl
        )
    }

    override fun reduce(
        state: CfMontrealSignInFeatureState,
        input: CfMontrealSignInFeatureInput
    ): Next3<CfMontrealSignInFeatureState, CfMontrealSignInFeatureOutput, CfMontrealSignInFeatureInput> = when (input) {
        CfMontrealSignInFeatureInput.GetLoginUrl -> {
            val domain = BuildKonfig.SSO_CF_MONTREAL_LOGIN_URL

            // A missing login URL in the config falls back to an empty string rather than failing
            // here.
            val builder = URLBuilder(domain ?: "")
            builder.parameters.append("lang", localeManager.currentLang)
            builder.parameters.append("return_url", BuildKonfig.SSO_CF_MONTREAL_LOGIN_RETURN_URL ?: "")
            val url = builder.buildString()

            next(state.copy(scene = Scene.DATA, loginUrl = url))
        }
        is CfMontrealSignInFeatureInput.RequestProfileInfo -> {

            // Joined as name=value in cookie pair form; for example, the name token_imp and the
            // value abc give token_imp=abc.
            val value = "${input.tokenName}=${input.tokenValue}"
            preferenceRepository.setCfMontrealCookieJwtToken(value)
            nextCmd(
                state.copy(scene = Scene.EMPTY_LOADING),
                LoginCfMontrealCmd(preferenceRepository, userRepository)
            )
        }

        CfMontrealSignInFeatureInput.LoggedInSuccessFull -> state.nextEvent(
            CfMontrealSignInFeatureOutput.OpenAccount
        )
    }

    companion object {
        fun initialState(): CfMontrealSignInFeatureState = CfMontrealSignInFeatureState(Scene.EMPTY_LOADING)
    }
}
