/*
 * Watches page loads in a WebView. When the login return page finishes loading, it reads the named
 * token cookie stored for the portal URL and passes the token to the profileable.
 */
package origins.clubapp.profile.cfmontreal.util

import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

class CfMontrealWebViewClient(val profileable: CfMontrealProfileable): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The URLs must match exactly, so a return URL with extra query text or a different
        // trailing slash won't trigger the lookup.
        if (url == profileable.loginReturnUrl) {
            // If there are no cookies or no matching cookie, getProfileInfo is not called.
            getCookieToken()?.let(profileable::getProfileInfo)
        }
    }

    private fun getCookieToken(): String? {
        val cookies = CookieManager.getInstance().getCookie(profileable.portalUrl)
        cookies ?: return null
        cookies.split(";").forEach {
            val keyValue = it.split("=", limit = 2)
            // The first cookie with a matching name wins. The value is everything after the first '='.
            if (keyValue.size > 1 && keyValue.first().trim() == profileable.cookieTokenName) {
                return keyValue[1].trim()
            }
        }
        return null
    }
}
