/*
 * Serializable media metadata where every field is an optional string, left null when the decoded
 * input omits it.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class MetadataModel {
    val id: String? = null
    val createdAt: String? = null
    val updatedAt: String? = null
    val publishedAt: String? = null
    val description: String? = null
    val author: String? = null
    val type: String? = null
}
