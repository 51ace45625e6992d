/*
 * Serializable holder that keeps header items as raw JSON objects; items stays null when the field
 * is absent.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class HeaderResponse(
    val items: List<JsonObject>? = null
)
