/*
 * Serializable wrapper whose notifications entry holds a list of codename models.
 */
package origins.clubapp.shared.data.kentico.notifications

import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class NotificationsModel {
    var notifications: KenticoValueModel<List<KenticoCodenameModel>>? = null
        /**
         * Private setter keeps outside code from changing it; it stays null when the key is
         * absent.
         */
        private set
}
