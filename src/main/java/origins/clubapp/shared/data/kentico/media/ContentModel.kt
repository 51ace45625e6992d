/*
 * Holds one decoded content entry; absent type, value or modules keys leave those properties null.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class ContentModel (
		val type: String? = null,
		val value: String? = null,
		val modules: List<ModuleModel>? = null
)
