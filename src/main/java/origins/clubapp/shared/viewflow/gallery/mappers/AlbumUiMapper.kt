/*
 * Turns an album into a list item: a styled title, the thumbnail URL, and an info line built from
 * localized strings.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import com.dornemex.resources.entity.toStringKMM
import korlibs.time.DateTime
import korlibs.time.PatternDateFormat
import korlibs.time.format
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.gallery.models.AlbumUi

class AlbumUiMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val localeManager: LocaleManager,
) {
    /**
     * The info is the photo count, with the date when the album has one.
     */
    fun mapFrom(album: GalleryEntity): AlbumUi {
        // The count is passed to the string resources as text; for example, 12 photos becomes
        // "12".
        val count = album.photosCount.toString().toStringKMM()
        // This is null for a date of zero or below, which selects the count-only string. Otherwise
        // the date is formatted in the app's locale as two-digit day, full month name and
        // four-digit year.
        val date = album.date.takeIf { it > 0 }
            ?.let { DateTime(it).format(PatternDateFormat("dd MMMM yyyy", localeManager.getKlockLocale())) }
        return AlbumUi(
            id = album.id,
            title = LabelClubApp(album.title, textStyleProvider.homeGalleryTitle),
            info = LabelClubApp(
                date?.let { stringResProvider.getGalleryAlbumPhotoCountDate(count, it.toStringKMM()) }
                    ?: stringResProvider.getGalleryAlbumPhotoCount(count)
            ),
            imageUrl = album.thumbnailUrl,
        )
    }
}
