/*
 * Holds a person's names, birth date, age range, gender, postal address, phone numbers and club
 * and affiliate communication opt-ins as a kotlinx.serialization type whose JSON keys are the
 * capitalised names in each SerialName. Each property is nullable and defaults to null, so JSON
 * that leaves out any key still decodes.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gender arrives as an integer and DateOfBirth as a raw string, so any mapping or date parsing
 * must happen outside this class.
 */
@Serializable
data class InlineObject(
    @SerialName("Forename")
    val forename: String? = null,
    @SerialName("MiddleNames")
    val middleNames: String? = null,
    @SerialName("Surname")
    val surname: String? = null,
    @SerialName("DateOfBirth")
    val dateOfBirth: String? = null,
    @SerialName("AgeRange")
    val ageRange: String? = null,
    @SerialName("Gender")
    val gender: Int? = null,
    @SerialName("AddressLineOne")
    val addressLineOne: String? = null,
    @SerialName("AddressLineTwo")
    val addressLineTwo: String? = null,
    @SerialName("AddressTown")
    val addressTown: String? = null,
    @SerialName("AddressCity")
    val addressCity: String? = null,
    @SerialName("AddressCountry")
    val addressCountry: String? = null,
    @SerialName("AddressPostcode")
    val addressPostcode: String? = null,
    @SerialName("Landline")
    val landline: String? = null,
    @SerialName("Mobile")
    val mobile: String? = null,
    @SerialName("OptInClubComms")
    val optInClubComms: Boolean? = null,
    @SerialName("OptInAffiliatesComms")
    val optInAffiliatesComms: Boolean? = null
)
