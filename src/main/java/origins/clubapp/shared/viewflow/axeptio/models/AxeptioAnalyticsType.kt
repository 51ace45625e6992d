package origins.clubapp.shared.viewflow.axeptio.models

/**
 * The analytics vendors the app asks consent for, by their name in the consent configuration.
 */
enum class AxeptioAnalyticsType(val value: String) {
    FIREBASE("firebase"),
}
