/*
 * Serializable image data whose fields all default to null, so any may be missing from input.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable

@Serializable
class KenticoImageModel(
    val url: String? = null,
    val name: String? = null,
    val description: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
