package origins.clubapp.shared.domain.models.media.gallery

/**
 * The order albums are listed in; [key] is the value the content API takes. The first is the
 * default.
 */
enum class GalleryContentOrder(val key: String) {
    LATEST("latest"),
    OLDER("older"),
    ALPHABETICAL("alphabetical"),
}
