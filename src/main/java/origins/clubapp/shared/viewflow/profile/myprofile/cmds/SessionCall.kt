package origins.clubapp.shared.viewflow.profile.myprofile.cmds

import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.LoaderArguments
import kotlinx.coroutines.CancellationException
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureInput

/**
 * Runs a call of the signed-in user. When it fails and the provider can refresh the session, the
 * refreshed tokens are stored and the call is made once more with them. Sends [onSuccess]'s input,
 * or [failed] when there is no session or the call still fails.
 */
internal suspend fun <T> sessionCall(
    authRepository: AuthRepository?,
    preferenceRepository: PreferenceRepository,
    dispatcher: ResultDispatcher<MyProfileFeatureInput>,
    failed: MyProfileFeatureInput,
    onSuccess: (T) -> MyProfileFeatureInput,
    call: (TokenData) -> Loader<suspend () -> T>?,
) {
    val input = try {
        val token = preferenceRepository.profileTokenData ?: throw IllegalStateException("Not signed in")
        val result = try {
            call(token)!!.load(LoaderArguments.API)()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val refreshed = authRepository?.refreshToken(token.refreshToken)?.load(LoaderArguments.API)?.invoke() ?: throw e
            preferenceRepository.profileTokenData = refreshed
            call(refreshed)!!.load(LoaderArguments.API)()
        }
        onSuccess(result)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        failed
    }
    dispatcher(input)
}
