/*
 * Builds the ordered list of home screen sections from a content configuration model. mapFrom
 * reads a list of identifiers stored under a given element key and looks each one up in the
 * model's modular content. It branches on that entry's system type, decodes the entry's elements
 * into a typed model and wraps the result in the matching HomeItemInfo. Hero, competition and
 * sponsor data are handed to the injected mappers. The three media section types share
 * mapMediaItem, which falls back to latestCategory.
 */
package origins.clubapp.shared.data.kentico.home

import origins.clubapp.shared.data.config.CompetitionMapper
import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.data.kentico.config.safeDecodeFromJsonElement
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.data.kentico.sport.KenticoCompetition
import origins.clubapp.shared.domain.models.config.CategoryEntity
import origins.clubapp.shared.domain.models.home.AdsCarouselInfo
import origins.clubapp.shared.domain.models.home.AdsInfo
import origins.clubapp.shared.domain.models.home.GalleryInfo
import origins.clubapp.shared.domain.models.home.HomeItemInfo
import origins.clubapp.shared.domain.models.home.HomeMediaEntity
import origins.clubapp.shared.domain.models.home.MotmInfo
import origins.clubapp.shared.domain.models.home.NewsInfo
import origins.clubapp.shared.domain.models.home.PredictorInfo
import origins.clubapp.shared.domain.models.home.QualifioInfo
import origins.clubapp.shared.domain.models.home.ResultsInfo
import origins.clubapp.shared.domain.models.home.StandingsInfo
import origins.clubapp.shared.domain.models.home.StoriesInfo
import origins.clubapp.shared.domain.models.home.TriviaInfo
import origins.clubapp.shared.domain.models.home.VideosInfo

/**
 * Holds no mutable state, so one instance can map any number of models; latestCategory is used
 * only as the media category fallback.
 */
class HomeStructureMapper(
    private val headerInfoMapper: HeaderInfoMapper,
    private val competitionMapper: CompetitionMapper,
    private val latestCategory: CategoryEntity,
    private val sponsorMapper: SponsorMapper,
) {
    /**
     * The key selects which element of model.item lists the sections, so different keys can yield
     * different section orders from the same model.
     */
    fun mapFrom(model: ConfigModel, key: String): List<HomeItemInfo> {
        // A missing key or an undecodable value gives an empty identifier list, and the method
        // then returns an empty list.
        val identifiers: List<String> = model.json.safeDecodeFromJsonElement<KenticoValueModel<List<String>>>(model.item?.elements?.get(key))?.value.orEmpty()
        // Output order follows the identifier order, and mapNotNull drops any entry whose type is
        // unknown or whose decode gives null. For standings, only the first competition identifier
        // is followed, or an empty string when there is none, and the section is dropped when
        // competitionMapper returns null.
        return identifiers.mapNotNull { identifier ->
            when (model.modularContent?.get(identifier)?.system?.type) {
                "hero_content" -> model.json.safeDecodeFromJsonElement<HomeHeroModel>(model.modularContent?.get(identifier)?.elements).let {
                    // This branch uses let rather than ?.let, so a null decode still reaches
                    // headerInfoMapper, which decides whether a section results.
                    headerInfoMapper.mapFrom(model, it?.heroContent)
                }
                "home_articles" -> model.json.safeDecodeFromJsonElement<HomeNewsElement>(model.modularContent?.get(identifier)?.elements)?.let {
                    // If the first category codename is missing or empty, latestCategory.id is
                    // used. For example, empty articlesCategories gives a HomeMediaEntity that
                    // carries latestCategory.id.
                    NewsInfo(mapMediaItem(it.sectionName, it.articlesCategories))
                }
                "home_photo_galleries" -> model.json.safeDecodeFromJsonElement<HomeGalleriesElement>(model.modularContent?.get(identifier)?.elements)?.let {
                    GalleryInfo(mapMediaItem(it.sectionName, it.galleriesCategories))
                }
                "home_videos" -> model.json.safeDecodeFromJsonElement<HomeVideosElement>(model.modularContent?.get(identifier)?.elements)?.let {
                    VideosInfo(mapMediaItem(it.sectionName, it.videosCategories))
                }
                "home_ad_bigbox" -> model.json.safeDecodeFromJsonElement<HomeAdsElement>(model.modularContent?.get(identifier)?.elements)?.let {
                    // Only the first image is used, and the url stays null when absent.
                    AdsInfo(it.images?.value?.firstOrNull()?.url, it.url?.value)
                }
                "home_predictor" -> model.json.safeDecodeFromJsonElement<HomePredictorElement>(model.modularContent?.get(identifier)?.elements)?.let {
                    // Only the first mapped sponsor is kept, so an empty sponsor list gives a null
                    // sponsor.
                    PredictorInfo(it.backgroundImage?.value?.firstOrNull()?.url, sponsorMapper.mapSponsor(model, it.sponsor).firstOrNull())
                }
                "home_motm" -> model.json.safeDecodeFromJsonElement<HomeMotmElement>(model.modularContent?.get(identifier)?.elements)?.let {
                    MotmInfo(it.backgroundImage?.value?.firstOrNull()?.url, sponsorMapper.mapSponsor(model, it.sponsor).firstOrNull())
                }
                "home_trivia" -> model.json.safeDecodeFromJsonElement<HomeTriviaElement>(model.modularContent?.get(identifier)?.elements)?.let {
                    // A missing title becomes an empty string, while a missing image stays null.
                    TriviaInfo(it.backgroundImage?.value?.firstOrNull()?.url, it.title?.value.orEmpty())
                }
                "home_stories" -> StoriesInfo
                "home_matchbox" -> ResultsInfo
                "home_qualifio_games" -> {
                    model.json.safeDecodeFromJsonElement<HomeQualifioElement>(model.modularContent?.get(identifier)?.elements)?.let {
                        // The id comes from the entry's system data rather than its elements, and
                        // it is empty when that data is missing.
                        QualifioInfo(
                            model.modularContent?.get(identifier)?.system?.id.orEmpty(),
                            it.title?.value,
                            it.name?.value,
                            it.image?.value?.firstOrNull()?.url,
                            it.url?.value,
                            it.isLoginRequired?.value?.firstOrNull()?.codename != null,
                        )
                    }
                }
                "home_ad_carousel" -> {
                    // The carousel and each ad it lists are decoded separately, with every ad
                    // looked up by its own identifier.
                    model.json.safeDecodeFromJsonElement<HomeAdsCarouselElement>(model.modularContent?.get(identifier)?.elements)?.let { carousel ->
                        carousel.adsList?.value?.map {
                            // An ad that fails to decode is not dropped. It becomes an AdsInfo
                            // whose fields are both null.
                            val element = model.json.safeDecodeFromJsonElement<HomeAdsElement>(model.modularContent?.get(it)?.elements)

                            AdsInfo(element?.images?.value?.firstOrNull()?.url, element?.url?.value)
                        }?.takeIf { it.isNotEmpty() }?.let {
                            // This runs only when the ad list is non-empty, so a carousel with no
                            // ads produces no section. A missing section name becomes an empty
                            // string.
                            AdsCarouselInfo(carousel.sectionName?.value.orEmpty(), it)
                        }
                    }
                }
                "home_standings" -> model.json.safeDecodeFromJsonElement<HomeStandingsElement>(model.modularContent?.get(identifier)?.elements)
                    .let { it?.competitions?.value?.firstOrNull().orEmpty() }
                    .let { model.json.safeDecodeFromJsonElement<KenticoCompetition?>(model.modularContent?.get(it)?.elements) }
                    .let { competitionMapper.mapCompetition(it) }
                    ?.let { StandingsInfo(it) }

                else -> null
            }
        }
    }

    // Falls back to the latest category when no category codename is set
    private fun mapMediaItem(sectionName: KenticoValueModel<String>?, categories: KenticoValueModel<List<KenticoCodenameModel>>?) =
        HomeMediaEntity(sectionName?.value.orEmpty(), (categories?.value?.firstOrNull()?.codename?.takeIf { it.isNotEmpty() } ?: latestCategory.id).orEmpty())

}
