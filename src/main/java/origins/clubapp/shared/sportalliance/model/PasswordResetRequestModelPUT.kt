/*
 * Serializable request body for a password reset; its two fields are written under the capitalized
 * keys Password and ConfirmPassword rather than their property names.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetRequestModelPUT(
    @SerialName("Password")
    val password: String? = null,
    @SerialName("ConfirmPassword")
    val confirmPassword: String? = null
)
