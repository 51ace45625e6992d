/*
 * Inputs of VideoListFeature: Ui ones come from the screen, and Internal ones wrap pagination
 * inputs on their way to the PaginationReducer.
 */
package origins.clubapp.shared.viewflow.videos.list

import com.dornemex.kmm.gaba.pagination.PaginationInput

sealed class VideoListInput {
    sealed class Ui : VideoListInput() {
        object LoadMore : Ui()
        object Refresh : Ui()
        data class VideoClick(val videoId: String) : Ui()
    }

    sealed class Internal : VideoListInput() {
        data class PaginationInputWrapper(val input: PaginationInput) : Internal()
    }
}
