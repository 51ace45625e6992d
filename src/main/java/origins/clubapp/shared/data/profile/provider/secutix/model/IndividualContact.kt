/*
 * Holds an individual's contact details decoded by kotlinx.serialization, with SerialName mapping
 * JSON keys to shorter property names; every field is nullable and stays null when its key is
 * missing.
 */
package origins.clubapp.shared.data.profile.provider.secutix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class IndividualContact : SecutixStatusModel() {
    var contactNumber: String? = null
        private set

    @SerialName("individualFirstname")
    var firstname: String? = null
        private set

    @SerialName("individualLastname")
    var lastname: String? = null
        private set

    var email: String? = null
        private set

    @SerialName("cellPhoneNumber")
    var cellPhone: String? = null
        private set

    @SerialName("phoneNumber1")
    var phone: String? = null
        private set

    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerialName("individualBirthdate")
    var birthdate: String? = null
        private set
}
