/*
 * Generic serializable wrapper pairing a typed elements payload with system metadata, both
 * optional.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable

@Serializable
class KenticoElementsModel<T>(
    val elements: T? = null,
    val system: KenticoSystemModel? = null,
)
