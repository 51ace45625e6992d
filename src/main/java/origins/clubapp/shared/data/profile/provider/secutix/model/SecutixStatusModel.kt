/*
 * Base serializable response whose status is read from the input's statusCode key and defaults to
 * null.
 */
package origins.clubapp.shared.data.profile.provider.secutix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class SecutixStatusModel {
    @SerialName("statusCode")
    val status: String? = null

    /**
     * Exact, case-sensitive match; null or any other value counts as failure.
     */
    val isSuccess get() = status == "success"
}
