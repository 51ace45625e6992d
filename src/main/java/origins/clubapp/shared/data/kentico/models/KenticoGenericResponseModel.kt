/*
 * Wraps a response of items plus string-keyed modular content, and decodes one element map into a
 * caller-chosen type using a lenient Json that ignores unknown keys.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

@Serializable
class KenticoGenericResponseModel(
    val items: List<KenticoElementsModel<JsonObject>>? = null,
    @SerialName("modular_content")
    val modularContent: Map<String, KenticoElementsModel<JsonObject>>? = null,
) {
    val json by lazy { Json { ignoreUnknownKeys = true; isLenient = true } }

    inline fun <reified R> getModularContentElements(key: String): R? = try {
        // A missing key or element map makes !! throw; that or any decoding failure returns null.
        json.decodeFromJsonElement(json.serializersModule.serializer(), modularContent?.get(key)?.elements!!)
    } catch (ex: Exception) {
        null
    }

    inline fun <reified R> getItemElementsContent(key: String): R? = try {
        // Only the first item is read, and key picks one of its elements.
        json.decodeFromJsonElement(json.serializersModule.serializer(), items?.firstOrNull()?.elements?.get(key)!!)
    } catch (ex: Exception) {
        null
    }
}
