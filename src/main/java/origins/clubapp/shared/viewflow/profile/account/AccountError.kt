/*
 * The two account failures; each gets its own error dialog title and message.
 */
package origins.clubapp.shared.viewflow.profile.account

enum class AccountError {
    LOGOUT_FAILED,
    DELETE_FAILED,
}
