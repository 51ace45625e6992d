/*
 * Owns one lazily built profile store whose feature gets the preference repository and the SSO
 * flag. AccountDI reads both the store and the repository from here.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.profile.profile.ProfileFeature
import origins.clubapp.shared.viewflow.profile.profile.ProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.profile.ProfileState

class ProfileDI(
    val preferenceRepository: PreferenceRepository,
    val hasSso: Boolean
) {
    /**
     * Started with Unit as its initial state, and the lambda ignores state, so the UI state holds
     * only the input consumer.
     */
    val profileStore: Store<ProfileState, ProfileFeatureOutput> by lazy {
        ProfileFeature(
            preferenceRepository = preferenceRepository,
            hasSso = hasSso
        ).start(
            initialState = Unit
        ).toStore { inputConsumer, _ ->
            ProfileState(
                inputConsumer = inputConsumer
            )
        }
    }
}
