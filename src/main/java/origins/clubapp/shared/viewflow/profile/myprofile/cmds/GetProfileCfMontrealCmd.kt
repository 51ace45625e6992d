/*
 * Loads the CF Montréal profile through sessionCall with no refresh, so any failure gives
 * LoadingFiled. The token handed to the call is ignored, but one must still be stored or
 * sessionCall fails first. The request uses an empty id and the stored portal cookie, which
 * becomes an empty string when none is saved.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureInput

/**
 * The CF Montréal portal's profile, read with its stored cookie.
 */
internal class GetProfileCfMontrealCmd(
    private val preferenceRepository: PreferenceRepository,
    private val userRepository: UserRepository,
) : GabaCmd<MyProfileFeatureInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<MyProfileFeatureInput>): Job = scope.launch {
        sessionCall(
            null, preferenceRepository, dispatcher,
            failed = MyProfileFeatureInput.Internal.LoadingFiled,
            onSuccess = { MyProfileFeatureInput.Internal.ProfileLoaded(it) },
        ) { userRepository.getProfileData("", preferenceRepository.cfMontrealCookieJwtToken.orEmpty()) }
    }
}
