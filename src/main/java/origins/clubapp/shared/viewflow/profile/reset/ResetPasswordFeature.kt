/*
 * Tracks the typed e-mail and its validation error. On Reset it calls
 * AccountRepository.resetPassword while the scene shows REFRESHING. The result comes back as an
 * Internal input, and reduce returns the scene to DATA for either kind. produceEvent turns a
 * successful ResetDone into OpenSignInPrompt and any other Internal input into the reset error
 * dialog.
 */
package origins.clubapp.shared.viewflow.profile.reset

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.reset.mappers.ResetPasswordAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.utils.ValidationError
import origins.clubapp.shared.viewflow.profile.utils.Validators
import origins.clubapp.shared.viewflow.profile.utils.loadCmd

/**
 * Asks the provider to mail a password reset; the sign-in prompt follows.
 */
class ResetPasswordFeature(
    private val accountRepository: AccountRepository,
    private val stringResourceProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: ResetPasswordAnalyticsMapper,
) : Feature<ResetPasswordFeatureState, ResetPasswordFeatureOutput, ResetPasswordFeatureInput>() {

    private val validators = Validators()

    override fun initialInputs(state: ResetPasswordFeatureState): List<ResetPasswordFeatureInput> = emptyList()

    override fun produceEvent(state: ResetPasswordFeatureState, input: ResetPasswordFeatureInput): ResetPasswordFeatureOutput? {
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input))
        return when {
            // ResetDone(false) misses this branch and falls into the next one, so a request that
            // completes with false shows the same error as a failure. The !! relies on the e-mail
            // being non-blank, which allowReset required before the request was sent.
            input is ResetPasswordFeatureInput.Internal.ResetDone && input.success ->
                ResetPasswordFeatureOutput.OpenSignInPrompt(state.email!!.trim())
            input is ResetPasswordFeatureInput.Internal -> ResetPasswordFeatureOutput.ShowError(
                title = stringResourceProvider.getProfileResetErrorResetTitle(),
                message = stringResourceProvider.getProfileResetErrorResetMessage(),
            )
            else -> null
        }
    }

    /**
     * Text edits keep the current emailError only while the text equals lastValidatedEmail. For
     * example, after ValidateEmail("a@") sets an error, NotifyEmailChange("a@b") clears it, and
     * the field stays clear until the next ValidateEmail.
     */
    override fun reduce(
        state: ResetPasswordFeatureState,
        input: ResetPasswordFeatureInput,
    ): Next2<ResetPasswordFeatureState, ResetPasswordFeatureInput> = when (input) {
        is ResetPasswordFeatureInput.Ui.NotifyEmailChange -> next(
            state.copy(
                email = input.email,
                emailError = if (input.email == state.lastValidatedEmail) state.emailError else ValidationError.NONE,
            )
        )
        is ResetPasswordFeatureInput.Ui.ValidateEmail -> next(
            state.copy(email = input.email, lastValidatedEmail = input.email, emailError = validators.validateEmail(input.email))
        )
        // allowReset needs a non-blank e-mail with no error shown, not a prior ValidateEmail. A
        // Reset that arrives during REFRESHING leaves the state as it is and starts no second
        // request.
        ResetPasswordFeatureInput.Ui.Reset -> if (state.allowReset && state.scene != Scene.REFRESHING) {
            next(state.copy(scene = Scene.REFRESHING)) {
                loadCmd(
                    accountRepository.resetPassword(state.email!!.trim()),
                    onError = { ResetPasswordFeatureInput.Internal.ResetFailed(it) },
                    onSuccess = { ResetPasswordFeatureInput.Internal.ResetDone(it) },
                )
            }
        } else next(state)
        is ResetPasswordFeatureInput.Internal -> next(state.copy(scene = Scene.DATA))
    }

    companion object {
        /**
         * Starts in DATA with no e-mail, so allowReset is false until text arrives.
         */
        val initialState = ResetPasswordFeatureState(scene = Scene.DATA)
    }
}
