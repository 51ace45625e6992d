/*
 * Decodes a CMS videos section element, mapping the snake_case JSON keys to sectionName and
 * videosCategories; either field is null when its key is absent.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeVideosElement(
    @SerialName("section_name")
    val sectionName: KenticoValueModel<String>? = null,
    @SerialName("videos_categories")
    val videosCategories: KenticoValueModel<List<KenticoCodenameModel>>? = null
)
