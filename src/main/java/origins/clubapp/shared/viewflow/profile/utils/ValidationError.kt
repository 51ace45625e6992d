package origins.clubapp.shared.viewflow.profile.utils

/**
 * Why a form value was refused; NONE when it passed.
 */
enum class ValidationError {
    NONE,
    EMPTY,
    INCORRECT_LENGTH,
    SPECIAL_CHARACTERS,
    INVALID,
    NO_MATCH,
    ;

    fun isNone(): Boolean = this == NONE
}
