/*
 * Signs the user out with the stored refresh token and reports the outcome to the account feature
 * through the dispatcher. If sign-out throws, the stored token is refreshed and sign-out is tried
 * once more. A remaining error counts as logged out, while a false result is reported as a logout
 * failure.
 */
package origins.clubapp.shared.viewflow.profile.account.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.viewflow.profile.account.AccountError
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureInput

internal class LogoutCmd(
    private val authRepository: AuthRepository?,
    private val preferenceRepository: PreferenceRepository
) : GabaCmd<AccountFeatureInput>() {
    override fun execute(
        scope: CoroutineScope,
        dispatcher: ResultDispatcher<AccountFeatureInput>
    ): Job {
        return scope.launch {
            // With no auth repository, the launched job ends without dispatching anything.
            authRepository?.let {
                val currentAuthToken = preferenceRepository.profileTokenData?.refreshToken
                // retry(1) allows exactly one extra attempt, and its predicate returns true for
                // any exception.
                it.signOut(currentAuthToken!!).toFlow(false)
                    .retry(1) {
                        // Refresh the stored token once before retrying the sign out
                        authRepository?.let {
                            val currentAuthToken = preferenceRepository.profileTokenData?.refreshToken
                            it.refreshToken(currentAuthToken!!)
                                .toFlow(false)
                                .collect { output ->
                                    preferenceRepository.profileTokenData = output.data
                                }
                        }
                        // Returning true makes retry collect the sign-out flow again.
                        true
                    }
                    .catch {
                        // This is reached only once the single retry is used up, and the error is
                        // still treated as logged out.
                        dispatcher(AccountFeatureInput.Internal.LoggedOut)
                    }.collect {
                        // data carries the Boolean sign-out outcome.
                        if (it.data) {
                            dispatcher(AccountFeatureInput.Internal.LoggedOut)
                        } else {
                            dispatcher(AccountFeatureInput.Internal.Failure(AccountError.LOGOUT_FAILED))
                        }
                    }
            }
        }
    }
}
