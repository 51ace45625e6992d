/*
 * Holds one deserialized standings stage. The id comes from the JSON key stageId, and each field
 * stays null when its key is absent.
 */
package origins.clubapp.shared.data.soccer.standings.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Stage {
    @SerialName("stageId")
    var id: String? = null
        private set

    @SerialName("stageName")
    var stageName: String? = null
        private set

    @SerialName("groups")
    var groups: List<Group>? = null
        private set
}
