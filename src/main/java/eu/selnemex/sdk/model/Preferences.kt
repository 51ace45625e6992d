/*
 * Groups vendor on/off flags with a config holding a nullable language. Gson writes vendors
 * through VendorsAdapter, which is a serializer only, so reading keeps keys as sent.
 */
package eu.selnemex.sdk.model

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

data class Preferences(
    @JsonAdapter(VendorsAdapter::class)
    val vendors: Map<String, Boolean>,
    val config: Config
) {

    // Serializes vendor names with every "." replaced by "_".
    class VendorsAdapter : JsonSerializer<Map<String, Boolean>> {
        override fun serialize(
            src: Map<String, Boolean>,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // For example, keys "a.b" and "a_b" both become "a_b", and associate keeps whichever
            // entry comes last in iteration order.
            return context.serialize(src.entries.associate { it.key.replace(".", "_") to it.value })
        }
    }

    data class Config(
        val identifier: String,
        val name: String,
        val language: String?
    )
}
