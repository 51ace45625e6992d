/*
 * Builds analytics events for taps on the category list, either on a category or on the latest
 * album shown under one.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListInput
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListState

class GalleryCategoriesListAnalyticsMapper {
    /**
     * Names are looked up in the loaded categories, and when none matches, the event still goes
     * out with the id and an empty name. An album click matches only a category's last album,
     * taking the first category whose last album has that id. Other UI inputs give null.
     */
    fun mapFrom(input: GalleryCategoryListInput.Ui, state: GalleryCategoryListState): AnalyticsEvent? = when (input) {
        is GalleryCategoryListInput.Ui.CategoryClick -> AnalyticsEvent.News.GalleryCategory(
            input.categoryId,
            state.categories.find { it.id == input.categoryId }?.name.orEmpty(),
            state,
        )
        is GalleryCategoryListInput.Ui.AlbumClick -> AnalyticsEvent.News.GalleryAlbum(
            input.albumId,
            state.categories.firstNotNullOfOrNull { it.lastAlbum?.takeIf { album -> album.id == input.albumId } }?.title.orEmpty(),
            state,
        )
        else -> null
    }
}
