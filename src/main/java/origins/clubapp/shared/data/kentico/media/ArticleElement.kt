/*
 * Describes one article as decoded by kotlinx.serialization into nested models.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys still decode; only articleSponsor reads a
 * differently spelled key, article_sponsor.
 */
@Serializable
class ArticleElement(
		val title: String? = null,
		val codeName : String? = null,
		val subtitle : String? = null,
		val images : ImagesModel? = null,
		val metadata : MetadataModel? = null,
		val taxonomies : List<TaxonomiesModel>? = null,
		val content : List<ContentModel>? = null,
		val sharingUrl: String? = null,
		@SerialName("article_sponsor")
		val articleSponsor: SponsorModel? = null
)
