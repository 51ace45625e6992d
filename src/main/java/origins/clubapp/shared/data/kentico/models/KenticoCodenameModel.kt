/*
 * Serializable name and codename pair; both are optional and default to null.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable

@Serializable
class KenticoCodenameModel(
    val name: String? = null,
    val codename: String? = null
)
