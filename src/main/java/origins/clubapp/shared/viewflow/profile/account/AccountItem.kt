package origins.clubapp.shared.viewflow.profile.account

/**
 * The entries of the account screen.
 */
enum class AccountItem {
    PROFILE,
    ID_CARD,
    TICKETS,
    BUY_JERSEY,
    CHANGE_PASSWORD,
}
