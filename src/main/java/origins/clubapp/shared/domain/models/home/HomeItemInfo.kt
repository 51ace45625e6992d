/*
 * Models the blocks a home sequence can hold as sealed HomeItemInfo subtypes, so a when over them
 * must cover each one. HomeMediaEntity and SponsorInfo are building blocks, not blocks themselves.
 */
package origins.clubapp.shared.domain.models.home

import origins.clubapp.shared.domain.models.config.CompetitionEntity

/**
 * One block of a home sequence, as the config describes it.
 */
sealed interface HomeItemInfo

/**
 * Not a HomeItemInfo itself. The news, gallery and video blocks each wrap one, naming a title and
 * a content category.
 */
data class HomeMediaEntity(
    val title: String,
    val categoryId: String,
)

data class SponsorInfo(
    val image: String?,
    val url: String?,
)

/**
 * matchInfo scans items on every read and returns the first match slide. Later match slides are
 * ignored, and a list with none gives null.
 */
data class HomeHeaderInfo(val items: List<HomeHeaderItemEntity>) : HomeItemInfo {
    /**
     * The match slide of the hero, if the config gives one.
     */
    val matchInfo: HeaderMatchInfoEntity?
        get() = items.filterIsInstance<HeaderMatchInfoEntity>().firstOrNull()
}

data class NewsInfo(val news: HomeMediaEntity) : HomeItemInfo

data class GalleryInfo(val galleries: HomeMediaEntity) : HomeItemInfo

data class VideosInfo(val videos: HomeMediaEntity) : HomeItemInfo

data class AdsInfo(val image: String?, val url: String?) : HomeItemInfo

/**
 * Several ad entries grouped under one title.
 */
data class AdsCarouselInfo(val title: String, val items: List<AdsInfo>) : HomeItemInfo

data class PredictorInfo(val backgroundImage: String?, val sponsor: SponsorInfo?) : HomeItemInfo

data class MotmInfo(val backgroundImage: String?, val sponsor: SponsorInfo?) : HomeItemInfo

data class TriviaInfo(val backgroundImage: String?, val title: String) : HomeItemInfo

data class QualifioInfo(
    val id: String,
    val title: String?,
    val name: String?,
    val image: String?,
    val url: String?,
    val isLoginRequired: Boolean,
) : HomeItemInfo

/**
 * Standings of one configured competition.
 */
data class StandingsInfo(val competition: CompetitionEntity) : HomeItemInfo

/**
 * Objects because these blocks carry no settings of their own.
 */
object StoriesInfo : HomeItemInfo

object ResultsInfo : HomeItemInfo
