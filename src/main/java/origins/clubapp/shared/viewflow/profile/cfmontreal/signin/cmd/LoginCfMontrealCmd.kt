/*
 * Launches a coroutine that fetches profile data using the stored CF Montreal cookie JWT, saves it
 * as profile token data, and then reports success to the dispatcher. Any error in the fetch flow
 * dispatches a request for the login URL instead.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.signin.cmd

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureInput

/**
 * The preference repository supplies the cookie token and receives the saved token data, and the
 * user repository fetches the profile.
 */
class LoginCfMontrealCmd(
    private val preferenceRepository: PreferenceRepository,
    private val userRepository: UserRepository
) : GabaCmd<CfMontrealSignInFeatureInput>() {
    override fun execute(
        scope: CoroutineScope,
        dispatcher: ResultDispatcher<CfMontrealSignInFeatureInput>
    ): Job {

        return scope.launch {
            userRepository.getProfileData(
                userId = "",
                preferenceRepository.cfMontrealCookieJwtToken ?: ""
            ).toFlow(false)
                .catch {
                    // A failed fetch is treated as not signed in. Only upstream errors reach this
                    // operator, so an exception thrown inside collect below is not caught here.
                    dispatcher.invoke(CfMontrealSignInFeatureInput.GetLoginUrl)
                }
                .collect {
                    // Each emitted profile overwrites the stored token data. The access and
                    // refresh tokens are fixed literals, and only the id, email and names come
                    // from the response.
                    preferenceRepository.setProfileTokenData(
                        TokenData(
                            id = it.data.id,
                            email = it.data.email,
                            accessToken = "cf_montreal_fake_access_token",
                            refreshToken = "cf_montreal_fake_refresh_token",
                            isSocial = false,
                            forename = it.data.forename,
                            surname = it.data.surname
                        )
                    )

                    // This is dispatched once per emitted profile, and only after
                    // setProfileTokenData returns.
                    dispatcher.invoke(CfMontrealSignInFeatureInput.LoggedInSuccessFull)
                }
        }
    }
}
