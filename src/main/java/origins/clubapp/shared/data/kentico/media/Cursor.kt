/*
 * Serializable holder for an optional after paging token, which stays null when the key is absent.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class Cursor(
    val after: String? = null,
)
