package origins.clubapp.shared.domain.repositories.profile

import com.galvimex.cache.core.Loader

/**
 * The account of an e-mail and its password.
 */
interface AccountRepository {
    fun existsAccount(email: String): Loader<suspend () -> Boolean>

    /**
     * Asks the provider to send a password-reset mail; true when it did.
     */
    fun resetPassword(email: String): Loader<suspend () -> Boolean>

    fun changePassword(
        userId: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
    ): Loader<suspend () -> Boolean>
}
