/*
 * Holds one YouTube video resource for kotlinx.serialization; every field defaults to null, so
 * absent keys still decode, and the contentDetails key fills contentDetailsModel.
 */
package origins.clubapp.shared.data.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class YoutubeVideoModel(
    val etag: String? = null,
    val id: String? = null,
    val kind: String? = null,
    val snippet: Snippet? = null,
    @SerialName("contentDetails") val contentDetailsModel: ContentDetailsModel? = null
)
