/*
 * Serializable holder for a title and content pair, each an optional wrapped string.
 */
package origins.clubapp.shared.data.kentico.profile

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class ProfileTCModel {
    val title: KenticoValueModel<String>? = null
    val content: KenticoValueModel<String>? = null
}
