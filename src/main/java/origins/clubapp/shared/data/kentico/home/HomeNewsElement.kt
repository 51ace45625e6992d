/*
 * Deserializable model pairing a section name with a list of article category codenames, each read
 * from the snake_case JSON key given in its SerialName.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * Both fields default to null, so a missing key decodes as null rather than failing.
 */
@Serializable
class HomeNewsElement(
    @SerialName("section_name")
    val sectionName: KenticoValueModel<String>? = null,

    @SerialName("articles_categories")
    val articlesCategories: KenticoValueModel<List<KenticoCodenameModel>>? = null
)
