/*
 * Maps each validation code to the label shown under a field: one method per field supplies that
 * field's messages, and the private label picks one by code, with NONE giving a label without text
 * and with isVisible false.
 */
package origins.clubapp.shared.viewflow.profile.utils

import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * The message under a form field for each rule its value broke; hidden when none.
 */
internal class ErrorLabels(private val strings: StringResourceProvider) {

    /**
     * The e-mail has no length or special-character text, so INCORRECT_LENGTH here shows the
     * empty-e-mail message.
     */
    fun email(error: ValidationError) = label(
        error,
        empty = strings.getProfileSignupErrorEmailEmpty(),
        invalid = strings.getProfileSignupErrorEmailInvalid(),
    )

    fun password(error: ValidationError) = label(
        error,
        empty = strings.getProfileCommonErrorPasswordEmpty(),
        length = strings.getProfileSignupErrorPasswordIncorrectLength(),
    )

    /**
     * Both password fields share the common empty-password message; only this one has a no-match
     * text.
     */
    fun confirmPassword(error: ValidationError) = label(
        error,
        empty = strings.getProfileCommonErrorPasswordEmpty(),
        noMatch = strings.getProfileSignupErrorPasswordNoMatch(),
    )

    /**
     * Only forename and surname have a special-characters message.
     */
    fun forename(error: ValidationError) = label(
        error,
        empty = strings.getProfileSignupErrorForenameEmpty(),
        length = strings.getProfileSignupErrorForenameIncorrectLength(),
        special = strings.getProfileSignupErrorForenameSpecialCharacters(),
    )

    fun surname(error: ValidationError) = label(
        error,
        empty = strings.getProfileSignupErrorSurnameEmpty(),
        length = strings.getProfileSignupErrorSurnameIncorrectLength(),
        special = strings.getProfileSignupErrorSurnameSpecialCharacters(),
    )

    /**
     * Phone, country, postal code and birth date have only an empty message, so every code but
     * NONE, INVALID included, shows it.
     */
    fun phone(error: ValidationError) = label(error, empty = strings.getProfileSignupErrorPhoneNumberEmpty())

    fun address(error: ValidationError) = label(
        error,
        empty = strings.getProfileSignupErrorPostalAddressEmpty(),
        length = strings.getProfileSignupErrorAddressIncorrectLength(),
    )

    fun country(error: ValidationError) = label(error, empty = strings.getProfileSignupErrorPostalCountryEmpty())

    fun postalCode(error: ValidationError) = label(error, empty = strings.getProfileSignupErrorPostalCodeEmpty())

    fun birthDate(error: ValidationError) = label(error, empty = strings.getProfileSignupErrorBirthDateEmpty())

    // A rule without a message of its own shows the field's "empty" message.
    private fun label(
        error: ValidationError,
        empty: StringKMM,
        invalid: StringKMM = empty,
        length: StringKMM = empty,
        special: StringKMM = empty,
        noMatch: StringKMM = empty,
    ): LabelClubApp = when (error) {
        ValidationError.NONE -> LabelClubApp(text = null as StringKMM?, isVisible = false)
        ValidationError.EMPTY -> LabelClubApp(empty)
        ValidationError.INVALID -> LabelClubApp(invalid)
        // A surname of wrong length shows the surname length text, an address of wrong length the
        // address one, and the password its own length text.
        ValidationError.INCORRECT_LENGTH -> LabelClubApp(length)
        ValidationError.SPECIAL_CHARACTERS -> LabelClubApp(special)
        ValidationError.NO_MATCH -> LabelClubApp(noMatch)
    }
}
