package origins.clubapp.shared.di.profile.provider

/**
 * ASSE: the web sso type
 */
enum class SsoProviderType {
    /**
     * Fallback when SSO_TYPE is neither "web" nor "cfmontreal".
     */
    NATIVE,
    ASSE,
    CF_MONTREAL,
}
