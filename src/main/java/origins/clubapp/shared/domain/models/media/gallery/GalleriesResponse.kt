package origins.clubapp.shared.domain.models.media.gallery

/**
 * One page of albums; [cursorAfter] asks for the next page, null when there is none.
 */
data class GalleriesResponse(
    val items: List<GalleryEntity>,
    val cursorAfter: String?,
)
