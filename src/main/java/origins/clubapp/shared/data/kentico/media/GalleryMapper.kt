/*
 * Converts serialized gallery responses into domain galleries. The list-level mapFrom maps each
 * element with the per-element mapFrom and carries the cursor's after token along. The per-element
 * mapFrom hands photos to ImageMapper and parses createdAt with one shared pattern format.
 */
package origins.clubapp.shared.data.kentico.media

import korlibs.time.DateTime
import korlibs.time.PatternDateFormat
import origins.clubapp.shared.domain.models.media.gallery.GalleriesResponse
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale

class GalleryMapper(
    private val imageMapper: ImageMapper,
    private val localeManager: LocaleManager
) {

    /**
     * Built once when the mapper is created, so it keeps the locale that getKlockLocale returned
     * at that moment.
     */
    private val dateFormat = PatternDateFormat("yyyy-MM-ddTHH:mm:ssZ", localeManager.getKlockLocale())

    /**
     * A null response or null items give an empty list, and a null cursor gives a null
     * cursorAfter.
     */
    fun mapFrom(response: NewsListResponse<GalleryElement>?) = GalleriesResponse(
        items = response?.items?.map { mapFrom(it) } ?: listOf(),
        cursorAfter = response?.cursor?.after
    )

    fun mapFrom(model: GalleryElement): GalleryEntity {
        // Takes the first non-null name among the values of the first taxonomy whose group is
        // photo_galleries_categories, and gives null if either is missing.
        val category = model.taxonomies
            ?.find { it.group == "photo_galleries_categories" }
            ?.values
            ?.find { it.name != null }
            ?.name
        // Missing text becomes an empty string, fractional seconds are dropped, an absent or
        // unparsable createdAt gives date 0,
        // and photos the image mapper maps to null are dropped.
        return GalleryEntity(
            id = model.metadata?.id ?: "",
            date = dateFormat.tryParse(model.metadata?.createdAt?.replace(FRACTION, "") ?: "")?.utc?.unixMillisLong ?: 0,
            title = model.title ?: "",
            thumbnailUrl = model.images?.thumbnail?.url,
            description = model.subtitle ?: "",
            photosCount = model.photoCount,
            photos = model.photos?.mapNotNull { imageMapper.mapFrom(it) } ?: listOf(),
            categoryName = category
        )
    }

    private companion object {
        /**
         * Strips every dot-and-digits run, so "12:30:45.123Z" becomes "12:30:45Z" before parsing.
         */
        val FRACTION = Regex("\\.\\d+")
    }
}
