/*
 * Signs in through the mock SSO provider and checks the profile it saves. The SSO properties are
 * set once per class with the "asse" provider and "web" type. Each test first clears the stored
 * token so it starts signed out. nativeSignIn fills the form through the ui state's callbacks,
 * waits until the form is valid, signs in and waits for the OpenAccount event.
 */
package origins.clubapp.shared.viewflow.profile

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import origins.clubapp.shared.di.profile.SignInDI
import origins.clubapp.shared.di.profile.provider.Mock
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.viewflow.profile.AccountsKit.analytics
import origins.clubapp.shared.viewflow.profile.AccountsKit.platformCache
import origins.clubapp.shared.viewflow.profile.AccountsKit.preferences
import origins.clubapp.shared.viewflow.profile.AccountsKit.profileDI
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureOutput

/**
 * A sign-in through the mock provider (the other providers' are app tests in origins.clubapp.asse).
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
        // signIn is called on the state instance that passed the validity check.
        signIn.awaitState { it.allDataValid }.signIn()
        signIn.awaitEvent<SignInFeatureOutput> { it == SignInFeatureOutput.OpenAccount }
    }

    @Test
    fun mock() {
        nativeSignIn(Mock.provide(platformCache, preferences), "demo@club.example", "password1")
        // The mock's demo account must leave forename "Demo" in the stored token data.
        assertEquals("Demo", preferences.profileTokenData?.forename)
    }
}
