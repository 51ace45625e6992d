/*
 * Holds one gallery category decoded by kotlinx.serialization; private setters mean values come
 * only from decoding, and codename reads the JSON key "codeName".
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KenticoGalleryCategoryModel {
    var name: String? = null
        private set

    @SerialName("codeName")
    var codename: String? = null
        private set

    var imageCategoryUrl: String? = null
        private set

    /**
     * Stays 0 when the key is absent.
     */
    var photoGalleriesCount: Int = 0
        private set

    var lastPhotoGalleryInfo: KenticoGalleryAlbumInfoModel? = null
        private set
}
