/*
 * Serializable response holding a single token, null when the input omits it.
 */
package origins.clubapp.shared.data.profile.provider.secutix.model

import kotlinx.serialization.Serializable

@Serializable
class SecutixTokenModel {
    val token: String? = null
}
