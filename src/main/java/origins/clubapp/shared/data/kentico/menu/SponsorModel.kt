/*
 * Holds a deserialized sponsor entry: icon lists for the light and dark themes, read from
 * "icon_light_theme" and "icon_dark_theme", plus a url, each wrapped in KenticoValueModel and null
 * when absent.
 */
package origins.clubapp.shared.data.kentico.menu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class SponsorModel {
    @SerialName("icon_light_theme")
    var lightThemeIcon: KenticoValueModel<List<KenticoImageModel>>? = null
        /**
         * The private setter leaves these values read-only outside the class.
         */
        private set

    @SerialName("icon_dark_theme")
    var darkThemeIcon: KenticoValueModel<List<KenticoImageModel>>? = null
        private set

    var url: KenticoValueModel<String>? = null
        private set
}
