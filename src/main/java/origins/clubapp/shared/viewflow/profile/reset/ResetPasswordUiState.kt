/*
 * What the reset screen renders, plus callbacks that send inputs to the feature through the held
 * consumer.
 */
package origins.clubapp.shared.viewflow.profile.reset

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class ResetPasswordUiState(
    val scene: Scene,
    val emailTitle: LabelClubApp,
    val emailError: LabelClubApp,
    val resetButtonTitle: LabelClubApp,
    val allowReset: Boolean,
    val emailValue: String?,
    private val consumer: InputConsumer<ResetPasswordFeatureInput>,
) {
    fun reset() = consumer.proceed(ResetPasswordFeatureInput.Ui.Reset)

    /**
     * Sent on each edit. It only keeps or clears the error.
     */
    fun emailChanged(email: String) = consumer.proceed(ResetPasswordFeatureInput.Ui.NotifyEmailChange(email))

    /**
     * Runs validateEmail on the given text and records that text as lastValidatedEmail.
     */
    fun emailConfirmed(email: String) = consumer.proceed(ResetPasswordFeatureInput.Ui.ValidateEmail(email))
}
