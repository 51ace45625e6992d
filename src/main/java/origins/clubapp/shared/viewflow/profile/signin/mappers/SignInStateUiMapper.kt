/*
 * Builds SignInUiState from SignInFeatureState. It fills in localized field titles, ErrorLabels
 * labels for the e-mail and password errors, the raw typed values and one SocialUi per enabled
 * network, in state order. allowSignIn feeds both allDataValid and the enabled or disabled style
 * of the sign-in button. The consumer is passed through so the UI state's callbacks reach the
 * feature.
 */
package origins.clubapp.shared.viewflow.profile.signin.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.models.SocialType
import origins.clubapp.shared.viewflow.profile.models.SocialUi
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureInput
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureState
import origins.clubapp.shared.viewflow.profile.signin.SignInUiState
import origins.clubapp.shared.viewflow.profile.utils.ErrorLabels

class SignInStateUiMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * Created once per mapper from the same string provider.
     */
    private val errors = ErrorLabels(stringResProvider)

    fun mapFrom(consumer: InputConsumer<SignInFeatureInput>, state: SignInFeatureState) = SignInUiState(
        scene = state.scene,
        emailTitle = LabelClubApp(stringResProvider.getProfileSigninEmailTitle()),
        passwordTitle = LabelClubApp(stringResProvider.getProfileSigninPasswordTitle()),
        emailError = errors.email(state.emailError),
        passwordError = errors.password(state.passwordError),
        signInButtonTitle = LabelClubApp(
            stringResProvider.getProfileSigninSigninBtn(),
            if (state.allowSignIn) textStyleResourceProvider.profilePositiveActionEnabledBtn
            else textStyleResourceProvider.profilePositiveActionDisabledBtn,
        ),
        socials = state.socials.map { socialUi(it, imageResourceProvider) },
        allDataValid = state.allowSignIn,
        emailValue = state.email,
        passwordValue = state.password,
        consumer = consumer,
    )
}

/**
 * Picks the icon for a network, so APPLE gives socialIcApple. The when covers every SocialType, so
 * adding a network requires an icon here.
 */
internal fun socialUi(type: SocialType, images: ImageResourceProvider) = SocialUi(
    icon = when (type) {
        SocialType.FACEBOOK -> images.socialIcFacebook
        SocialType.GOOGLE -> images.socialIcGoogle
        SocialType.APPLE -> images.socialIcApple
    },
    type = type,
)
