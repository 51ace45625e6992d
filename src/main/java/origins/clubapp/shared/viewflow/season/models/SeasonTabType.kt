package origins.clubapp.shared.viewflow.season.models

/**
 * The season screen's tabs, by the id of the season menu's sub-item in the config.
 */
enum class SeasonTabType(val key: String) {
    STANDINGS("standings"),
    SCHEDULE("schedule"),
    PLAYERS("players"),
    UNKNOWN("");

    companion object {
        fun fromKey(key: String): SeasonTabType = entries.firstOrNull { it.key == key } ?: UNKNOWN
    }
}

data class SeasonTabUi(
    val tab: SeasonTabType,
    val isSelected: Boolean,
    val name: String,
)

/**
 * A tab of the season screen with its title from the config.
 */
data class SeasonTab(
    val tab: SeasonTabType,
    val name: String,
)
