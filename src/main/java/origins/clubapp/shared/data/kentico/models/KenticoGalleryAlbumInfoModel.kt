/*
 * Serializable summary of a gallery album; private setters mean code outside the class can only
 * read its values.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.media.ImageModel

@Serializable
class KenticoGalleryAlbumInfoModel {
    var photoGalleryId: String? = null
        private set

    var title: String? = null
        private set
    /**
     * Stays 0 when the input gives no count.
     */
    var photosCount: Int = 0
        private set

    var mainImageThumbnail: ImageModel? = null
        private set
}
