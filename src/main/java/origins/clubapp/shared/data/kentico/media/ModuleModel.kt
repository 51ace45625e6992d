/*
 * Serializable module holding a code name and an HTML string, each left null when absent from the
 * input.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class ModuleModel {
    val codeName: String? = null
    val html: String? = null
}
