package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User request model for PUT requests.
 *
 * All fields are optional and default to null; null fields are left out of the JSON
 * unless the format encodes defaults.
 */
@Serializable
data class UserRequestModelPUT(
    @SerialName("Forename") val forename: String? = null,
    @SerialName("MiddleNames") val middleNames: String? = null,
    @SerialName("Surname") val surname: String? = null,
    @SerialName("DateOfBirth") val dateOfBirth: String? = null,
    @SerialName("AgeRange") val ageRange: String? = null,
    @SerialName("Gender") val gender: Int? = null,
    @SerialName("AddressLineOne") val addressLineOne: String? = null,
    @SerialName("AddressLineTwo") val addressLineTwo: String? = null,
    @SerialName("AddressTown") val addressTown: String? = null,
    @SerialName("AddressCity") val addressCity: String? = null,
    @SerialName("AddressCountry") val addressCountry: String? = null,
    @SerialName("AddressPostcode") val addressPostcode: String? = null,
    @SerialName("Landline") val landline: String? = null,
    @SerialName("Mobile") val mobile: String? = null,
    @SerialName("OptInClubComms") val optInClubComms: Boolean? = null,
    @SerialName("OptInAffiliatesComms") val optInAffiliatesComms: Boolean? = null
)
