package origins.clubapp.shared.viewflow.lineups.models

/**
 * The team whose line-up is shown on the field.
 */
enum class LineUpTeam { HOME, AWAY }
