/*
 * Deserializable model holding a background image list, read from the JSON key "image" rather than
 * its property name, plus a list of sponsor strings.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * Null defaults let either key be absent from the JSON without a decoding error.
 */
@Serializable
class HomePredictorElement(
    @SerialName("image")
    val backgroundImage: KenticoValueModel<List<KenticoImageModel>>? = null,

    @SerialName("sponsor")
    val sponsor: KenticoValueModel<List<String>>? = null
)
