package origins.clubapp.shared.data.kentico.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import origins.clubapp.shared.data.kentico.models.KenticoElementsModel
import origins.clubapp.shared.data.kentico.models.KenticoSystemModel

/**
 * The config item as the CMS delivers it: the item's elements, and the items they refer to by
 * codename. Elements are kept as JSON and decoded one by one by the mappers.
 */
@Serializable
class ConfigModel(
    val item: ConfigItemModel? = null,
    @SerialName("modular_content")
    val modularContent: Map<String, KenticoElementsModel<JsonObject>>? = null,
) {
    val json by lazy { Json { ignoreUnknownKeys = true; isLenient = true } }
}

@Serializable
class ConfigItemModel(
    val elements: JsonObject = JsonObject(emptyMap()),
    val system: KenticoSystemModel? = null,
)

/**
 * Null when the element is missing or does not decode as T.
 */
inline fun <reified T> Json.safeDecodeFromJsonElement(element: JsonElement?): T? = try {
    element?.let { decodeFromJsonElement<T>(it) }
} catch (e: Exception) {
    null
}
