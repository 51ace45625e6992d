/*
 * Serializable model with three optional fields written under capitalized JSON keys; each defaults
 * to null, so any field may be left unset.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class UserPermissionsPUT(
    @SerialName("Permissions")
    val permissions: JsonObject? = null,
    @SerialName("Preference")
    val preference: String? = null,
    @SerialName("Description")
    val description: String? = null,
)
