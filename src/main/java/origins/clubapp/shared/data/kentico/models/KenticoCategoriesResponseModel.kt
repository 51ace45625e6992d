/*
 * Generic serializable categories wrapper; an absent categories key decodes as an empty list.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable

@Serializable
internal class KenticoCategoriesResponseModel<T>(
    val categories: List<T> = emptyList()
)
