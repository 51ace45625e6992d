/*
 * Deserializable home hero holding the hero_slides strings; heroContent defaults to null when that
 * key is absent.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeHeroModel(
    @SerialName("hero_slides")
    val heroContent: KenticoValueModel<List<String>>? = null,
)
