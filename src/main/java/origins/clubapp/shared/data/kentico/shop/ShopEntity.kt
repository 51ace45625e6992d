/*
 * Plain shop record with a required id and all other fields nullable.
 */
package origins.clubapp.shared.data.kentico.shop

data class ShopEntity(
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val url: String?,
    val position: Long?,
)
