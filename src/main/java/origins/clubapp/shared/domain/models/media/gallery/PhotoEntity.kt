/*
 * Holds one album photo: its URL, plus an optional name and description.
 */
package origins.clubapp.shared.domain.models.media.gallery

data class PhotoEntity(
    val url: String,
    val name: String?,
    val description: String?,
)
