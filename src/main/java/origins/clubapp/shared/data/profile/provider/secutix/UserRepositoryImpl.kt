/*
 * Creates, reads and edits Secutix contacts: each request body is a JSON object, sent by the
 * private post helper inside authLoad with the access token as bearer when held, and each answer
 * becomes ProfileData through UserMapper, which throws on a refused call. Sign-up takes two calls
 * in order, because the password call needs the contact number the creation answer returns.
 * Profile fields go through contact, so a null value is left out of the body rather than sent.
 */
package origins.clubapp.shared.data.profile.provider.secutix

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import origins.clubapp.shared.data.profile.provider.secutix.mapper.AuthMapper
import origins.clubapp.shared.data.profile.provider.secutix.mapper.UserMapper
import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixProfileModel
import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixStatusModel
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.LocaleManager

internal class UserRepositoryImpl(
    preferenceRepository: PreferenceRepository,
    private val client: KtorApiWrapper<HttpClient>,
    private val localeManager: LocaleManager,
    authMapper: AuthMapper,
    private val userMapper: UserMapper,
    baseUrl: String,
    operator: String,
    partner: String,
    secret: String,
) : BaseRepository(preferenceRepository, authMapper, baseUrl, operator, partner, secret), UserRepository {

    /**
     * The contact is created first, then given its password.
     */
    override fun register(
        forename: String,
        surname: String,
        email: String,
        password: String,
        phoneNumber: String?,
        address: String?,
        country: String?,
        postalCode: String?,
        birthDate: String?,
        newsletter: Boolean,
        promotions: Boolean,
    ): Loader<suspend () -> ProfileData> = client.createLoader {
        val body = buildJsonObject {
            put("language", localeManager.currentLang)
            put("newsletter", newsletter)
            put("promotions", promotions)
            // The contact fields sit in a nested individualContact object, with the e-mail added
            // after the shared ones.
            putJsonObject("individualContact") {
                contact(forename, surname, birthDate, phoneNumber, address, country, postalCode)
                put("email", email)
            }
        }
        // UserMapper throws if Secutix refused the creation or gave no contact, so the password
        // call below only runs with a contact number.
        val profile = userMapper.map(post(registerUrl, body.toString()))
        val passwordBody = buildJsonObject {
            put("contactNumber", profile.id)
            put("password", password)
        }
        val set = authLoad(this) {
            postData<SecutixStatusModel>(passwordSetUrl, passwordBody.toString()) { accessToken?.let { bearerAuth(it) } }
        }
        // The contact already exists at this point; a refused password fails the loader but the
        // creation call is not undone.
        if (!set.isSuccess) throw IllegalStateException("Secutix refused the password")
        profile
    }

    /**
     * The accessToken argument is not used; the call runs on the access token held by the base.
     */
    override fun getProfileData(userId: String, accessToken: String): Loader<suspend () -> ProfileData> =
        client.createLoader {
            userMapper.map(post(profileGetUrl, buildJsonObject { put("contactNumber", userId) }.toString()))
        }

    override fun updateProfile(userId: String, profileDiffData: ProfileDiffData): Loader<suspend () -> ProfileData> =
        client.createLoader {
            val body = buildJsonObject {
                put("contactNumber", userId)
                putJsonObject("individualContact") {
                    // Example: a diff holding only the forename Ann gives {"contactNumber": id,
                    // "individualContact": {"individualFirstname": "Ann"}}, so no other field is
                    // sent.
                    with(profileDiffData) { contact(forename, surname, dateOfBirth, phone, address, country, postalCode) }
                }
            }
            userMapper.map(post(profileSetUrl, body.toString()))
        }

    /**
     * Every profile call goes through here, so each gets authLoad and the optional bearer header
     * the same way.
     */
    private suspend fun HttpClient.post(url: String, body: String): SecutixProfileModel =
        authLoad(this) { postData<SecutixProfileModel>(url, body) { accessToken?.let { bearerAuth(it) } } }

    // Only the given values are written.
    private fun JsonObjectBuilder.contact(
        forename: String?,
        surname: String?,
        birthDate: String?,
        phone: String?,
        address: String?,
        country: String?,
        postalCode: String?,
    ) {
        // Maps the app's names to Secutix field names, such as birth date to individualBirthdate
        // and phone to cellPhoneNumber.
        forename?.let { put("individualFirstname", it) }
        surname?.let { put("individualLastname", it) }
        birthDate?.let { put("individualBirthdate", it) }
        phone?.let { put("cellPhoneNumber", it) }
        address?.let { put("address", it) }
        country?.let { put("country", it) }
        postalCode?.let { put("postalCode", it) }
    }
}
