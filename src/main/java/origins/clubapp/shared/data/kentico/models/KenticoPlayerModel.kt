/*
 * Holds one player's content record decoded with kotlinx.serialization; each element is wrapped in
 * KenticoValueModel, so callers read every field through that wrapper rather than as a bare string
 * or list.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KenticoPlayerModel(
    val id: KenticoValueModel<String>? = null,
    val biography: KenticoValueModel<String>? = null,
    @SerialName("first_name") val firstName: KenticoValueModel<String>? = null,
    @SerialName("last_name") val lastName: KenticoValueModel<String>? = null,
    val number: KenticoValueModel<String>? = null,
    @SerialName("player_position") val position: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("store_url") val storeUrl: KenticoValueModel<String>? = null,
    @SerialName("instagram_url") val instagramUrl: KenticoValueModel<String>? = null,
    @SerialName("birth_date") val birthDate: KenticoValueModel<String>? = null,
    @SerialName("staff_position") val staffPosition: KenticoValueModel<String>? = null,
    @SerialName("birth_place") val birthPlace: KenticoValueModel<String>? = null,
    val nationality: KenticoValueModel<String>? = null,
    val height: KenticoValueModel<String>? = null,
    val weight: KenticoValueModel<String>? = null,
    @SerialName("join_date") val joinDate: KenticoValueModel<String>? = null,
    @SerialName("preferred_foot") val prefferedFoot: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("photo_large") val photoLarge: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("photo_medium") val photoMedium: KenticoValueModel<List<KenticoImageModel>>? = null,
)
