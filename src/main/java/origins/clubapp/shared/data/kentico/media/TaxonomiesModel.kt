/*
 * Serializable taxonomy group name paired with its list of codename entries.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel

@Serializable
class TaxonomiesModel {
    var group: String? = null
        private set
    /**
     * Null when absent from input, which differs from an empty list.
     */
    var values: List<KenticoCodenameModel>? = null
        private set
}
