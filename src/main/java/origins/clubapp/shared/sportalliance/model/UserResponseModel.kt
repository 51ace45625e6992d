/*
 * Holds a decoded account profile response as a serializable data class, mapping each PascalCase
 * JSON key to a camelCase property through SerialName. It is a plain carrier with no logic, so
 * identity, name, contact, address, consent and account-status fields are exposed exactly as
 * received.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a payload that omits any key still decodes,
 * and readers must null-check each field. Date and timestamp fields stay raw strings and are not
 * parsed here.
 */
@Serializable
public data class UserResponseModel(
    @SerialName("Id") val id: String? = null,
    @SerialName("ClubShortName") val clubShortName: String? = null,
    @SerialName("Username") val username: String? = null,
    @SerialName("Forename") val forename: String? = null,
    @SerialName("MiddleNames") val middleNames: String? = null,
    @SerialName("Surname") val surname: String? = null,
    @SerialName("FormalName") val formalName: String? = null,
    @SerialName("Email") val email: String? = null,
    @SerialName("EmailConfirmed") val emailConfirmed: Boolean? = null,
    @SerialName("DateOfBirth") val dateOfBirth: String? = null,
    @SerialName("Gender") val gender: String? = null,
    @SerialName("AddressLineOne") val addressLineOne: String? = null,
    @SerialName("AddressLineTwo") val addressLineTwo: String? = null,
    @SerialName("AddressTown") val addressTown: String? = null,
    @SerialName("AddressCity") val addressCity: String? = null,
    @SerialName("AddressCountry") val addressCountry: String? = null,
    @SerialName("AddressPostcode") val addressPostcode: String? = null,
    @SerialName("LandLine") val landLine: String? = null,
    @SerialName("Mobile") val mobile: String? = null,
    @SerialName("OptInClubComms") val optInClubComms: Boolean? = null,
    @SerialName("OptInAffiliatesComms") val optInAffiliatesComms: Boolean? = null,
    @SerialName("Enabled") val enabled: Boolean? = null,
    @SerialName("RegisteredOnUtc") val registeredOnUtc: String? = null,
    @SerialName("LastModifiedUtc") val lastModifiedUtc: String? = null,
    @SerialName("HasPassword") val hasPassword: Boolean? = null,
)
