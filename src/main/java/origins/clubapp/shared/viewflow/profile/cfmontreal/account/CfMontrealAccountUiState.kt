/*
 * Holds the account screen's display state: scene, title, the URL to load, an optional cookie, SSO
 * return and portal URLs with defaults, and a private input consumer used to send events back to
 * the feature.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.account

import com.galvimex.rooibos.Swift
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.ui.Label
import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInUiState

@Swift
data class CfMontrealAccountUiState(
    val scene: Scene,
    val title: Label,
    val urlToLoad: String,
    val cookie: String?,
    val returnUrl: String = BuildKonfig.SSO_CF_MONTREAL_LOGIN_RETURN_URL ?: "",
    val cookieTokenName: String = "token_imp",
    val portalUrl: String = CfMontrealSignInUiState.PORTAL_URL,
    private val consumer: InputConsumer<CfMontrealAccountFeatureInput>
) {

    /**
     * Sends the token paired with cookieTokenName, so overriding that field changes the name the
     * feature receives with it.
     */
    fun getProfileInfo(token: String) {
        consumer.proceed(CfMontrealAccountFeatureInput.UpdateToken(cookieTokenName, token))
    }

}
