/*
 * Maps a gallery entity to the home album card, keeping its id, upper-casing the title under the
 * gallery title style and using an empty string when there is no thumbnail URL.
 */
package origins.clubapp.shared.viewflow.home.mapper

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeAlbumUi

class HomeGalleriesMapper(
  private val textStyleProvider: TextStyleResourceProvider,
) {
  fun mapGallery(galleryEntity: GalleryEntity) = HomeAlbumUi(
    id = galleryEntity.id,
    title = LabelClubApp(
      text = galleryEntity.title.uppercase(),
      style = textStyleProvider.homeGalleryTitle
    ),
    imageUrl = galleryEntity.thumbnailUrl.orEmpty()
  )
}
