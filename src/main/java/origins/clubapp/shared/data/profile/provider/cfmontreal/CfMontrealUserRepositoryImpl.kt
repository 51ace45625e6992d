/*
 * Loads the signed-in user's profile over HTTP and maps it to the domain ProfileData. A Ktor
 * client configured by block is created once per repository through the shared DI cache, bound to
 * the login return URL. getProfileData returns a Loader whose suspend block sends a GET to that
 * URL, decodes the JSON as CfMontrealProfileResponse and copies its fields across.
 */
package origins.clubapp.shared.data.profile.provider.cfmontreal

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.domain.repositories.profile.UserRepository

class CfMontrealUserRepositoryImpl(
    commonDI: CommonDI,
) : UserRepository {
    /**
     * With expectSuccess off, Ktor does not throw on non-2xx statuses, so the body decode that
     * follows runs on any response. Every request also carries a JSON Content-Type header.
     */
    val block: HttpClientConfig<*>.() -> Unit = {
        expectSuccess = false
        defaultRequest {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }
    }

    val httpClientWrapper: KtorApiWrapper<HttpClient> =
        commonDI.createCachedHttpClient(BuildKonfig.SSO_CF_MONTREAL_LOGIN_RETURN_URL!!, block)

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
    ): Loader<suspend () -> ProfileData> {
        TODO("Not yet implemented")
    }

    override fun getProfileData(
        userId: String,
        accessToken: String
    ): Loader<suspend () -> ProfileData> {
        return httpClientWrapper.createLoader {
            val response = get(BuildKonfig.SSO_CF_MONTREAL_LOGIN_RETURN_URL!!) {
                // The access token is sent as the raw Cookie header value, so the caller must pass
                // it already in cookie form.
                header(HttpHeaders.Cookie, accessToken)
            }
            val payload = response.body<CfMontrealProfileResponse>()
            // Null first or last names become empty strings, while a null phone stays null.
            ProfileData(
                id = payload.id,
                forename = payload.firstName.orEmpty(),
                surname = payload.lastName.orEmpty(),
                email = payload.email,
                phone = payload.phone,
            )
        }
    }

    override fun updateProfile(
        userId: String,
        profileDiffData: ProfileDiffData,
    ): Loader<suspend () -> ProfileData> {
        TODO("Not yet implemented")
    }
}
