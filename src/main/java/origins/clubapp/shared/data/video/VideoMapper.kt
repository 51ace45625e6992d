/*
 * Maps the content API's video elements and pages to list entities and detail entities. Both kinds
 * share the same id, title and date handling. videoId tries each YouTube link pattern in turn and
 * falls back to a bare id. date turns the publish time into epoch millis, with 0 meaning unknown.
 */
package origins.clubapp.shared.data.video

import korlibs.time.PatternDateFormat
import origins.clubapp.shared.data.kentico.media.VideoElement
import origins.clubapp.shared.data.kentico.media.VideosListResponse
import origins.clubapp.shared.domain.models.media.video.VideoDetailEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.models.media.video.VideosResponse
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale

/**
 * Maps the content API's videos. The player's id is read from the video URI (a YouTube watch,
 * short or embed link, or a bare id).
 */
class VideoMapper(
    localeManager: LocaleManager
) {
    /**
     * Parses times with a numeric zone in the locale's calendar. Fractional seconds are stripped
     * first because the pattern has no field for them.
     */
    private val dateFormat = PatternDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", localeManager.getKlockLocale())

    /**
     * Maps every item of the page, and a null item list gives an empty list. The cursor's after
     * value is passed through unchanged and may be null.
     */
    fun mapFrom(response: VideosListResponse<VideoElement>) = VideosResponse(
        videos = response.items?.map { mapFrom(it) }.orEmpty(),
        cursor = response.cursor?.after,
    )

    fun mapFrom(model: VideoElement) = VideoEntity(
        id = model.metadata?.id.orEmpty(),
        videoId = videoId(model.videoUri),
        title = model.title.orEmpty(),
        date = date(model),
        thumbnailUrl = model.images?.thumbnails?.let {
            // Takes the first size that has a URL, in the order maxResolution, high, standard,
            // medium, then default. The result is null when none has one.
            it.maxResolution?.url ?: it.high?.url ?: it.standard?.url ?: it.medium?.url ?: it.default?.url
        },
    )

    fun mapDetails(model: VideoElement) = VideoDetailEntity(
        id = model.metadata?.id.orEmpty(),
        videoId = videoId(model.videoUri),
        title = model.title.orEmpty(),
        date = date(model),
        description = model.metadata?.description,
        shareUrl = model.videoUri,
    )

    private fun date(model: VideoElement): Long {
        // publishedAt takes precedence over createdAt. With neither field, or when parsing fails,
        // the date is 0.
        val date = model.metadata?.publishedAt ?: model.metadata?.createdAt ?: return 0
        return dateFormat.tryParse(date.replace(FRACTION, ""))?.utc?.unixMillisLong ?: 0
    }

    private fun videoId(uri: String?): String? {
        if (uri.isNullOrEmpty()) return null
        // The first matching pattern wins. For example, watch?v=abc_1&t=5 gives abc_1, because the
        // id's character class stops at &.
        ID_PATTERNS.forEach { pattern -> pattern.find(uri)?.let { return it.groupValues[1] } }
        // A value without a slash is taken as a bare id. A link that matches no pattern gives
        // null.
        return uri.takeIf { !it.contains('/') }
    }

    private companion object {
        val FRACTION = Regex("\\.\\d+")
        val ID_PATTERNS = listOf(
            Regex("[?&]v=([\\w-]+)"),
            Regex("youtu\\.be/([\\w-]+)"),
            Regex("/embed/([\\w-]+)"),
        )
    }
}
