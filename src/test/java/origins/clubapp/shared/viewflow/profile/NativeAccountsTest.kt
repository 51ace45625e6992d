package origins.clubapp.shared.viewflow.profile

import com.galvimex.cache.core.LoaderArguments
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import origins.clubapp.shared.di.profile.ChangePasswordDI
import origins.clubapp.shared.di.profile.MyProfileDI
import origins.clubapp.shared.di.profile.ProfileRepositoryDI
import origins.clubapp.shared.di.profile.ResetPasswordDI
import origins.clubapp.shared.di.profile.SignInDI
import origins.clubapp.shared.di.profile.SignInPromptDI
import origins.clubapp.shared.di.profile.SignUpDI
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.AccountsKit.EMAIL
import origins.clubapp.shared.viewflow.profile.AccountsKit.PASSWORD
import origins.clubapp.shared.viewflow.profile.AccountsKit.analytics
import origins.clubapp.shared.viewflow.profile.AccountsKit.common
import origins.clubapp.shared.viewflow.profile.AccountsKit.images
import origins.clubapp.shared.viewflow.profile.AccountsKit.preferences
import origins.clubapp.shared.viewflow.profile.AccountsKit.profileDI
import origins.clubapp.shared.viewflow.profile.AccountsKit.strings
import origins.clubapp.shared.viewflow.profile.AccountsKit.textStyles
import origins.clubapp.shared.viewflow.profile.account.AccountFeature
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureOutput
import origins.clubapp.shared.viewflow.profile.account.mappers.AccountAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.account.mappers.AccountStateUiMapper
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureOutput
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableInput
import origins.clubapp.shared.viewflow.profile.myprofile.models.MyProfileItemUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.TextUi
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureOutput
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureOutput
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureOutput
import origins.clubapp.shared.viewflow.profile.signup.SignUpUiState
import java.lang.reflect.Proxy

/**
 * The native screens' features with the SportsAlliance provider, against the stubs server.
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
        ProfileRepositoryDI(SsoProvider.provide(common, AccountsKit.platformCache, preferences, AccountsKit.localeManager))
    }

    private fun signIn(email: String, password: String) = Driver(
        SignInDI(
            repositories.authRepository!!, repositories.accountRepository!!, preferences,
            strings, images, analytics, textStyles, false, profileDI,
        ).provideSignInStore()
    ).apply {
        state.emailChanged(email)
        state.emailConfirmed(email)
        state.passwordChanged(password)
        awaitState { it.allDataValid }.signIn()
    }

    // A fresh account of the stub's, signed in with the repositories.
    private fun newUser(email: String): String = runBlocking {
        repositories.userRepository!!.register("Ann", "Other", email, PASSWORD, null, null, null, null, null, false, false)
            .load(LoaderArguments.API)()
        preferences.setProfileTokenData(repositories.authRepository!!.signIn(email, PASSWORD).load(LoaderArguments.API)())
        email
    }

    @Test
    fun signInTakesTheRightPasswordOnly() {
        preferences.setProfileTokenData(null)
        signIn(EMAIL, "wrong-password").awaitEvent<SignInFeatureOutput.ShowError> { it is SignInFeatureOutput.ShowError }
        assertNull(preferences.profileTokenData)

        signIn(EMAIL, PASSWORD).awaitEvent<SignInFeatureOutput> { it == SignInFeatureOutput.OpenAccount }
        assertEquals(EMAIL, preferences.profileTokenData?.email)
        assertEquals("Jane", preferences.profileTokenData?.forename)
    }

    @Test
    fun signUpChecksItsRulesThenTheNewAccountIsSignedInByThePrompt() {
        val signUp = Driver(
            SignUpDI(
                repositories.authRepository!!, repositories.userRepository!!, repositories.accountRepository!!,
                preferences, strings, images, analytics, textStyles, false, profileDI,
            ).provideSignUpStore()
        )
        fun mandatoryError(): Boolean {
            signUp.events.clear()
            signUp.state.signUp()
            return signUp.awaitEvent<SignUpFeatureOutput.ShowError> { it is SignUpFeatureOutput.ShowError }.message ==
                strings.getProfileSignupErrorFillMandatoryFields()
        }
        // an empty field
        assertTrue(mandatoryError())
        signUp.awaitState { it.forenameError.isVisible && it.emailError.isVisible }
        // a bad e-mail
        with(signUp.state) { forenameChanged("Tom"); forenameConfirmed("Tom"); surnameConfirmed("Newman"); emailConfirmed("tom@") }
        signUp.awaitState { it.emailError.text == strings.getProfileSignupErrorEmailInvalid() }
        // passwords that differ
        with(signUp.state) { emailConfirmed("tom.newman@club.example"); passwordConfirmed(PASSWORD); confirmPasswordConfirmed("Password2") }
        signUp.awaitState { it.confirmPasswordError.text == strings.getProfileSignupErrorPasswordNoMatch() }
        // terms not accepted
        signUp.state.confirmPasswordConfirmed(PASSWORD)
        val valid: SignUpUiState = signUp.awaitState { !it.confirmPasswordError.isVisible && it.emailValue == "tom.newman@club.example" }
        assertFalse(valid.allDataValid)
        assertTrue(mandatoryError())

        signUp.state.acceptTC(true)
        signUp.awaitState { it.allDataValid }.signUp()
        val prompt = signUp.awaitEvent<SignUpFeatureOutput.OpenSignInPrompt> { it is SignUpFeatureOutput.OpenSignInPrompt }
        assertEquals("tom.newman@club.example", prompt.email)

        val signInPrompt = Driver(
            SignInPromptDI(
                repositories.authRepository!!, preferences, strings, analytics,
                origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin.SignUp(prompt.email, prompt.password),
                profileDI,
            ).provideSignInPromptStore()
        )
        signInPrompt.state.signIn()
        signInPrompt.awaitEvent<SignInPromptFeatureOutput> { it == SignInPromptFeatureOutput.OpenWelcome }
        assertEquals("Tom", preferences.profileTokenData?.forename)
    }

    @Test
    fun passwordIsResetAndChanged() {
        val reset = Driver(ResetPasswordDI(repositories.accountRepository!!, strings, textStyles, analytics).provideResetPasswordStore())
        reset.state.emailConfirmed(EMAIL)
        reset.awaitState { it.allowReset }.reset()
        assertEquals(EMAIL, reset.awaitEvent<ResetPasswordFeatureOutput.OpenSignInPrompt> { it is ResetPasswordFeatureOutput.OpenSignInPrompt }.email)

        val email = newUser("change.me@club.example")
        val change = Driver(ChangePasswordDI(preferences, repositories.accountRepository!!, strings, textStyles, analytics).provideChangePasswordStore())
        with(change.state) { passwordChanged(PASSWORD); novelPasswordConfirmed("NewPassword1"); confirmPasswordConfirmed("NewPassword1") }
        change.awaitState { it.allowChange }.change()
        change.awaitEvent<ChangePasswordFeatureOutput> { it == ChangePasswordFeatureOutput.Finish }
        signIn(email, "NewPassword1").awaitEvent<SignInFeatureOutput> { it == SignInFeatureOutput.OpenAccount }
    }

    @Test
    fun profileIsReadAndEdited() {
        newUser("profile.edit@club.example")
        val profile = Driver(
            MyProfileDI(
                repositories.authRepository, preferences, repositories.userRepository, repositories.settingsRepository,
                strings, images, analytics, textStyles,
            ).provideMyProfileStore()
        )
        fun name() = (profile.state.items.first { it.id == "name" } as MyProfileItemUi.Static).data
        profile.awaitState { it.scene == Scene.DATA }
        assertEquals(TextUi(strings.getProfileMyNameTitle(), "Ann Other".toKmm()), name())

        profile.state.actionTap()
        profile.awaitState { it.isCancelVisible }.valueChanged(EditableInput.Forename("Annie"))
        profile.awaitState { it.isActionEnabled }.actionTap()
        profile.awaitState { !it.isCancelVisible && it.scene == Scene.DATA }
        assertEquals("Annie Other".toKmm(), name().body)
        val saved = runBlocking {
            repositories.userRepository!!.getProfileData(preferences.profileTokenData!!.id!!, "").load(LoaderArguments.API)()
        }
        assertEquals("Annie", saved.forename)
    }

    @Test
    fun logoutForgetsTheTokens() {
        newUser("log.out@club.example")
        val jwtManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JwtManager::class.java)) { _, _, _ -> null } as JwtManager
        val account = Driver(
            AccountFeature(
                preferences, repositories.authRepository, repositories.settingsRepository, strings, textStyles, analytics,
                AccountAnalyticsMapper(), profileDI.profileStore, preferences, jwtManager,
            ).start(AccountFeature.initialState).toStore { consumer, state ->
                AccountStateUiMapper(strings, textStyles, images, preferences).mapFrom(consumer, state)
            }
        )
        account.state.logout()
        account.awaitEvent<AccountFeatureOutput> { it == AccountFeatureOutput.LoggedOut }
        Driver(profileDI.profileStore).awaitState { preferences.profileTokenData == null }
        assertFalse(preferences.isLoggedIn)
    }

    private fun String.toKmm() = com.dornemex.resources.entity.StringKMM.fromText(this)
}
