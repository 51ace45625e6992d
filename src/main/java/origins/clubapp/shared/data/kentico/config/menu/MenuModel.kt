/*
 * Holds one menu item decoded by kotlinx.serialization, with each field wrapped in a
 * KenticoValueModel and bound to its JSON key by @SerialName. Every property is nullable with a
 * null default, so a key absent from the input leaves that property null instead of failing
 * decoding.
 */
package origins.clubapp.shared.data.kentico.config.menu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class MenuModel(
    @SerialName("id") val id: KenticoValueModel<String>? = null,
    @SerialName("item_type") val type: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("name") val name: KenticoValueModel<String>? = null,
    @SerialName("is_visible") val isVisible: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("subitems") val subitems: KenticoValueModel<List<String>>? = null,
    @SerialName("url") val url: KenticoValueModel<String>? = null,
    @SerialName("photo_galleries") val photoGalleries: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("news") val news: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("external_news") val externalNews: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("shop_categories") val shopCategories: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("login") val login: KenticoValueModel<List<KenticoCodenameModel>>? = null,
)
