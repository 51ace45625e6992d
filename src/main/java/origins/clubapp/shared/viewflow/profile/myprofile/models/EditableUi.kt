/*
 * Models the editable rows of the user's own profile, one subtype per field, each pairing a
 * localized title with a text value that may be null. MyProfileItemUi.Editable wraps these rows.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.models

import com.dornemex.resources.entity.StringKMM

/**
 * An editable row: its title and its current value.
 */
sealed class EditableUi {
    abstract val title: StringKMM
    abstract val value: String?

    data class Forename(override val title: StringKMM, override val value: String?) : EditableUi()

    data class Surname(override val title: StringKMM, override val value: String?) : EditableUi()

    /**
     * Keeps the date as a nullable millisecond count beside the display text in value, so the two
     * forms travel together and either can be absent.
     */
    data class BirthDate(
        override val title: StringKMM,
        override val value: String?,
        val dateOfBirthMillis: Long?,
    ) : EditableUi()

    data class Phone(override val title: StringKMM, override val value: String?) : EditableUi()

    data class Address(override val title: StringKMM, override val value: String?) : EditableUi()

    data class Country(override val title: StringKMM, override val value: String?) : EditableUi()

    data class PostalCode(override val title: StringKMM, override val value: String?) : EditableUi()
}
