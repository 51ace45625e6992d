package origins.clubapp.shared.di.analytics

import origins.clubapp.shared.analytics.Analytics
import origins.clubapp.shared.analytics.AnalyticsManager

/**
 * The analytics providers, and the one manager that sends every event to all of them.
 */
class AnalyticsDI(val analytics: List<Analytics>) {
    val analyticsManager: AnalyticsManager by lazy { AnalyticsManager(analytics) }
}
