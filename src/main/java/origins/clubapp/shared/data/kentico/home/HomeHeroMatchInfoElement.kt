/*
 * Deserializable hero match-info element with image models and sponsor strings, each list wrapped
 * in KenticoValueModel under its own JSON key.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeHeroMatchInfoElement {
    @SerialName("match_info_image")
    var images: KenticoValueModel<List<KenticoImageModel>>? = null
        private set

    /**
     * Sponsor entries come in as plain strings, not as image or codename models.
     */
    @SerialName("sponsor")
    var sponsor: KenticoValueModel<List<String>>? = null
        private set
}
