/*
 * Reads the asse profile from the supporter service and leaves sign-up and edits to the web:
 * getProfileData sends the user id as the card number, with the access token as bearer, and the
 * DataMapper builds the ProfileData. register and updateProfile give loaders that throw
 * UnsupportedOperationException once loaded.
 */
package origins.clubapp.shared.data.profile.provider.asse

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import io.ktor.client.HttpClient
import origins.clubapp.shared.data.profile.provider.unsupported
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.domain.repositories.profile.UserRepository

/**
 * The profile is the supporter's record; sign-up and edits happen on the web site.
 */
internal class UserRepositoryImpl(
    private val client: KtorApiWrapper<HttpClient>,
    private val supporterApi: SupporterApi,
) : UserRepository {

    /**
     * The user id is the card number (PAN) the web sign-in gave.
     */
    override fun getProfileData(userId: String, accessToken: String): Loader<suspend () -> ProfileData> =
        client.createLoader { supporterApi.getSupporter(this, userId, accessToken).getProfileData() }

    /**
     * None of the sign-up fields are read; the loader fails with the message below whatever is
     * passed.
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
    ): Loader<suspend () -> ProfileData> = unsupported("The asse sign-up is on the web")

    /**
     * Fails the same way for any user id and diff.
     */
    override fun updateProfile(userId: String, profileDiffData: ProfileDiffData): Loader<suspend () -> ProfileData> =
        unsupported("The asse profile is edited on the web")
}
