/*
 * Holds serializable paging counts; either field stays null when its JSON key is absent.
 */
package origins.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
class PageInfo(
    val resultsPerPage: Int? = null,
    val totalResults: Int? = null
)
