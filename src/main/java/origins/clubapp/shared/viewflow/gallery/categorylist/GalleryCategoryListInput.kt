/*
 * Inputs of the category list. Ui inputs come from the screen and are all reported to analytics;
 * Internal inputs carry the outcome of the categories load.
 */
package origins.clubapp.shared.viewflow.gallery.categorylist

import origins.clubapp.shared.domain.models.media.gallery.GalleryCategoryEntity

sealed class GalleryCategoryListInput {
    sealed class Ui : GalleryCategoryListInput() {
        object LoadContent : Ui()
        /**
         * Changes no state; its only effect is the ScrollToTop output event.
         */
        object ScrollToTop : Ui()
        data class CategoryClick(val categoryId: String) : Ui()
        data class AlbumClick(val albumId: String) : Ui()
    }

    sealed class Internal : GalleryCategoryListInput() {
        data class NewContent(val categories: List<GalleryCategoryEntity>) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
    }
}
