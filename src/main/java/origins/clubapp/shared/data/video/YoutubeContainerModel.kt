/*
 * Serializable generic page of items of type T with a next-page token and paging info; every field
 * defaults to null when absent.
 */
package origins.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
internal class YoutubeContainerModel<T>(
    val items: List<T>? = null,
    val nextPageToken: String? = null,
    val pageInfo: PageInfo? = null
)
