package origins.clubapp.shared.viewflow.gallery.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One album of a list; [info] is its photo count and date.
 */
data class AlbumUi(
    val id: String,
    val title: LabelClubApp,
    val info: LabelClubApp,
    val imageUrl: String?,
)

/**
 * An album as its mosaic shows it.
 */
data class AlbumVerticalUi(
    val title: String,
    val photos: List<PhotoUi>,
)

/**
 * An album as its pager shows it; [date] is its date.
 */
data class AlbumHorizontalUi(
    val title: String,
    val date: LabelClubApp,
    val photos: List<PhotoUi>,
)
