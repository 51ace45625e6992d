/*
 * Converts a shop model into a ShopEntity, keeping only the first image's url.
 */
package origins.clubapp.shared.data.kentico.shop

internal class ShopMapper {

    fun map(response: KenticoShopModel): ShopEntity =
        ShopEntity(
            id = "${response.name?.value}${response.url?.value}",
            name = response.name?.value,
            imageUrl = response.image?.value?.firstOrNull()?.url,
            url = response.url?.value,
            position = response.position?.value,
        )

}
