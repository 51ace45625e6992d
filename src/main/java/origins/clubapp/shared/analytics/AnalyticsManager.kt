package origins.clubapp.shared.analytics

/**
 * Sends each event to every provider, named after its place in [AnalyticsEvent]
 * (e.g. "Home_Article" for AnalyticsEvent.Home.Article).
 */
class AnalyticsManager(private val analytics: List<Analytics>) {
    fun trackEvent(event: AnalyticsEvent) {
        val name = event::class.java.name.substringAfter("AnalyticsEvent$").replace('$', '_')
        analytics.forEach { it.logEvent(name, emptyMap()) }
    }
}

fun AnalyticsManager.trackEvent(event: AnalyticsEvent?) {
    event?.let { trackEvent(it) }
}
