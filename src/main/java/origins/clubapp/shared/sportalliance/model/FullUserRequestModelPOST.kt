/*
 * Holds the full set of user details sent as the body of a POST request, serialized with
 * kotlinx.serialization so that each property is written under the PascalCase JSON key named in
 * its SerialName.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so callers set only what they have; with default
 * Json settings, properties left at that default are omitted from the output. Nothing here checks
 * that Email matches ConfirmEmail, that the passwords match, or what format DateOfBirth follows.
 */
@Serializable
data class FullUserRequestModelPOST(
    @SerialName("Forename") val forename: String? = null,
    @SerialName("MiddleNames") val middleNames: String? = null,
    @SerialName("Surname") val surname: String? = null,
    @SerialName("Email") val email: String? = null,
    @SerialName("ConfirmEmail") val confirmEmail: String? = null,
    @SerialName("Password") val password: String? = null,
    @SerialName("ConfirmPassword") val confirmPassword: String? = null,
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
