package origins.clubapp.shared.domain.utils

/**
 * The current time as the servers see it, in milliseconds since the epoch.
 */
interface ExactTime {
    fun currentTimeMillis(): Long
}
