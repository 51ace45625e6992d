/*
 * Sends the profile diff for the given user id through sessionCall and reports Saved with the
 * returned profile, or SaveFailed. With an AuthRepository, a failed save refreshes the session
 * once and retries. The call ignores the token it is handed, so the retry sends the same userId
 * and diff. A null repository yields a null loader and so SaveFailed.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureInput

/**
 * Saves the changed fields of the user's profile.
 */
internal class UpdateProfileCmd(
    private val repository: UserRepository?,
    private val userId: String,
    private val dataField: ProfileDiffData,
    private val authRepository: AuthRepository?,
    private val preferenceRepository: PreferenceRepository,
) : GabaCmd<MyProfileFeatureInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<MyProfileFeatureInput>): Job = scope.launch {
        sessionCall(
            authRepository, preferenceRepository, dispatcher,
            failed = MyProfileFeatureInput.Internal.SaveFailed,
            onSuccess = { MyProfileFeatureInput.Internal.Saved(it) },
        ) { repository?.updateProfile(userId, dataField) }
    }
}
