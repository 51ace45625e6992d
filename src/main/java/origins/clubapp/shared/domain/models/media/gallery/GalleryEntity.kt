package origins.clubapp.shared.domain.models.media.gallery

/**
 * One photo album. [date] is in epoch millis (0 when unknown).
 */
data class GalleryEntity(
    val id: String,
    val date: Long,
    val title: String,
    val thumbnailUrl: String?,
    val description: String,
    val photosCount: Int,
    val photos: List<PhotoEntity>,
    val categoryName: String?,
)
