package origins.clubapp.shared.di.profile.config

/**
 * The values BuildKonfig.SSO_PROVIDER_NAME can take, one per account provider.
 */
enum class SsoProviderName(val value: String) {
    MOCK("mock"),
    SPORTSALLIANCE("sportsalliance"),
    ASSE("asse"),
    SECUTIX("secutix"),
    CFMONTREAL("cfmontreal"),
}
