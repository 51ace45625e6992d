package origins.clubapp.shared.domain.models.menu

sealed class MenuItem {
    data class MenuItemEntity(
        val id: String,
        val menuId: MenuId,
        val title: String,
        var subitems: List<MenuItemEntity>,
        val isVisible: Boolean,
        val destinationId: DestinationId,
        val destinationType: DestinationType,
        val url: String?,
        val needAuth: Boolean,
    ) : MenuItem()

    data class SponsorItemEntity(
        val lightThemeIcon: String,
        val darkThemeIcon: String,
        val url: String,
    ) : MenuItem()
}

/**
 * The menu entries the app knows, by the id the config gives them.
 */
enum class MenuId(val key: String) {
    SEASON("season"),
    STANDINGS("standings"),
    SHOP("shop"),
    SHOP_WEB("shop_web"),
    TICKETING("ticketing"),
    QUALIFIO("qualifio"),
    MORE("more"),
    UNKNOWN("")
}

/**
 * Where a menu entry leads, by the item type codename the config gives it.
 */
enum class DestinationId(val key: String) {
    SETTINGS("settings"),
    SHOP("shop"),
    UNKNOWN("")
}

enum class DestinationType {
    NATIVE,
    WEB
}
