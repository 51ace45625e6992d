/*
 * Configuration held by the feature, filled from build config values.
 */
package origins.clubapp.shared.viewflow.didomi

data class DidomiState(
    val isAvailable: Boolean,
    val apiKey: String?
)
