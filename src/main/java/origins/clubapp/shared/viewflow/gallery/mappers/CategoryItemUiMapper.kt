/*
 * Turns a category into its list card, taking the picture and subtitle from its latest album when
 * there is one.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import com.dornemex.resources.entity.toStringKMM
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.media.gallery.GalleryCategoryEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.gallery.models.GalleryCategoryUi

class CategoryItemUiMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
) {
    /**
     * The name is upper-cased. imageUrl uses the latest album's thumbnail and falls back to the
     * category image when that is missing. With no latest album, lastAlbumId is null and the title
     * label gets null text and false as its third argument.
     */
    fun mapFrom(category: GalleryCategoryEntity) = GalleryCategoryUi(
        id = category.id,
        name = LabelClubApp(category.name.uppercase(), textStyleProvider.commonSectionTitle),
        albumsCount = LabelClubApp(stringResProvider.getGalleryCategoryAlbumsCount(category.albumsCount.toString().toStringKMM())),
        imageUrl = category.lastAlbum?.thumbnailUrl ?: category.imageUrl,
        lastAlbumId = category.lastAlbum?.id,
        lastAlbumTitle = LabelClubApp(category.lastAlbum?.title, textStyleProvider.homeGalleryTitle, category.lastAlbum != null),
    )
}
