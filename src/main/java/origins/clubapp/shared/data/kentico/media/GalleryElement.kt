/*
 * Serializable gallery payload that GalleryMapper turns into a GalleryEntity; every field has a
 * default, so absent keys fall back to it.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * photoCount is read from the photosCount key and stays 0 when absent.
 */
@Serializable
class GalleryElement(
    val metadata: MetadataModel? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val images: ImagesModel? = null,
    val taxonomies: List<TaxonomiesModel>? = null,
    val photos: List<ImageModel>? = null,
    @SerialName("photosCount")
    val photoCount: Int = 0,
)
