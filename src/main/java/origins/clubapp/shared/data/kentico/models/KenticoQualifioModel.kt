/*
 * Serializable holder for a Kentico item's title, description, image list, URL and user-login
 * codename list, each wrapped in KenticoValueModel.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON decode without error.
 */
@Serializable
class KenticoQualifioModel(
    val title: KenticoValueModel<String>? = null,
    val description: KenticoValueModel<String>? = null,
    val image: KenticoValueModel<List<KenticoImageModel>>? = null,
    val url: KenticoValueModel<String>? = null,
    @SerialName("user_login")
    val userLogin: KenticoValueModel<List<KenticoCodenameModel>>? = null
)
