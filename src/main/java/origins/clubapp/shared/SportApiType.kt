/*
 * Declares the two values getAppSportApiType can return from its configuration string.
 */
package origins.clubapp.shared

enum class SportApiType {
    ONREWIND,
    ORCHESTRATOR,
}
