/*
 * Runs the Secutix account checks, each as one JSON POST inside authLoad from the shared base,
 * adding the base's access token as a bearer header only when one is held. Each call reduces the
 * response model to a Boolean: existsAccount by whether a contact came back, resetPassword and
 * changePassword by the status model's isSuccess.
 */
package origins.clubapp.shared.data.profile.provider.secutix

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import origins.clubapp.shared.data.profile.provider.secutix.mapper.AuthMapper
import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixProfileModel
import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixStatusModel
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository

internal class AccountRepositoryImpl(
    preferenceRepository: PreferenceRepository,
    private val client: KtorApiWrapper<HttpClient>,
    authMapper: AuthMapper,
    baseUrl: String,
    operator: String,
    partner: String,
    secret: String,
) : BaseRepository(preferenceRepository, authMapper, baseUrl, operator, partner, secret), AccountRepository {

    override fun existsAccount(email: String): Loader<suspend () -> Boolean> = client.createLoader {
        // The search is by e-mail; any answer carrying an individual contact counts as an existing
        // account, and one without a contact as none.
        val body = buildJsonObject { put("email", email) }
        authLoad(this) {
            postData<SecutixProfileModel>(searchUrl, body.toString()) { accessToken?.let { bearerAuth(it) } }
        }.individualContact != null
    }

    override fun resetPassword(email: String): Loader<suspend () -> Boolean> = client.createLoader {
        // The e-mail is sent under the login field, as the account's login name.
        val body = buildJsonObject { put("login", email) }
        authLoad(this) {
            postData<SecutixStatusModel>(passwordRecoverUrl, body.toString()) { accessToken?.let { bearerAuth(it) } }
        }.isSuccess
    }

    override fun changePassword(
        userId: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
    ): Loader<suspend () -> Boolean> = client.createLoader {
        // The user id is sent as the Secutix contact number, together with the old and new
        // passwords.
        val body = buildJsonObject {
            put("contactNumber", userId)
            put("oldPassword", currentPassword)
            put("newPassword", newPassword)
        }
        authLoad(this) {
            postData<SecutixStatusModel>(passwordChangeUrl, body.toString()) { accessToken?.let { bearerAuth(it) } }
        }.isSuccess
    }
}
