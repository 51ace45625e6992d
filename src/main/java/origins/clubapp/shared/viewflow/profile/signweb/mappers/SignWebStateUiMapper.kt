/*
 * Builds the web sign-in screen state; the title is always the sign-in title, even when the
 * account page is requested.
 */
package origins.clubapp.shared.viewflow.profile.signweb.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureInput
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureState
import origins.clubapp.shared.viewflow.profile.signweb.SignWebUiState

class SignWebStateUiMapper(
    private val stringResProvider: StringResourceProvider,
    private val preferenceRepository: PreferenceRepository,
) {
    /**
     * isLoggedIn is read from the preferences at each mapping, not stored in the feature state.
     */
    fun mapFrom(consumer: InputConsumer<SignWebFeatureInput>, state: SignWebFeatureState) = SignWebUiState(
        scene = state.scene,
        title = stringResProvider.getProfileSigninTitle(),
        isLoggedIn = preferenceRepository.isLoggedIn,
        consumer = consumer,
    )
}
