/*
 * Reads the JSON key videoPublishedAt into publishedAt, which stays null when the key is missing.
 */
package origins.clubapp.shared.data.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ContentDetailsModel(
    @SerialName("videoPublishedAt")
    val publishedAt: String? = null
)
