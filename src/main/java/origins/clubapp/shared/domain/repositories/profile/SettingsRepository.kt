package origins.clubapp.shared.domain.repositories.profile

/**
 * Addresses of the provider's own web pages, for a provider whose sign-in happens on the web.
 */
interface SettingsRepository {
    /**
     * The web sign-in page.
     */
    val loginUrl: String?

    /**
     * The page where the user edits the account.
     */
    val editUrl: String?
}
