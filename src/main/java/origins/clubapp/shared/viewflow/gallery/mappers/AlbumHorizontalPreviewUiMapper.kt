/*
 * Builds the pager's album model: the title as it is, a formatted date label, and each photo
 * through PhotoUiMapper.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import korlibs.time.DateTime
import korlibs.time.PatternDateFormat
import korlibs.time.format
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.gallery.models.AlbumHorizontalUi

class AlbumHorizontalPreviewUiMapper(
    private val photoUiMapper: PhotoUiMapper,
    private val textStyleProvider: TextStyleResourceProvider,
    private val localeManager: LocaleManager,
) {
    /**
     * A date of zero or below gives null text and false as the label's third argument. A positive
     * date is read by DateTime as Unix milliseconds and printed as two-digit day, full month name
     * in the app's locale, and four-digit year.
     */
    fun mapFrom(album: GalleryEntity) = AlbumHorizontalUi(
        title = album.title,
        date = LabelClubApp(
            album.date.takeIf { it > 0 }
                ?.let { DateTime(it).format(PatternDateFormat("dd MMMM yyyy", localeManager.getKlockLocale())) },
            textStyleProvider.commonToolbarTitle,
            album.date > 0,
        ),
        photos = album.photos.map { photoUiMapper.mapFrom(it) },
    )
}
