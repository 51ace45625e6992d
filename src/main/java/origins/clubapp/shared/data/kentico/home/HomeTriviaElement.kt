/*
 * Decodes a CMS trivia element; the JSON image list is read into backgroundImage, and either field
 * is null when its key is absent.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeTriviaElement(
    @SerialName("image")
    val backgroundImage: KenticoValueModel<List<KenticoImageModel>>? = null,
    val title: KenticoValueModel<String>? = null,
)
