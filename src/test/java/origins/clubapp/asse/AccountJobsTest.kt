/*
 * Runs the club app's account journeys end to end under Robolectric through AppDriver. There is
 * one test class per sign-in setup, chosen by the SSO_TYPE and SSO_PROVIDER_NAME system properties
 * set in @BeforeClass. Native tests fill fields found by id or label, click buttons and wait for
 * expected texts on the topmost window. Web tests do the browser's part themselves: they read the
 * URL the web view loaded, post the sign-in form over HTTP, and hand the answer's Location, and a
 * cookie where needed, back to the app's web view client.
 */
package origins.clubapp.asse

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

private const val EMAIL = "jane.doe@club.example"
private const val PASSWORD = "Password1"

/** Types into the field found by id or label (the text box of an account field), then leaves it. */
private fun AppDriver.fill(key: String, text: String) {
    // Looks the key up on screen first and scrolls lists only when it is not visible; on failure
    // the message lists the visible texts.
    val start = find(key) ?: scrollTo(key) ?: error("no field '$key' in ${texts()}")
    // The key may name a label or a wrapper rather than the text box. So it climbs from that view
    // through its parents and takes the first EditText inside the nearest one that holds any;
    // firstNotNullOf throws if none does.
    val edit = generateSequence(start) { it.parent as? View }.firstNotNullOf { v -> all(v).firstOrNull { it is EditText } } as EditText
    // Focusing before typing and clearing focus afterwards gives focus listeners the same sequence
    // a user's typing would.
    edit.requestFocus()
    edit.setText(text)
    edit.clearFocus()
    settle(300)
}

/** Clicks the link inside the text found by id. */
internal fun AppDriver.clickLink(key: String) {
    val text = find(key) as TextView
    (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)
    settle(1500)
}

/** The web view of the topmost window. */
private fun AppDriver.webView(): WebView? = roots().lastOrNull()?.let { root -> all(root).filterIsInstance<WebView>().firstOrNull() }

/** What the browser does with a club page's sign-in form: posts it; the answer is not followed. */
private fun postForm(page: String, email: String, password: String, returnUrl: String): HttpResponse<String> {
    fun enc(value: String) = URLEncoder.encode(value, Charsets.UTF_8)
    // Posts to the page's path without its query, carrying return_url in the body instead. The
    // java.net.http default client does not follow redirects, so the caller gets the redirect
    // answer and its headers.
    return HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI(page.substringBefore("?")))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString("email=${enc(email)}&password=${enc(password)}&return_url=${enc(returnUrl)}"))
            .build(),
        HttpResponse.BodyHandlers.ofString(),
    )
}

/**
 * A main-frame GET marked as a redirect, the shape of request a WebViewClient receives when a page
 * redirects to url.
 */
private fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/**
 * Accounts with the default settings: the asse web sign-in (SSO_TYPE web).
 */
class AccountJobsTest : AppTest() {

    /** Home's profile button opens the club's sign-in page; the browser's part is done here. */
    private fun signInOnTheWeb(password: String = PASSWORD): String {
        app.toMain()
        app.click("profile")
        // Waits until the web view of the topmost window has loaded a URL, the sign-in page.
        assertTrue(app.until { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null })
        val webView = app.webView()!!
        val page = shadowOf(webView).lastLoadedUrl
        // return_url comes from the sign-in page's own query, so the answer redirects to the
        // address the app gave.
        val answer = postForm(page, EMAIL, password, Uri.parse(page).getQueryParameter("return_url")!!)
        // Passes the redirect target to the app's web view client as a browser would; without a
        // Location header nothing is passed on.
        answer.headers().firstValue("Location").ifPresent { webView.webViewClient.shouldOverrideUrlLoading(webView, request(it)) }
        app.settle(2000)
        return page
    }

    @Test
    fun p12_webSignInFromTheHomeProfileButtonThenTheAccountShowsTheUser() {
        val page = signInOnTheWeb()
        assertTrue(page, page.startsWith("http://127.0.0.1:8099/sso/asse/login"))
        // The web view's window is gone once the app has taken the redirect and closed the sign-in
        // page.
        assertTrue(app.until { app.webView() == null })
        app.click("profile")
        assertTrue(app.texts().toString(), app.await(EMAIL) && app.texts().contains("My ID card"))
    }

    @Test
    fun p10_idCardShowsTheMembersNames() {
        signInOnTheWeb()
        app.click("profile")
        app.click("My ID card")
        assertTrue(app.texts().toString(), app.await("Jane") && app.texts().containsAll(listOf("Doe", "See my ID card")))
    }
}

/**
 * The native screens with the SportsAlliance provider (SSO_TYPE native).
 */
class NativeAccountJobsTest : AppTest() {
    companion object {
        /**
         * Sets the native sign-in type and this provider before any test of the class starts.
         */
        @BeforeClass @JvmStatic
        fun settings() {
            System.setProperty("SSO_TYPE", "native")
            System.setProperty("SSO_PROVIDER_NAME", "sportsalliance")
        }
    }

    private fun openSignIn() {
        app.toMain()
        app.click("profile")
        // The forgot-password text marks the native sign-in screen as open.
        assertTrue(app.texts().toString(), app.await("Forgot my password"))
    }

    private fun signIn(email: String = EMAIL, password: String = PASSWORD) {
        openSignIn()
        app.fill("email", email)
        app.fill("password", password)
        app.click("signIn")
    }

    private fun signUp() {
        openSignIn()
        // The sign-up form opens from a link inside the sign-up message, not from a button.
        app.clickLink("signUpMessage")
        app.fill("forename", "Tom")
        app.fill("surname", "Newman")
        app.fill("email", "tom.newman@club.example")
        app.fill("password", PASSWORD)
        app.fill("confirmPassword", PASSWORD)
        app.click("tc")
        app.click("signUp")
    }

    @Test
    fun p1_signInWithEmailAndPasswordOpensTheAccount() {
        signIn()
        assertTrue(app.texts().toString(), app.await("Log out") && app.texts().contains(EMAIL))
    }

    @Test
    fun p1_aWrongPasswordShowsTheSignInError() {
        signIn(password = "Wrong1")
        assertTrue(app.texts().toString(), app.await("Wrong email or password."))
    }

    @Test
    fun p2_facebookAndGoogleStartTheirSdksSignIn() {
        openSignIn()
        // Collects the ImageView children of the social container. The test expects the second one
        // to start one social SDK's sign-in activity and the first to start the other's.
        val socials = (app.find("socialContainer") as ViewGroup).let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<ImageView>() }
        socials[1].performClick()
        // Checked by class name in started, which AppDriver fills with intents whose component is
        // in the app's package.
        assertTrue(app.until(5000) { app.started.any { it.component?.className?.endsWith("SignInHubActivity") == true } })
        app.settle(1000)
        (app.find("socialContainer") as ViewGroup).getChildAt(0).performClick()
        assertTrue(app.started.toString(), app.until(5000) { app.started.any { it.component?.className == "com.facebook.FacebookActivity" } })
    }

    @Test
    fun p3_signUpWithItsFieldsAndTermsLeadsToTheSignInPrompt() {
        signUp()
        assertTrue(app.texts().toString(), app.await("Join the club"))
    }

    @Test
    fun p4_theSignInPromptSignsTheNewUserIn() {
        signUp()
        // The result of await is not asserted here; it only waits for the prompt before pressing
        // its button.
        app.await("Join the club")
        app.click("signIn")
        assertTrue(app.texts().toString(), app.await("Complete my profile"))
    }

    @Test
    fun p5_welcomeOpensTheNewUsersProfileToEdit() {
        signUp()
        app.await("Join the club")
        app.click("signIn")
        app.await("Complete my profile")
        app.click("editNow")
        assertTrue(app.texts().toString(), app.await("Tom") && app.texts().contains("Newman"))
    }

    @Test
    fun p6_resetPasswordSendsTheMailThenThePromptReturnsToSignIn() {
        openSignIn()
        app.click("forgetMyPassword")
        app.fill("email", EMAIL)
        app.click("send")
        assertTrue(app.texts().toString(), app.await("Check your inbox to reset your password."))
        app.click("signIn")
        assertTrue(app.texts().toString(), app.await("Forgot my password"))
        // the sign-in screen holds the e-mail the reset was sent to
        assertTrue(app.texts().toString(), EMAIL in app.texts())
    }

    @Test
    fun p7_changePasswordThenTheNewOneSignsIn() {
        signIn()
        app.click("Change password")
        app.fill("actualPassword", PASSWORD)
        app.fill("newPassword", "NewPassword1")
        app.fill("confirmPassword", "NewPassword1")
        app.click("save")
        assertTrue(app.texts().toString(), app.await("Log out"))
        app.click("Log out")
        // Logging out and signing in again with the new password checks that the change took
        // effect.
        signIn(password = "NewPassword1")
        assertTrue(app.texts().toString(), app.await("Log out"))
    }

    @Test
    fun p8_myProfileIsEditedAndSaved() {
        signIn()
        app.click("My profile")
        app.await("Jane Doe")
        // The same action button switches the profile into editing and, pressed again below, saves
        // it.
        app.click("action")
        app.fill("First name", "Annie")
        app.click("action")
        assertTrue(app.texts().toString(), app.await("Annie Doe"))
    }

    @Test
    fun p9_accountHubListsItsEntriesAndLogsOut() {
        signIn()
        app.await("Log out")
        // Checks the hub's entries after sign-in; after logging out, reopening the profile must
        // show the sign-in screen again.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("My profile", "My tickets", "Buy a jersey", "Change password", "Delete my account")))
        app.click("Log out")
        app.click("profile")
        assertTrue(app.texts().toString(), app.await("Forgot my password"))
    }

    @Test
    fun p11_termsOpenFromTheSignUpForm() {
        openSignIn()
        app.clickLink("signUpMessage")
        assertEquals("I accept the terms and conditions", (app.find("tcText") as TextView).text.toString())
        app.clickLink("tcText")
        assertTrue(app.texts().toString(), app.await("Conditions générales du club."))
    }

    @Test
    fun s10_theMoreMenuQuizAsksForSignInThenOpensThePortal() {
        app.toMain()
        app.click("Plus")
        app.click("Jeux")
        app.fill("email", EMAIL)
        app.fill("password", PASSWORD)
        app.click("signIn")
        // Signing in from the quiz entry opens a window whose view tree holds a WebView for the
        // portal.
        assertTrue(app.until { app.all(app.roots().last()).any { it is WebView } })
        val portal = app.all(app.roots().last()).filterIsInstance<WebView>().single()
        assertTrue(shadowOf(portal).lastLoadedUrl, shadowOf(portal).lastLoadedUrl.startsWith("http://127.0.0.1:8099/web/quiz?jwt="))
        // the token carries the session's access token for the page to check
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(Uri.parse(shadowOf(portal).lastLoadedUrl).getQueryParameter("jwt")!!.split(".")[1])))
        // The claims are the JSON in the middle part of the JWT taken from the jwt query
        // parameter, read with the URL-safe Base64 decoder.
        assertTrue(claims.toString(), claims.getString("accessToken").isNotEmpty())
    }

    @Test
    fun p15_sportsAllianceUserCallFillsMyProfile() {
        signIn()
        app.click("My profile")
        // scrollTo returns a view once the profile's phone number shows, scrolling lists to it if
        // needed.
        assertTrue(app.texts().toString(), app.await("Jane Doe") && app.scrollTo("0600000000") != null)
    }
}

/**
 * The native screens with the Secutix provider.
 */
class SecutixAccountJobsTest : AppTest() {
    companion object {
        @BeforeClass @JvmStatic
        fun settings() {
            System.setProperty("SSO_TYPE", "native")
            System.setProperty("SSO_PROVIDER_NAME", "secutix")
        }
    }

    @Test
    fun p14_secutixSignInThenMyProfileShowsTheUser() {
        app.toMain()
        app.click("profile")
        app.fill("email", EMAIL)
        app.fill("password", PASSWORD)
        app.click("signIn")
        app.await("Log out")
        app.click("My profile")
        assertTrue(app.texts().toString(), app.await("Jane Doe"))
    }
}

/**
 * The CF Montréal web login (SSO_TYPE and SSO_PROVIDER_NAME cfmontreal).
 */
class CfMontrealAccountJobsTest : AppTest() {
    companion object {
        @BeforeClass @JvmStatic
        fun settings() {
            System.setProperty("SSO_TYPE", "cfmontreal")
            System.setProperty("SSO_PROVIDER_NAME", "cfmontreal")
        }
    }

    @Test
    fun p13_portalLoginThenItsAccountPageWithTheSession() {
        app.toMain()
        app.click("profile")
        assertTrue(app.until { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null })
        val webView = app.webView()!!
        val page = shadowOf(webView).lastLoadedUrl
        val returnUrl = Uri.parse(page).getQueryParameter("return_url")!!
        // the browser keeps the portal's cookie and tells the page has loaded
        val answer = postForm(page, EMAIL, PASSWORD, returnUrl)
        // Stores the portal's session cookie for the web view's host; get() throws if the answer
        // set no cookie.
        CookieManager.getInstance().setCookie("http://127.0.0.1:8099", answer.headers().firstValue("Set-Cookie").get())
        // Reports the redirect target to the client as a finished page load instead of loading it.
        webView.webViewClient.onPageFinished(webView, answer.headers().firstValue("Location").get())
        assertTrue(app.texts().toString(), app.await(EMAIL))
        app.click("My profile")
        // Opening My profile loads the portal's login path again in a web view, where the cookie
        // set above is available.
        assertTrue(app.until { app.webView()?.let { shadowOf(it).lastLoadedUrl }?.startsWith("http://127.0.0.1:8099/sso/cfmontreal/login") == true })
    }
}
