/*
 * Decodes a media entry with kotlinx.serialization, each field wrapped in KenticoValueModel; every
 * property defaults to null, so absent keys decode without failing.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * The JSON keys media_type and media_id fill type and id; the other properties read keys matching
 * their own names.
 */
@Serializable
class HomeMediaElement(
    @SerialName("media_type")
    val type: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    val sponsor: KenticoValueModel<List<String>>? = null,
    @SerialName("media_id")
    val id: KenticoValueModel<String>? = null,
    val picture: KenticoValueModel<List<KenticoImageModel>>? = null,
    val text: KenticoValueModel<String>? = null,
)
