/*
 * Titled series of nullable floats, set only by deserialization because its setters are private.
 */
package origins.clubapp.shared.data.soccer.stats

import kotlinx.serialization.Serializable

@Serializable
class DataItem {
        var title: String? = null
                private set
        var data: List<Float?>? = null
                private set
}
