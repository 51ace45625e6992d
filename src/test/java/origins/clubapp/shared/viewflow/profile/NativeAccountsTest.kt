/*
 * Checks the sign-up feature's validation rules with the "sportsalliance" provider in "native"
 * mode against the stubs server. The server and the SSO properties are set up once per class in
 * @BeforeClass, before the lazy repositories are built, and stopped in @AfterClass. The single
 * test drives the sign-up store through Driver, calling the ui state's own callbacks. After each
 * step it waits for the expected error text in the state or in a ShowError event.
 */
package origins.clubapp.shared.viewflow.profile

import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import origins.clubapp.shared.di.profile.ProfileRepositoryDI
import origins.clubapp.shared.di.profile.SignUpDI
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.viewflow.profile.AccountsKit.PASSWORD
import origins.clubapp.shared.viewflow.profile.AccountsKit.analytics
import origins.clubapp.shared.viewflow.profile.AccountsKit.common
import origins.clubapp.shared.viewflow.profile.AccountsKit.images
import origins.clubapp.shared.viewflow.profile.AccountsKit.preferences
import origins.clubapp.shared.viewflow.profile.AccountsKit.profileDI
import origins.clubapp.shared.viewflow.profile.AccountsKit.strings
import origins.clubapp.shared.viewflow.profile.AccountsKit.textStyles
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureOutput
import origins.clubapp.shared.viewflow.profile.signup.SignUpUiState

/**
 * The sign-up rules of the native screens' features with the SportsAlliance provider, against the
 * stubs server (the app tests in origins.clubapp.asse take the screens' paths).
 */
@RunWith(RobolectricTestRunner::class)
class NativeAccountsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStubs() = AccountsKit.start("sportsalliance", "native")

        @AfterClass @JvmStatic
        fun stopStubs() = AccountsKit.stubs.stop()
    }

    private val repositories by lazy {
        // Lazy, so SsoProvider.provide runs inside the test, after AccountsKit.start has set the
        // system properties.
        ProfileRepositoryDI(SsoProvider.provide(common, AccountsKit.platformCache, preferences, AccountsKit.localeManager))
    }

    @Test
    fun signUpChecksItsRules() {
        val signUp = Driver(
            SignUpDI(
                repositories.authRepository!!, repositories.userRepository!!, repositories.accountRepository!!,
                preferences, strings, images, analytics, textStyles, false, profileDI,
            ).provideSignUpStore()
        )
        // Clears earlier events, so an old ShowError cannot satisfy the wait. It then taps sign up
        // and checks the first ShowError against the mandatory-fields text. If no ShowError
        // arrives, awaitEvent throws after 15 seconds.
        fun mandatoryError(): Boolean {
            signUp.events.clear()
            signUp.state.signUp()
            return signUp.awaitEvent<SignUpFeatureOutput.ShowError> { it is SignUpFeatureOutput.ShowError }.message ==
                strings.getProfileSignupErrorFillMandatoryFields()
        }
        // an empty field
        assertTrue(mandatoryError())
        // After the empty attempt, the forename and e-mail errors both have to be shown.
        signUp.awaitState { it.forenameError.isVisible && it.emailError.isVisible }
        // a bad e-mail
        with(signUp.state) { forenameChanged("Tom"); forenameConfirmed("Tom"); surnameConfirmed("Newman"); emailConfirmed("tom@") }
        // "tom@" has no domain, so the e-mail error text must switch to the invalid-address
        // message.
        signUp.awaitState { it.emailError.text == strings.getProfileSignupErrorEmailInvalid() }
        // passwords that differ
        with(signUp.state) { emailConfirmed("tom.newman@club.example"); passwordConfirmed(PASSWORD); confirmPasswordConfirmed("Password2") }
        // PASSWORD is "Password1" and the confirmation is "Password2", so the mismatch message is
        // expected.
        signUp.awaitState { it.confirmPasswordError.text == strings.getProfileSignupErrorPasswordNoMatch() }
        // terms not accepted
        signUp.state.confirmPasswordConfirmed(PASSWORD)
        // Waits until the mismatch error is gone and the valid e-mail is stored, so the checks
        // below see every input. allDataValid still has to be false, and a sign-up must again give
        // the mandatory-fields error.
        val valid: SignUpUiState = signUp.awaitState { !it.confirmPasswordError.isVisible && it.emailValue == "tom.newman@club.example" }
        assertFalse(valid.allDataValid)
        assertTrue(mandatoryError())
    }
}
