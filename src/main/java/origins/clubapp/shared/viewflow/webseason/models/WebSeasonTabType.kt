package origins.clubapp.shared.viewflow.webseason.models

import com.dornemex.resources.entity.StringKMM

/**
 * The web season screen's tabs, by the id of the season menu's sub-item in the config.
 */
enum class WebSeasonTabType(val key: String) {
    STANDINGS("standings"),
    SCHEDULE("schedule"),
    CALENDAR_RESULTS("calendar_results"),
    PLAYERS("players"),
    UNKNOWN("");

    companion object {
        fun fromKey(key: String): WebSeasonTabType = entries.firstOrNull { it.key == key } ?: UNKNOWN
    }
}

data class WebSeasonTab(
    val tab: WebSeasonTabType,
    val name: String,
    val url: String,
)

data class WebSeasonTabUi(
    val tab: WebSeasonTabType,
    val isSelected: Boolean,
    val name: StringKMM,
    val url: String,
)
