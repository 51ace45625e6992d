/*
 * Serializable category record whose codename is read from the JSON key "codeName"; every field
 * defaults to null when absent.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class KenticoCategoryModel(
    val name: String? = null,
    @SerialName("codeName") val codename: String? = null,
    val videoProvider: String? = null,
    val videoPlaylistId: String? = null,
)
