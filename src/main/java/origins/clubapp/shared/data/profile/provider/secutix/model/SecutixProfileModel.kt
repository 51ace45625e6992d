/*
 * Decoded profile response whose individual contact stays null when its key is absent.
 */
package origins.clubapp.shared.data.profile.provider.secutix.model

import kotlinx.serialization.Serializable

@Serializable
class SecutixProfileModel : SecutixStatusModel() {
    var individualContact: IndividualContact? = null
        private set
}
