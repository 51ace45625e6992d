package origins.clubapp.shared.viewflow.standings.models

import java.io.Serializable

/**
 * The table a standings page shows.
 */
enum class StandingsType : Serializable { HOME, TOTAL, AWAY }
