/*
 * Turns ResetPasswordFeatureState and the store's input consumer into ResetPasswordUiState. It
 * fills in fixed localized titles, the ErrorLabels label for emailError and the raw e-mail text.
 * allowReset drives both the exposed flag and the button's text style, so the button's look
 * matches whether the form permits a reset.
 */
package origins.clubapp.shared.viewflow.profile.reset.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureInput
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureState
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordUiState
import origins.clubapp.shared.viewflow.profile.utils.ErrorLabels

class ResetPasswordUiStateMapper(
    private val stringResourceProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
) {
    private val errors = ErrorLabels(stringResourceProvider)

    /**
     * The consumer is passed on as it is, so reset(), emailChanged() and emailConfirmed() reach
     * this feature.
     */
    fun mapFrom(consumer: InputConsumer<ResetPasswordFeatureInput>, state: ResetPasswordFeatureState) = ResetPasswordUiState(
        scene = state.scene,
        emailTitle = LabelClubApp(stringResourceProvider.getProfileResetEmailTitle()),
        emailError = errors.email(state.emailError),
        resetButtonTitle = LabelClubApp(
            stringResourceProvider.getProfileResetBtnTitle(),
            if (state.allowReset) textStyleResourceProvider.profilePositiveActionEnabledBtn
            else textStyleResourceProvider.profilePositiveActionDisabledBtn,
        ),
        allowReset = state.allowReset,
        emailValue = state.email,
        consumer = consumer,
    )
}
