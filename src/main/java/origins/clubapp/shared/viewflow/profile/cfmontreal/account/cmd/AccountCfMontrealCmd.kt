/*
 * Loads the signed-in user's profile and caches it as token data in preferences. execute launches
 * one coroutine in the given scope that requests profile data with the stored
 * cfMontrealCookieJwtToken, turns the result into a flow and writes each emitted profile into
 * profileTokenData. Callers see the outcome by reading that preference.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.account.cmd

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
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountFeatureInput

class AccountCfMontrealCmd(
    val preferenceRepository: PreferenceRepository,
    private val userRepository: UserRepository
) : GabaCmd<CfMontrealAccountFeatureInput>() {

    override fun execute(
        scope: CoroutineScope,
        dispatcher: ResultDispatcher<in CfMontrealAccountFeatureInput>
    ): Job {
        return scope.launch {
            userRepository.getProfileData(
                "",
                preferenceRepository.cfMontrealCookieJwtToken ?: ""
            ).toFlow(false).catch { }.collect {
                // Each emission overwrites the stored value, so the last profile emitted wins.
                preferenceRepository.profileTokenData = it.data.let { user ->
                    TokenData(
                        user.id,
                        user.email,
                        // Placeholder tokens stored alongside the profile data
                        "club_fake_access_token",
                        "club_fake_refresh_token",
                        false,
                        user.forename,
                        user.surname
                    )
                }
            }

        }
    }

}
