/*
 * Builds the video screens' UI models from domain entities: category rows, list items and the
 * detail header. Dates are formatted with the current locale.
 */
package origins.clubapp.shared.viewflow.videos.mappers

import com.dornemex.resources.entity.StringKMM
import korlibs.time.DateTime
import korlibs.time.PatternDateFormat
import korlibs.time.format
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.media.video.VideoDetailEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.videos.models.VideoDetailsUi
import origins.clubapp.shared.viewflow.videos.models.VideoItemUi
import origins.clubapp.shared.viewflow.videos.models.VideoUi

/**
 * A row's title comes from the name given, else from VideoCategoryNameMapper, which can give null
 * for an id it does not know.
 */
class VideosUiMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val videoCategoryNameMapper: VideoCategoryNameMapper,
    private val localeManager: LocaleManager,
) {
    /**
     * A getter, so every date formatted uses the locale current at that moment; the pattern gives
     * day, full month name and four-digit year.
     */
    private val dateFormat get() = PatternDateFormat("dd MMMM yyyy", localeManager.getKlockLocale())

    /**
     * Without a [videoCategoryName], the row is titled with the category's own name.
     */
    fun mapVideos(videoCategoryId: String, videoList: List<VideoEntity>, videoCategoryName: StringKMM? = null) = VideoUi(
        categoryId = videoCategoryId,
        title = LabelClubApp(
            videoCategoryName ?: videoCategoryNameMapper.mapFrom(videoCategoryId),
            textStyleProvider.commonSectionTitle,
        ),
        videos = videoList.map { mapForList(it, videoCategoryId) },
    )

    /**
     * categoryId stays null when an item is mapped outside a category row.
     */
    fun mapForList(video: VideoEntity, categoryId: String? = null) = VideoItemUi(
        id = video.id,
        categoryId = categoryId,
        title = LabelClubApp(video.title),
        date = LabelClubApp(date(video.date)),
        imageUrl = video.thumbnailUrl,
    )

    /**
     * The video's duration is not known, so none is shown.
     */
    fun mapDetails(video: VideoDetailEntity, categoryName: String) = VideoDetailsUi(
        id = video.videoId,
        title = LabelClubApp(video.title),
        categoryDate = LabelClubApp(
            listOfNotNull(categoryName.uppercase().takeIf { it.isNotEmpty() }, date(video.date)).joinToString(" • ")
        ),
        duration = null,
        description = video.description,
    )

    /**
     * Millis of zero or less give null, so no date is shown; in mapDetails the null date and an
     * empty category name both drop out of the " • " join, leaving just the other part or an empty
     * label.
     */
    private fun date(millis: Long): String? = millis.takeIf { it > 0 }?.let { DateTime(it).format(dateFormat) }
}
