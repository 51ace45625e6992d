/*
 * Serializable model that maps forename, surname, email, password and confirmation copies of email
 * and password to capitalized wire keys; every field is nullable and defaults to null when absent.
 */
package origins.clubapp.shared.sportalliance.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiteUserRequestModelPOST (

  @SerialName("Forename")
  val forename: String? = null,

  @SerialName("Surname")
  val surname: String? = null,

  @SerialName("Email")
  val email: String? = null,

  @SerialName("ConfirmEmail")
  val confirmEmail: String? = null,

  @SerialName("Password")
  val password: String? = null,

  @SerialName("ConfirmPassword")
  val confirmPassword: String? = null

)
