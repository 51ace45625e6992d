/*
 * Runs the change-password form. It keeps the three typed passwords and their validation errors in
 * state, and validates the new and confirm fields when asked. On Change it calls the account
 * repository through loadCmd. The result comes back as an Internal input, which puts the scene
 * back to DATA; produceEvent then emits Finish on success or an error message otherwise. Each
 * input is also offered to the analytics mapper, which returns an event only for Change.
 */
package origins.clubapp.shared.viewflow.profile.changepassword

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureInput.Internal
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureInput.Ui
import origins.clubapp.shared.viewflow.profile.changepassword.mappers.ChangePasswordAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.utils.ValidationError
import origins.clubapp.shared.viewflow.profile.utils.Validators
import origins.clubapp.shared.viewflow.profile.utils.loadCmd

/**
 * Changes the signed-in user's password; the screen closes once the provider took it.
 */
internal class ChangePasswordFeature(
    private val preferenceRepository: PreferenceRepository,
    private val accountRepository: AccountRepository,
    private val stringResProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val mapper: ChangePasswordAnalyticsMapper,
) : Feature<ChangePasswordFeatureState, ChangePasswordFeatureOutput, ChangePasswordFeatureInput>() {

    /**
     * Created once per feature and used for both the new and the confirm checks.
     */
    private val validators = Validators()

    override fun initialInputs(state: ChangePasswordFeatureState): List<ChangePasswordFeatureInput> = emptyList()

    /**
     * Tracking runs first for every input, so a Change tap is recorded even when reduce then
     * refuses it.
     */
    override fun produceEvent(state: ChangePasswordFeatureState, input: ChangePasswordFeatureInput): ChangePasswordFeatureOutput? {
        analyticsManager.trackEvent(mapper.mapFrom(input))
        return when {
            // Changed(false) falls through to the next branch, so a refused change shows the same
            // error as a thrown ChangeFailed.
            input is Internal.Changed && input.success -> ChangePasswordFeatureOutput.Finish
            input is Internal -> ChangePasswordFeatureOutput.ShowError(
                title = stringResProvider.getProfileChangepasswordErrorTitle(),
                message = stringResProvider.getProfileChangepasswordErrorMessage(),
            )
            else -> null
        }
    }

    /**
     * A Notify input keeps a field's error only while the text equals the last validated text; any
     * other edit clears the error until the next Validate. Example: validating "abc" sets an
     * error, typing "abcd" clears it, and typing back "abc" restores the old error. The confirm
     * check compares against the newPassword already in state.
     */
    override fun reduce(
        state: ChangePasswordFeatureState,
        input: ChangePasswordFeatureInput,
    ): Next2<ChangePasswordFeatureState, ChangePasswordFeatureInput> = when (input) {
        is Ui.NotifyPasswordChange -> next(state.copy(password = input.password))
        is Ui.NotifyNewPasswordChange -> next(
            state.copy(
                newPassword = input.password,
                newPasswordError = if (input.password == state.lastValidatedNewPassword) state.newPasswordError else ValidationError.NONE,
            )
        )
        is Ui.ValidateNewPassword -> next(
            state.copy(
                newPassword = input.password,
                lastValidatedNewPassword = input.password,
                newPasswordError = validators.validatePassword(input.password),
            )
        )
        is Ui.NotifyConfirmPasswordChange -> next(
            state.copy(
                confirmPassword = input.password,
                confirmPasswordError =
                    if (input.password == state.lastValidatedConfirmPassword) state.confirmPasswordError else ValidationError.NONE,
            )
        )
        is Ui.ValidateConfirmPassword -> next(
            state.copy(
                confirmPassword = input.password,
                lastValidatedConfirmPassword = input.password,
                confirmPasswordError = validators.validateConfirmPassword(state.newPassword, input.password),
            )
        )
        // Change goes ahead only when allowChange holds, a user id is stored and no request is
        // running; otherwise the state is returned unchanged.
        Ui.Change -> {
            val userId = preferenceRepository.profileTokenData?.id
            // The REFRESHING check keeps a second tap from starting a second request while one is
            // in flight.
            if (state.allowChange && userId != null && state.scene != Scene.REFRESHING) {
                next(state.copy(scene = Scene.REFRESHING)) {
                    // The three passwords are unwrapped with !!, so this branch relies on
                    // allowChange being true only when all three are set.
                    loadCmd(
                        accountRepository.changePassword(userId, state.password!!, state.newPassword!!, state.confirmPassword!!),
                        onError = { Internal.ChangeFailed(it) },
                        onSuccess = { Internal.Changed(it) },
                    )
                }
            } else next(state)
        }
        is Internal -> next(state.copy(scene = Scene.DATA))
    }

    companion object {
        /**
         * Starts in DATA with the state's default fields, so the form shows at once without
         * loading.
         */
        val initialState = ChangePasswordFeatureState(scene = Scene.DATA)
    }
}
