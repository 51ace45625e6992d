/*
 * Serializable holder for one optional string, null when absent from input.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable

@Serializable
class KenticoContentModel(
    val value: String? = null,
)
