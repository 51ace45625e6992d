/*
 * Holds no state (Unit) and starts no commands. Its two inputs arrive through ProfileState's
 * loggedIn and loggedOut, and SignInFeature and SignInPromptFeature call loggedIn after storing a
 * token. reduce acts only on LoggedOut. When hasSso is set, produceEvent mirrors each input as the
 * output of the same name.
 */
package origins.clubapp.shared.viewflow.profile.profile

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository

/**
 * The user's session: a sign-out forgets the stored tokens and profile. Without an account
 * provider (hasSso false) nothing is announced.
 */
class ProfileFeature(
    private val preferenceRepository: PreferenceRepository,
    private val hasSso: Boolean,
) : Feature<Unit, ProfileFeatureOutput, ProfileFeatureInput>() {

    override fun reduce(state: Unit, input: ProfileFeatureInput): Next2<Unit, ProfileFeatureInput> {
        if (input is ProfileFeatureInput.LoggedOut) {
            // All four stored values are cleared before the unchanged state is returned. LoggedIn
            // passes through reduce untouched.
            preferenceRepository.setProfileTokenData(null)
            preferenceRepository.setProfileData(null)
            preferenceRepository.setProfileAvatarUrl(null)
            preferenceRepository.setCfMontrealCookieJwtToken(null)
        }
        return next(state)
    }

    override fun produceEvent(state: Unit, input: ProfileFeatureInput): ProfileFeatureOutput? = if (hasSso) {
        when (input) {
            ProfileFeatureInput.LoggedIn -> ProfileFeatureOutput.LoggedIn
            ProfileFeatureInput.LoggedOut -> ProfileFeatureOutput.LoggedOut
        }
    } else null

    override fun initialInputs(state: Unit): List<ProfileFeatureInput> = emptyList()
}
