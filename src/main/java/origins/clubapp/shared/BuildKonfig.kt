package origins.clubapp.shared

/**
 * Build settings of the asse app (the original build generated this object). Every URL points at
 * the project's stubs server on this machine. Each value can be overridden by the Java system
 * property of the same name (e.g. -DSSO_PROVIDER_NAME=secutix); for a nullable value an empty
 * property gives null. Keys and secrets are placeholders.
 */
object BuildKonfig {
    private const val STUBS = "http://127.0.0.1:8099"

    val API_BASE_URL: String = setting("API_BASE_URL", "$STUBS/api/")
    val CONFIG_URL: String = setting("CONFIG_URL", "$STUBS/config/")
    val KENTICO_URL: String = setting("KENTICO_URL", "$STUBS/kentico/")
    val KENTICO_AUTH_HEADER: String = setting("KENTICO_AUTH_HEADER", "stub-account-key")

    // "asse", "cfmontreal" or "basket" (Customizations); "orchestrator" or "onrewind" (SportApiType)
    val CUSTOMIZATION: String = setting("CUSTOMIZATION", "asse")
    val SPORT_API_TYPE: String = setting("SPORT_API_TYPE", "orchestrator")
    val IS_STAGING: Boolean = setting("IS_STAGING", "false").toBoolean()

    val HAS_DIDOMI: Boolean = setting("HAS_DIDOMI", "false").toBoolean()
    val DIDOMI_API_KEY: String? = optional("DIDOMI_API_KEY", "placeholder-key")
    val STORYLY_API_TOKEN: String = setting("STORYLY_API_TOKEN", "placeholder-token")
    val NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX: String? =
        optional("NOTIFICATION_SERVICE_FIREBASE_TOPIC_PREFIX", "asse")
    // The push service (NotificationsServiceType): "firebase", "batch", "wonderpush" or "" for none
    val NOTIFICATION_SERVICE: String = setting("NOTIFICATION_SERVICE", "firebase")
    val BATCH_API_KEY: String = setting("BATCH_API_KEY", "placeholder-key")
    val WONDERPUSH_CLIENT_ID: String = setting("WONDERPUSH_CLIENT_ID", "placeholder-client-id")
    val WONDERPUSH_CLIENT_SECRET: String = setting("WONDERPUSH_CLIENT_SECRET", "placeholder-secret")

    // SsoProviderName values ("asse", "mock", "sportsalliance", "secutix", "cfmontreal");
    // SSO_TYPE "web" (asse), "cfmontreal" or anything else for the native screens
    val SSO_PROVIDER_NAME: String? = optional("SSO_PROVIDER_NAME", "asse")
    val SSO_TYPE: String? = optional("SSO_TYPE", "web")

    val SSO_SPORTALLIANCE_BASE_URL: String? = optional("SSO_SPORTALLIANCE_BASE_URL", "$STUBS/sso/sportalliance/")
    val SSO_SPORTALLIANCE_TENANT: String? = optional("SSO_SPORTALLIANCE_TENANT", "placeholder-tenant")
    val SSO_SPORTALLIANCE_DEST_TENANT: String? = optional("SSO_SPORTALLIANCE_DEST_TENANT", "placeholder-dest-tenant")
    val SSO_SPORTALLIANCE_TENANT_KEY: String? = optional("SSO_SPORTALLIANCE_TENANT_KEY", "placeholder-key")
    val SSO_SPORTALLIANCE_TENANT_SECRET: String? = optional("SSO_SPORTALLIANCE_TENANT_SECRET", "placeholder-secret")
    val SSO_SPORTALLIANCE_ORIGIN_URL: String? = optional("SSO_SPORTALLIANCE_ORIGIN_URL", STUBS)
    val SSO_SPORTALLIANCE_ORIGIN_CHECK_URL: String? =
        optional("SSO_SPORTALLIANCE_ORIGIN_CHECK_URL", "$STUBS/sso/sportalliance/check")

    val SSO_SECUTIX_BASE_URL: String? = optional("SSO_SECUTIX_BASE_URL", "$STUBS/sso/secutix/")
    val SSO_SECUTIX_OPERATOR: String? = optional("SSO_SECUTIX_OPERATOR", "placeholder-operator")
    val SSO_SECUTIX_PARTNER: String? = optional("SSO_SECUTIX_PARTNER", "placeholder-partner")
    val SSO_SECUTIX_SECRET: String? = optional("SSO_SECUTIX_SECRET", "placeholder-secret")

    // The asse provider: its web sign-in and account pages, and the supporter look-up (SOAP)
    val SSO_ASSE_LOGIN_URL: String? = optional("SSO_ASSE_LOGIN_URL", "$STUBS/sso/asse/login")
    val SSO_ASSE_EDIT_URL: String? = optional("SSO_ASSE_EDIT_URL", "$STUBS/sso/asse/account")
    val SSO_ASSE_SUPPORTER_URL: String? = optional("SSO_ASSE_SUPPORTER_URL", "$STUBS/sso/asse/supporter")
    val SSO_ASSE_CLIENT_ID: String? = optional("SSO_ASSE_CLIENT_ID", "placeholder-client")

    val SSO_CF_MONTREAL_LOGIN_URL: String? = optional("SSO_CF_MONTREAL_LOGIN_URL", "$STUBS/sso/cfmontreal/login")
    val SSO_CF_MONTREAL_LOGIN_RETURN_URL: String? =
        optional("SSO_CF_MONTREAL_LOGIN_RETURN_URL", "$STUBS/sso/cfmontreal/profile")

    private fun setting(name: String, default: String): String = System.getProperty(name) ?: default

    private fun optional(name: String, default: String): String? = setting(name, default).ifEmpty { null }
}
