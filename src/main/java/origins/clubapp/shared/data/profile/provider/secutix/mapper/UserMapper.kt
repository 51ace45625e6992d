/*
 * Turns a Secutix profile answer into ProfileData.
 */
package origins.clubapp.shared.data.profile.provider.secutix.mapper

import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixProfileModel
import origins.clubapp.shared.domain.models.profile.ProfileData

class UserMapper {
    /**
     * Throws when Secutix refused the call or gave no contact.
     */
    fun map(data: SecutixProfileModel): ProfileData {
        // A contact sent with a failed status is still refused; the message carries the status.
        val contact = data.individualContact?.takeIf { data.isSuccess }
            ?: throw IllegalStateException("Secutix answered ${data.status}")
        // A missing number, name or e-mail becomes an empty string; the phone prefers cellPhone
        // and falls back to phone.
        return ProfileData(
            id = contact.contactNumber.orEmpty(),
            forename = contact.firstname.orEmpty(),
            surname = contact.lastname.orEmpty(),
            email = contact.email.orEmpty(),
            dateOfBirth = contact.birthdate,
            phone = contact.cellPhone ?: contact.phone,
        )
    }
}
