/*
 * Form checks for the account screens; each method returns the first rule the value breaks, in a
 * fixed order that always begins with emptiness (EMPTY) and then length or format. The class keeps
 * no state, so one instance can serve every form, and callers test the result with isNone().
 */
package origins.clubapp.shared.viewflow.profile.utils

import korlibs.time.DateFormat

/**
 * The rules the account forms check. Each gives the first rule the value breaks, or NONE.
 */
class Validators {

    fun validateEmail(email: String): ValidationError = when {
        email.isBlank() -> ValidationError.EMPTY
        !EMAIL.matches(email.trim()) -> ValidationError.INVALID
        else -> ValidationError.NONE
    }

    /**
     * Only the empty string is EMPTY; spaces count toward the minimum of 8, so any 7-character
     * entry gives INCORRECT_LENGTH.
     */
    fun validatePassword(password: String): ValidationError = when {
        password.isEmpty() -> ValidationError.EMPTY
        password.length < PASSWORD_MIN_LENGTH -> ValidationError.INCORRECT_LENGTH
        else -> ValidationError.NONE
    }

    /**
     * A null password never equals a non-empty confirmation, so it gives NO_MATCH; the comparison
     * is exact, with no trimming.
     */
    fun validateConfirmPassword(password: String?, confirmPassword: String): ValidationError = when {
        confirmPassword.isEmpty() -> ValidationError.EMPTY
        confirmPassword != password -> ValidationError.NO_MATCH
        else -> ValidationError.NONE
    }

    fun validateForename(forename: String): ValidationError = validateName(forename)

    fun validateSurname(surname: String): ValidationError = validateName(surname)

    fun validatePhone(phone: String): ValidationError = required(phone)

    fun validateAddress(address: String): ValidationError = when {
        address.isBlank() -> ValidationError.EMPTY
        // The 100-character cap counts the raw text, surrounding spaces included.
        address.length > ADDRESS_MAX_LENGTH -> ValidationError.INCORRECT_LENGTH
        else -> ValidationError.NONE
    }

    fun validateCountry(country: String): ValidationError = required(country)

    fun validatePostalCode(postalCode: String): ValidationError = required(postalCode)

    /**
     * The date is text in the form dd/MM/yyyy.
     */
    fun validateValidBirthday(date: String): ValidationError = when {
        date.isBlank() -> ValidationError.EMPTY
        BIRTHDAY.tryParse(date) == null -> ValidationError.INVALID
        else -> ValidationError.NONE
    }

    private fun validateName(name: String): ValidationError = when {
        name.isBlank() -> ValidationError.EMPTY
        // Length (2 to 50) is checked before characters, so "1" is INCORRECT_LENGTH while "R2D" is
        // SPECIAL_CHARACTERS; the pattern needs a leading letter followed by letters, spaces,
        // apostrophes or hyphens, so "Jean-Luc" passes but " Ana" does not.
        name.length < NAME_MIN_LENGTH || name.length > NAME_MAX_LENGTH -> ValidationError.INCORRECT_LENGTH
        !NAME.matches(name) -> ValidationError.SPECIAL_CHARACTERS
        else -> ValidationError.NONE
    }

    private fun required(value: String): ValidationError =
        if (value.isBlank()) ValidationError.EMPTY else ValidationError.NONE

    companion object {
        private const val PASSWORD_MIN_LENGTH = 8
        private const val NAME_MIN_LENGTH = 2
        private const val NAME_MAX_LENGTH = 50
        private const val ADDRESS_MAX_LENGTH = 100
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val NAME = Regex("^[\\p{L}][\\p{L} '\\-]*$")
        private val BIRTHDAY = DateFormat("dd/MM/yyyy")
    }
}
