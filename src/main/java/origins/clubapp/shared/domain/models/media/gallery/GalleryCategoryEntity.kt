package origins.clubapp.shared.domain.models.media.gallery

/**
 * An album category with its album count and its latest album.
 */
data class GalleryCategoryEntity(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val albumsCount: Int,
    val lastAlbum: GalleryAlbumInfoEntity?,
)

data class GalleryAlbumInfoEntity(
    val id: String,
    val title: String,
    val photosCount: Int,
    val thumbnailUrl: String?,
)
