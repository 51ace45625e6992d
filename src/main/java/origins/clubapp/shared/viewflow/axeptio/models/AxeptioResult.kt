package origins.clubapp.shared.viewflow.axeptio.models

/**
 * The user's consent for one analytics vendor, by the vendor name the consent tool knows it under.
 */
data class AxeptioResult(
    val name: String,
    val isEnabled: Boolean,
)
