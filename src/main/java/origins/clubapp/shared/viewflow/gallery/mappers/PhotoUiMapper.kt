/*
 * Maps a stored photo to its UI form, turning a missing description into a hidden empty label.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.media.gallery.PhotoEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.gallery.models.PhotoUi

class PhotoUiMapper(
    private val textStyleProvider: TextStyleResourceProvider,
) {
    /**
     * A null description and an empty one both give an empty, invisible label, so the UI never
     * shows a blank caption line.
     */
    fun mapFrom(photo: PhotoEntity) = PhotoUi(
        url = photo.url,
        description = LabelClubApp(photo.description.orEmpty(), isVisible = !photo.description.isNullOrEmpty()),
    )
}
