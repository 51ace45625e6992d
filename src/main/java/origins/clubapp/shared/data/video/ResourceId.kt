/*
 * Holds a serializable kind and video id pair; each stays null when its JSON key is missing.
 */
package origins.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
class ResourceId(
    val kind: String? = null,
    val videoId: String? = null
)
