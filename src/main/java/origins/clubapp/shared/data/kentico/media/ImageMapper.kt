/*
 * Converts an ImageModel to a PhotoEntity, treating an empty URL like a missing one; name and
 * description are copied unchanged.
 */
package origins.clubapp.shared.data.kentico.media

import origins.clubapp.shared.domain.models.media.gallery.PhotoEntity

class ImageMapper {
    /**
     * An image without a URL maps to null.
     */
    fun mapFrom(model: ImageModel): PhotoEntity? {
        val url = model.url?.takeIf { it.isNotEmpty() } ?: return null
        return PhotoEntity(
            url = url,
            name = model.name,
            description = model.description,
        )
    }
}
