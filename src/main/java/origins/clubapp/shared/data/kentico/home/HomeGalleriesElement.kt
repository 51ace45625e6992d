/*
 * Deserializable holder for a home galleries section: its name and the codenames of the photo
 * gallery categories it covers.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeGalleriesElement {
    @SerialName("section_name")
    var sectionName: KenticoValueModel<String>? = null
        /**
         * Both fields keep their null default when the JSON lacks that key.
         */
        private set

    @SerialName("photo_galleries_categories")
    var galleriesCategories: KenticoValueModel<List<KenticoCodenameModel>>? = null
        private set
}
