package origins.clubapp.shared.viewflow.axeptio

import origins.clubapp.shared.viewflow.axeptio.models.AxeptioAnalyticsType

/**
 * The consent project ([clientId]) and cookie set ([version]) of the app's language, and the
 * analytics vendors whose consent switches analytics.
 */
data class AxeptioState(
    val clientId: String,
    val version: String,
    val analytics: List<AxeptioAnalyticsType>,
)
