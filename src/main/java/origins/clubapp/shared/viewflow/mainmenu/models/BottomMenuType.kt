package origins.clubapp.shared.viewflow.mainmenu.models

/**
 * The tabs of the bottom menu, by the menu id the config gives them. A config item with an id the
 * app has no screen for is a WEB tab (its url opens in the tab); the sponsor is the last cell.
 */
enum class BottomMenuType(val key: String) {
    HOME("home"),
    NEWS("news"),
    SEASON("season"),
    SHOP("shop"),
    MORE("more"),
    WEB(""),
    SPONSOR("sponsor"),
    ;

    companion object {
        fun fromKey(key: String): BottomMenuType =
            entries.firstOrNull { it.key == key && it != WEB && it != SPONSOR } ?: WEB
    }
}
