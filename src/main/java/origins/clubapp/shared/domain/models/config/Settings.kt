package origins.clubapp.shared.domain.models.config

/**
 * The notification topics (codenames) the config offers in the settings.
 */
data class Settings(
    val notifications: List<String>,
)
