/*
 * Builds the home screen header from a list of content codenames. Each codename is looked up in
 * the model's modular content, and the item's system type picks how its elements are decoded with
 * the model's Json: as match info or as media. Media is further split into gallery, video or
 * article entities. Sponsor conversion is handed to SponsorMapper with the same model.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.json.decodeFromJsonElement
import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.domain.models.home.HeaderMatchInfoEntity
import origins.clubapp.shared.domain.models.home.HeaderMediaEntity
import origins.clubapp.shared.domain.models.home.HomeHeaderInfo

class HeaderInfoMapper(
    private val sponsorMapper: SponsorMapper,
) {

    fun mapFrom(
        model: ConfigModel,
        item: KenticoValueModel<List<String>>?
    ): HomeHeaderInfo? {
        // mapNotNull drops any item with an unknown type and any media slide whose type codename
        // is unrecognised. A null item or value becomes an empty list.
        val headerInfo = item?.value?.mapNotNull {
            when (model.modularContent?.get(it)?.system?.type) {
                "hero_slide_match_info" -> {
                    // Missing elements fail inside the try and fall back to null
                    val matchInfo = try {
                        model.json.decodeFromJsonElement<HomeHeroMatchInfoElement>(
                            model.modularContent?.get(it)?.elements!!
                        )
                    } catch (_: Exception) {
                        null
                    }
                    // The match slide is still emitted when decoding failed, with a null image and
                    // a sponsor mapped from null.
                    HeaderMatchInfoEntity(
                        imageUrl = matchInfo?.images?.value?.firstOrNull()?.url,
                        sponsor = sponsorMapper.mapSponsor(model, matchInfo?.sponsor),
                    )
                }

                "hero_slide_media" -> {
                    // Unlike match info, a failed decode here leaves mediaElement null, so the
                    // inner when falls to else and the slide is dropped.
                    val mediaElement = try {
                        model.json.decodeFromJsonElement<HomeMediaElement>(
                            model.modularContent?.get(it)?.elements!!
                        )
                    } catch (_: Exception) {
                        null
                    }
                    // Only the first type codename counts: ["video", "article"] yields a Video.
                    when (mediaElement?.type?.value?.firstOrNull()?.codename) {
                        "photo_gallery" -> {
                            mapMediaGalleryElement(model, mediaElement)
                        }
                        "video" -> {
                            mapMediaVideoElement(model, mediaElement)
                        }
                        "article" -> {
                            mapMediaArticleElement(model, mediaElement)
                        }
                        else -> null
                    }
                }
                else -> null
            }
        } ?: listOf()

        // An empty result returns null rather than a HomeHeaderInfo with no slides.
        return if (headerInfo.isNotEmpty()) {
            HomeHeaderInfo(headerInfo)
        } else {
            null
        }
    }

    private fun mapMediaArticleElement(
        model: ConfigModel,
        mediaElement: HomeMediaElement
    ): HeaderMediaEntity {
        return HeaderMediaEntity.Article(
            articleId = mediaElement.id?.value,
            sponsor = sponsorMapper.mapSponsor(model, mediaElement.sponsor)
        )
    }

    private fun mapMediaVideoElement(
        model: ConfigModel,
        mediaElement: HomeMediaElement
    ): HeaderMediaEntity {
        // Video is the only media kind that also fills a thumbnail and title, defaulting each to
        // an empty string when absent.
        return HeaderMediaEntity.Video(
            videoId = mediaElement.id?.value,
            sponsor = sponsorMapper.mapSponsor(model, mediaElement.sponsor),
            thumbnail = mediaElement.picture?.value?.firstOrNull()?.url ?: "",
            title = mediaElement.text?.value ?: ""
        )
    }

    private fun mapMediaGalleryElement(
        model: ConfigModel,
        mediaElement: HomeMediaElement
    ): HeaderMediaEntity {
        return HeaderMediaEntity.Gallery(
            galleryId = mediaElement.id?.value,
            sponsor = sponsorMapper.mapSponsor(model, mediaElement.sponsor)
        )
    }

}
