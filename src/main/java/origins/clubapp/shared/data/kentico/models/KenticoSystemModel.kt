/*
 * Serializable system metadata for a Kentico item: id, codename, type and last-modified value, all
 * nullable.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KenticoSystemModel {
    /**
     * Setters are private, so values come from deserialization and other code can only read them.
     */
    var id: String? = null
        private set
    var codename: String? = null
        private set
    var type: String? = null
        private set

    /**
     * Read from the JSON key last_modified and kept as a raw string, not parsed into a date.
     */
    @SerialName("last_modified")
    var lastModified: String? = null
        private set
}
