/*
 * Decodes one home-page content element from JSON, wrapping each field in KenticoValueModel;
 * @SerialName maps JSON keys such as cta_name, public_quiz_url, login and gaming_subitems onto
 * differently named Kotlin properties.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys still decodes,
 * with that property left null.
 */
@Serializable
class HomeQualifioElement(
    val title: KenticoValueModel<String>? = null,
    @SerialName("cta_name") val name: KenticoValueModel<String>? = null,
    val image: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("public_quiz_url") val url: KenticoValueModel<String>? = null,
    @SerialName("login") val isLoginRequired: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("gaming_subitems") val subitems: KenticoValueModel<List<String>>? = null,
)
