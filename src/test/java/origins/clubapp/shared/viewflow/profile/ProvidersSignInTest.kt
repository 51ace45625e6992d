package origins.clubapp.shared.viewflow.profile

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import origins.clubapp.shared.di.profile.CfMontrealSignInDI
import origins.clubapp.shared.di.profile.SignInDI
import origins.clubapp.shared.di.profile.SignWebDI
import origins.clubapp.shared.di.profile.provider.Asse
import origins.clubapp.shared.di.profile.provider.CfMontrealSsoProvider
import origins.clubapp.shared.di.profile.provider.Mock
import origins.clubapp.shared.di.profile.provider.Secutix
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.viewflow.profile.AccountsKit.EMAIL
import origins.clubapp.shared.viewflow.profile.AccountsKit.PASSWORD
import origins.clubapp.shared.viewflow.profile.AccountsKit.analytics
import origins.clubapp.shared.viewflow.profile.AccountsKit.common
import origins.clubapp.shared.viewflow.profile.AccountsKit.localeManager
import origins.clubapp.shared.viewflow.profile.AccountsKit.platformCache
import origins.clubapp.shared.viewflow.profile.AccountsKit.preferences
import origins.clubapp.shared.viewflow.profile.AccountsKit.profileDI
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureOutput

/**
 * One sign-in through each provider the setting can choose; SportsAlliance's is in
 * NativeAccountsTest. The web pages' forms are sent as the browser would.
 */
@RunWith(RobolectricTestRunner::class)
class ProvidersSignInTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStubs() = AccountsKit.start("asse", "web")

        @AfterClass @JvmStatic
        fun stopStubs() = AccountsKit.stubs.stop()
    }

    @Before
    fun signedOut() = preferences.setProfileTokenData(null)

    private fun nativeSignIn(provider: SsoProvider, email: String, password: String) {
        val signIn = Driver(
            SignInDI(
                provider.authRepository, provider.accountRepository!!, preferences, AccountsKit.strings,
                AccountsKit.images, analytics, AccountsKit.textStyles, false, profileDI,
            ).provideSignInStore()
        )
        with(signIn.state) { emailChanged(email); emailConfirmed(email); passwordChanged(password) }
        signIn.awaitState { it.allDataValid }.signIn()
        signIn.awaitEvent<SignInFeatureOutput> { it == SignInFeatureOutput.OpenAccount }
    }

    @Test
    fun mock() {
        nativeSignIn(Mock.provide(platformCache, preferences), "demo@club.example", "password1")
        assertEquals("Demo", preferences.profileTokenData?.forename)
    }

    @Test
    fun secutix() {
        nativeSignIn(Secutix.provide(common, platformCache, preferences, localeManager), EMAIL, PASSWORD)
        assertEquals("1001", preferences.profileTokenData?.id)
    }

    @Test
    fun asseWebSignIn() {
        val provider = Asse.provide(common, platformCache, preferences)
        val signWeb = Driver(
            SignWebDI(provider.authRepository, provider.settingsRepository, preferences, AccountsKit.strings, analytics, profileDI, true)
                .provideSignWebStore()!!
        )
        signWeb.state.requestLink()
        val link = signWeb.awaitEvent<SignWebFeatureOutput.OpenLink> { it is SignWebFeatureOutput.OpenLink }
        assertTrue(link.url.startsWith("${AccountsKit.base}/asse/login?return_url="))

        assertEquals(401, AccountsKit.webSignIn("asse/login", EMAIL, "wrong", link.returnUrl).statusCode())
        val page = AccountsKit.webSignIn("asse/login", EMAIL, PASSWORD, link.returnUrl)
        signWeb.state.processResponse(page.headers().firstValue("Location").get())
        signWeb.awaitEvent<SignWebFeatureOutput> { it == SignWebFeatureOutput.Close }
        assertEquals("1234567890", preferences.profileTokenData?.id)
        assertEquals("Doe", preferences.profileTokenData?.surname)
    }

    @Test
    fun cfMontrealWebLogin() {
        val provider = CfMontrealSsoProvider.provide(common, platformCache, preferences, localeManager)
        val signIn = Driver(
            CfMontrealSignInDI(AccountsKit.strings, AccountsKit.textStyles, preferences, localeManager, provider.userRepository)
                .provideSignInStore()
        )
        val returnUrl = signIn.awaitState { it.urlToLoad.isNotEmpty() }.returnUrl
        val page = AccountsKit.webSignIn("cfmontreal/login", EMAIL, PASSWORD, returnUrl)
        assertEquals(returnUrl, page.headers().firstValue("Location").get())
        val cookie = page.headers().firstValue("Set-Cookie").get().substringBefore(";")
        signIn.state.getProfileInfo(cookie.substringAfter("token_imp="))
        signIn.awaitEvent<CfMontrealSignInFeatureOutput> { it == CfMontrealSignInFeatureOutput.OpenAccount }
        assertEquals(EMAIL, preferences.profileTokenData?.email)
    }
}
