package origins.clubapp.shared.viewflow.profile.profile

import com.dornemex.kmm.gaba.base.store.InputConsumer

/**
 * The session the account screens share: they report a sign-in or a sign-out here.
 */
data class ProfileState(
    private val inputConsumer: InputConsumer<ProfileFeatureInput>
) {
    fun loggedIn() = inputConsumer.proceed(ProfileFeatureInput.LoggedIn)

    fun loggedOut() = inputConsumer.proceed(ProfileFeatureInput.LoggedOut)
}
