/*
 * Builds loaders that register, read and update the SportsAlliance user, and each one maps the
 * response to ProfileData through UserMapper. Dates go out in the API's order through
 * mapper.toApiDate and come back reordered by mapper.map, so callers only deal with
 * day/month/year. A response without a user id makes the mapper throw, and that fails the loader.
 */
package origins.clubapp.shared.data.profile.provider.sportsalliance

import com.galvimex.cache.core.Loader
import com.galvimex.ktor.cache.data.KtorApiWrapper
import origins.clubapp.shared.data.profile.provider.sportsalliance.mapper.UserMapper
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.sportalliance.api.UserApi
import origins.clubapp.shared.sportalliance.model.FullUserRequestModelPOST

/**
 * The access token is sent by the provider's interceptor, so getProfileData does not use its own.
 */
internal class UserRepositoryImpl(
    private val api: KtorApiWrapper<UserApi>,
    private val mapper: UserMapper,
) : UserRepository {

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
    ): Loader<suspend () -> ProfileData> = api.createLoader {
        // The confirmation fields are filled with the same email and password, so they always
        // match. newsletter and promotions become the club and affiliates opt-in flags. A null
        // birth date is sent as null instead of going through toApiDate.
        mapper.map(
            registerFullUser(
                FullUserRequestModelPOST(
                    forename = forename,
                    surname = surname,
                    email = email,
                    confirmEmail = email,
                    password = password,
                    confirmPassword = password,
                    dateOfBirth = birthDate?.let(mapper::toApiDate),
                    addressLineOne = address,
                    addressCountry = country,
                    addressPostcode = postalCode,
                    mobile = phoneNumber,
                    optInClubComms = newsletter,
                    optInAffiliatesComms = promotions,
                )
            )
        )
    }

    override fun getProfileData(userId: String, accessToken: String): Loader<suspend () -> ProfileData> =
        api.createLoader { mapper.map(getUserById(userId)) }

    /**
     * Each diff field is passed under the API's parameter name, for example address as
     * addressLineOne and phone as mobile. A null date of birth stays null. The updated user that
     * comes back is mapped like a fetched one.
     */
    override fun updateProfile(userId: String, profileDiffData: ProfileDiffData): Loader<suspend () -> ProfileData> =
        api.createLoader {
            with(profileDiffData) {
                mapper.map(
                    updateUser(
                        userId = userId,
                        forename = forename,
                        surname = surname,
                        dateOfBirth = dateOfBirth?.let(mapper::toApiDate),
                        addressLineOne = address,
                        addressCountry = country,
                        addressPostcode = postalCode,
                        mobile = phone,
                    )
                )
            }
        }
}
