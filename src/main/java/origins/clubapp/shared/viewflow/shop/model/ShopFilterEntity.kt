package origins.clubapp.shared.viewflow.shop.model

/**
 * A shop category to filter the items by: its code name and its name.
 */
data class ShopFilterEntity(
    val id: String,
    val name: String,
)
