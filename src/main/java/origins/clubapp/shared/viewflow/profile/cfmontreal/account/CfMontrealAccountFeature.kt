/*
 * Drives the CF Montréal account web page. On start it builds the portal URL with the current
 * language, puts the stored session cookie into state and moves the scene from loading to data.
 * When the page reports a new cookie, it saves it, updates state and runs AccountCfMontrealCmd
 * with the preference and user repositories. The feature emits no output events.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.account

import com.dornemex.kmm.gaba.base.feature.SimpleGabaFeature
import com.dornemex.kmm.gaba.base.next3.Next3
import com.dornemex.kmm.gaba.base.next3.next
import com.dornemex.kmm.gaba.base.next3.nextCmd
import io.ktor.http.URLBuilder
import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.cmd.AccountCfMontrealCmd

/**
 * The CF Montréal portal's own account page, opened with the stored session cookie.
 */
class CfMontrealAccountFeature(
    private val localeManager: LocaleManager,
    private val preferenceRepository: PreferenceRepository,
    private val userRepository: UserRepository,
) : SimpleGabaFeature<CfMontrealAccountFeatureState, Unit, CfMontrealAccountFeatureInput> {

    /**
     * Sent once at start, so the URL and cookie are ready without any UI action.
     */
    override fun initialInputs(state: CfMontrealAccountFeatureState): List<CfMontrealAccountFeatureInput> =
        listOf(CfMontrealAccountFeatureInput.GetAccountUrl)

    override fun reduce(
        currentState: CfMontrealAccountFeatureState,
        input: CfMontrealAccountFeatureInput,
    ): Next3<CfMontrealAccountFeatureState, Unit, CfMontrealAccountFeatureInput> = when (input) {
        // Signed in, the portal's page shows the account.
        CfMontrealAccountFeatureInput.GetAccountUrl -> next(
            currentState.copy(
                scene = Scene.DATA,
                accountUrl = URLBuilder(BuildKonfig.SSO_CF_MONTREAL_LOGIN_URL.orEmpty())
                    .apply { parameters.append("lang", localeManager.currentLang) }
                    .buildString(),
                cookie = preferenceRepository.cfMontrealCookieJwtToken,
            )
        )
        is CfMontrealAccountFeatureInput.UpdateToken -> {
            // Example: tokenName "token_imp" and tokenValue "abc" give the cookie "token_imp=abc".
            val cookie = "${input.tokenName}=${input.tokenValue}"
            // Stored before the command is returned, so later reads of the stored cookie, such as
            // GetProfileCfMontrealCmd's, see the new value.
            preferenceRepository.setCfMontrealCookieJwtToken(cookie)
            nextCmd(currentState.copy(cookie = cookie), AccountCfMontrealCmd(preferenceRepository, userRepository))
        }
    }

    companion object {
        /**
         * Starts loading with an empty URL and no cookie until GetAccountUrl is reduced.
         */
        fun initialState(): CfMontrealAccountFeatureState = CfMontrealAccountFeatureState(Scene.EMPTY_LOADING)
    }
}
