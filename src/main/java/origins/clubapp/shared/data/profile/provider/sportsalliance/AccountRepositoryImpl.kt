/*
 * Answers the account checks through AccountApi, whose calls return typed HTTP responses that are
 * narrowed here to Booleans or errors.
 */
package origins.clubapp.shared.data.profile.provider.sportsalliance

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.sportalliance.api.AccountApi
import origins.clubapp.shared.sportalliance.model.ChangePasswordHttpResponse
import origins.clubapp.shared.sportalliance.model.ExistsAccountHttpResponse

internal class AccountRepositoryImpl(
    private val api: KtorApiWrapper<AccountApi>,
) : AccountRepository {

    /**
     * An unknown e-mail is answered 404.
     */
    override fun existsAccount(email: String): Loader<suspend () -> Boolean> = api.createLoader {
        // A 200 counts only when exists is true, so a missing flag reads as false; any status
        // other than 200 and 404 throws IllegalStateException with the code.
        when (val response = existsAccountHttpResponse(email)) {
            is ExistsAccountHttpResponse.SuccessHttpResponse.Response200 -> response.response.exists == true
            is ExistsAccountHttpResponse.ErrorHttpResponse.Response404 -> false
            else -> throw IllegalStateException("Exists check failed: ${response.httpCode}")
        }
    }

    override fun resetPassword(email: String): Loader<suspend () -> Boolean> = api.createLoader {
        // A null success flag reads as false.
        resetPassword(email).success == true
    }

    override fun changePassword(
        userId: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
    ): Loader<suspend () -> Boolean> = api.createLoader {
        // Any success subtype gives true and every other response false, so a rejected change does
        // not throw; all four values are passed on.
        changePasswordHttpResponse(userId, currentPassword, newPassword, confirmPassword) is
            ChangePasswordHttpResponse.SuccessHttpResponse
    }
}
