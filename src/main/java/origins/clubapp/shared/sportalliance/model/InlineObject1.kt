/*
 * Serializable body with forename, surname, email and password, plus confirmation copies of email
 * and password, under capitalized JSON keys.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires all six keys.
 */
@Serializable
data class InlineObject1 (
    @SerialName(value = "Forename")
    val forename: String,

    @SerialName(value = "Surname")
    val surname: String,

    @SerialName(value = "Email")
    val email: String,

    @SerialName(value = "ConfirmEmail")
    val confirmEmail: String,

    @SerialName(value = "Password")
    val password: String,

    @SerialName(value = "ConfirmPassword")
    val confirmPassword: String

)
