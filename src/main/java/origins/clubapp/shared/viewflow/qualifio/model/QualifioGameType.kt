package origins.clubapp.shared.viewflow.qualifio.model

/**
 * Which list of games the hub shows: the home block's or the more menu's.
 */
enum class QualifioGameType {
    HOME,
    MENU,
}
