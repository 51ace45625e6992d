/*
 * Converts SportsAlliance user responses to ProfileData and converts the app's day/month/year
 * dates to the API's year-first form.
 */
package origins.clubapp.shared.data.profile.provider.sportsalliance.mapper

import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.sportalliance.model.UserResponseModel

/**
 * The API gives dates as yyyy-MM-dd (optionally with a time); the app keeps dd/MM/yyyy.
 */
class UserMapper {
    /**
     * A missing id throws IllegalStateException, and missing names or email become empty strings.
     * For the birth date, characters 0-4, 5-7 and 8-10 are reordered, so YYYY-MM-DD plus any time
     * becomes DD/MM/YYYY. A value shorter than ten characters becomes null.
     */
    fun map(user: UserResponseModel): ProfileData = ProfileData(
        id = user.id ?: throw IllegalStateException("User without id"),
        forename = user.forename.orEmpty(),
        surname = user.surname.orEmpty(),
        email = user.email.orEmpty(),
        isEmailVerified = user.emailConfirmed,
        dateOfBirth = user.dateOfBirth?.takeIf { it.length >= 10 }?.let { "${it.substring(8, 10)}/${it.substring(5, 7)}/${it.substring(0, 4)}" },
        phone = user.mobile,
        address = user.addressLineOne,
        country = user.addressCountry,
        postalCode = user.addressPostcode,
    )

    /**
     * Splits on "/" and joins the parts in reverse with "-", so DD/MM/YYYY becomes YYYY-MM-DD.
     */
    fun toApiDate(date: String): String = date.split("/").reversed().joinToString("-")
}
