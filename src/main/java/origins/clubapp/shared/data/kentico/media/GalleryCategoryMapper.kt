/*
 * Maps a CMS gallery category to a GalleryCategoryEntity, with its non-empty codename as the id.
 * The latest album is attached only when its gallery id is non-empty; otherwise lastAlbum is null
 * but the category is still kept. A missing name or album title becomes an empty string.
 */
package origins.clubapp.shared.data.kentico.media

import origins.clubapp.shared.data.kentico.models.KenticoGalleryCategoryModel
import origins.clubapp.shared.domain.models.media.gallery.GalleryAlbumInfoEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryCategoryEntity

class GalleryCategoryMapper {
    /**
     * A category without a code name maps to null, and so does a latest album without an id.
     */
    fun mapFrom(model: KenticoGalleryCategoryModel): GalleryCategoryEntity? {
        // An empty codename counts as missing, so a category with codename "" maps to null.
        val id = model.codename?.takeIf { it.isNotEmpty() } ?: return null
        return GalleryCategoryEntity(
            id = id,
            name = model.name.orEmpty(),
            imageUrl = model.imageCategoryUrl,
            albumsCount = model.photoGalleriesCount,
            lastAlbum = model.lastPhotoGalleryInfo?.let { album ->
                album.photoGalleryId?.takeIf { it.isNotEmpty() }?.let { albumId ->
                    GalleryAlbumInfoEntity(
                        id = albumId,
                        title = album.title.orEmpty(),
                        photosCount = album.photosCount,
                        thumbnailUrl = album.mainImageThumbnail?.url,
                    )
                }
            },
        )
    }
}
