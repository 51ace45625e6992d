/*
 * Sign-in response: the inherited status plus contact number, unique token and identification,
 * each null when missing from the input.
 */
package origins.clubapp.shared.data.profile.provider.secutix.model

import kotlinx.serialization.Serializable

@Serializable
class SecutixSignInModel : SecutixStatusModel() {
    val contactNumber: String? = null
    val uniqueToken: String? = null
    val identification: String? = null
}
