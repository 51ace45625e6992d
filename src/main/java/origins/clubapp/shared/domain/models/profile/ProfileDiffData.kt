/*
 * Compares an original and an edited profile field by field and keeps only the values that
 * changed.
 */
package origins.clubapp.shared.domain.models.profile

/**
 * The edited fields of a profile: a field is non-null only when it changed.
 */
data class ProfileDiffData(
    val forename: String? = null,
    val surname: String? = null,
    val dateOfBirth: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
) {
    /**
     * Compares against an all-null instance, so this is true only when no field holds a value.
     */
    val isEmpty: Boolean get() = this == ProfileDiffData()

    companion object {
        // takeIf keeps the edited value only if it differs: forename "Ann" edited to "Anna" gives
        // "Anna", while an unchanged surname gives null. A field edited to null also yields null.
        // id, email and info are not compared.
        fun diff(original: ProfileData, edited: ProfileData): ProfileDiffData = ProfileDiffData(
            forename = edited.forename.takeIf { it != original.forename },
            surname = edited.surname.takeIf { it != original.surname },
            dateOfBirth = edited.dateOfBirth.takeIf { it != original.dateOfBirth },
            phone = edited.phone.takeIf { it != original.phone },
            address = edited.address.takeIf { it != original.address },
            country = edited.country.takeIf { it != original.country },
            postalCode = edited.postalCode.takeIf { it != original.postalCode },
        )
    }
}
