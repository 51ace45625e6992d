package origins.clubapp.shared.domain.models.profile

import kotlinx.serialization.Serializable

/**
 * The user's profile as the account service gives it, kept in the preferences as JSON.
 * [dateOfBirth] is text in the form dd/MM/yyyy.
 */
@Serializable
data class ProfileData(
    val id: String,
    val forename: String,
    val surname: String,
    val email: String,
    val isEmailVerified: Boolean? = null,
    val dateOfBirth: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val info: Map<ProfileInfoFields, String>? = null,
)
