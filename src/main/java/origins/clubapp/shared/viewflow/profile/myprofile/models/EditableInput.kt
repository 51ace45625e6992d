package origins.clubapp.shared.viewflow.profile.myprofile.models

/**
 * A value the user changed in an editable row; null when the field was cleared.
 */
sealed class EditableInput {
    data class Forename(val value: String?) : EditableInput()

    data class Surname(val value: String?) : EditableInput()

    data class BirthDate(val millis: Long?) : EditableInput()

    data class Phone(val value: String?) : EditableInput()

    data class Address(val value: String?) : EditableInput()

    data class Country(val value: String?) : EditableInput()

    data class PostalCode(val value: String?) : EditableInput()
}
