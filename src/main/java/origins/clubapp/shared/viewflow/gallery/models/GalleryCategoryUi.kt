package origins.clubapp.shared.viewflow.gallery.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * An album category with its album count and, when known, a shortcut to its latest album.
 */
data class GalleryCategoryUi(
    val id: String,
    val name: LabelClubApp,
    val albumsCount: LabelClubApp,
    val imageUrl: String?,
    val lastAlbumId: String?,
    val lastAlbumTitle: LabelClubApp,
)
