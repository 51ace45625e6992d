package origins.clubapp.shared.data.kentico.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import origins.clubapp.shared.data.kentico.models.KenticoElementsModel

/**
 * The app configuration: one Kentico item whose elements name codenames of the modular content.
 */
@Serializable
class ConfigModel(
    val item: KenticoElementsModel<JsonObject>? = null,
    @SerialName("modular_content")
    val modularContent: Map<String, KenticoElementsModel<JsonObject>>? = null,
) {
    /**
     * Unknown keys are skipped when decoding the elements.
     */
    val json by lazy { Json { ignoreUnknownKeys = true; isLenient = true } }
}

/**
 * Null when the element is missing or does not decode as T.
 */
inline fun <reified T> Json.safeDecodeFromJsonElement(element: JsonElement?): T? = try {
    element?.let { decodeFromJsonElement<T>(it) }
} catch (ex: Exception) {
    null
}
