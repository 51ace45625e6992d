/*
 * Navigation events of the videos tab. categoryName is empty when the name mapper does not know
 * the category.
 */
package origins.clubapp.shared.viewflow.videos

import com.dornemex.resources.entity.StringKMM

sealed class VideosOutputEvent {
    data class OpenVideo(val videoId: String, val categoryId: String, val categoryName: StringKMM) : VideosOutputEvent()
    data class OpenCategory(val categoryId: String, val categoryName: StringKMM) : VideosOutputEvent()
    object ScrollToTop : VideosOutputEvent()
}
