/*
 * Serializable item page with cursor; missing fields deserialize as null.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class NewsListResponse<T : Any>(
    val items: List<T>? = null,
    val cursor: Cursor? = null
)
