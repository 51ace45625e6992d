/*
 * Holds one sort order as shown: the order value, its styled title and whether it is the chosen
 * one.
 */
package origins.clubapp.shared.viewflow.gallery.models

import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class GalleryContentOrderUi(
    val order: GalleryContentOrder,
    val title: LabelClubApp,
    val isSelected: Boolean,
)
