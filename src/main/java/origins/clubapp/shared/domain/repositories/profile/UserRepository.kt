package origins.clubapp.shared.domain.repositories.profile

import com.galvimex.cache.core.Loader
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData

/**
 * The user's profile at the account provider. birthDate is text in the form dd/MM/yyyy.
 */
interface UserRepository {
    fun register(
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
    ): Loader<suspend () -> ProfileData>

    fun getProfileData(userId: String, accessToken: String): Loader<suspend () -> ProfileData>

    /**
     * Sends the changed fields only; gives the profile as saved.
     */
    fun updateProfile(userId: String, profileDiffData: ProfileDiffData): Loader<suspend () -> ProfileData>
}
