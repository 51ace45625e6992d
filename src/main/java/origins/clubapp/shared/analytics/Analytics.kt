package origins.clubapp.shared.analytics

/**
 * One analytics provider (e.g. Firebase) that events are sent to.
 */
interface Analytics {
    fun logEvent(name: String, params: Map<String, String>)

    /**
     * Follows the user's consent (see AxeptioFeature).
     */
    fun setCollectionEnabled(enabled: Boolean)
}
