/*
 * Holds what the sign-in web screen needs: the login URL to load, the return URL and portal origin
 * to watch, and the cookie name to read. When the platform finds the token, getProfileInfo pairs
 * it with that cookie name in RequestProfileInfo and sends it to the feature through the consumer.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.signin

import com.galvimex.rooibos.Swift
import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.ui.Label
import io.ktor.http.Url
import io.ktor.http.protocolWithAuthority
import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.viewflow.base.Scene

@Swift
data class CfMontrealSignInUiState(
    val scene: Scene,
    val title: Label,
    val urlToLoad: String,
    val returnUrl: String = BuildKonfig.SSO_CF_MONTREAL_LOGIN_RETURN_URL ?: "",
    val cookieTokenName: String = TOKEN_KEY,
    val portalUrl: String = PORTAL_URL,
    private val consumer: InputConsumer<CfMontrealSignInFeatureInput>
) {
    fun getProfileInfo(token: String) = consumer.proceed(
        CfMontrealSignInFeatureInput.RequestProfileInfo(
            tokenName = cookieTokenName,
            tokenValue = token
        )
    )

    companion object {
        // Default for cookieTokenName, so this name is what ends up in the stored cookie string.
        const val TOKEN_KEY = "token_imp"
        // The portal that sets the token cookie: the host of the login page.
        val PORTAL_URL = Url(BuildKonfig.SSO_CF_MONTREAL_LOGIN_URL.orEmpty()).protocolWithAuthority
    }
}
