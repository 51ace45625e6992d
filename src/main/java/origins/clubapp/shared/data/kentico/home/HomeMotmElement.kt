/*
 * Decodes a sponsor and a background image list with kotlinx.serialization, both null when absent.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * The JSON key image fills backgroundImage, so renaming the property leaves decoding unchanged.
 */
@Serializable
class HomeMotmElement(
    @SerialName("image")
    val backgroundImage: KenticoValueModel<List<KenticoImageModel>>? = null,
    val sponsor: KenticoValueModel<List<String>>? = null,
)
