package origins.clubapp.shared.data.soccer

/**
 * Which table of a standings group: home matches, away matches or all.
 */
enum class StandingsType {
    HOME,
    AWAY,
    TOTAL
}
