/*
 * Serializable elements of an ads carousel: a string list under ad_big_boxes and a string under
 * section_name, each null when its key is absent.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeAdsCarouselElement(
    @SerialName("ad_big_boxes")
    val adsList: KenticoValueModel<List<String>>? = null,
    @SerialName("section_name")
    val sectionName: KenticoValueModel<String>? = null,
)
