/*
 * Serializable generic type-name-value holder; absent fields decode to null.
 */
package origins.clubapp.shared.data.kentico.models

import kotlinx.serialization.Serializable

@Serializable
class KenticoValueModel<T>(
    val type: String? = null,
    val name: String? = null,
    val value: T? = null
)
