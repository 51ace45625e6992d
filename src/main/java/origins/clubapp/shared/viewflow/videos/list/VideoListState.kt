package origins.clubapp.shared.viewflow.videos.list

import com.dornemex.kmm.gaba.pagination.PaginationReducer
import com.dornemex.kmm.gaba.pagination.PaginationState
import origins.clubapp.shared.domain.models.media.video.VideoEntity

/**
 * The videos of one category, paged by cursor.
 */
data class VideoListState(
    val categoryId: String,
    val videosPagination: PaginationState<VideoEntity, Page> = PaginationReducer.initialState(Page("")),
) {
    /**
     * A page is asked by its cursor; a null cursor means there is no further page.
     */
    data class Page(val cursor: String?) {
        val page: String get() = cursor.orEmpty()
        val hasMore: Boolean get() = cursor != null
    }
}
