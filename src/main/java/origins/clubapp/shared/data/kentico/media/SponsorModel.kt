/*
 * Serializable sponsor record with name, code name, link and theme-specific icons.
 */
package origins.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable

@Serializable
class SponsorModel {
    /**
     * Private setters make fields read-only to callers; absent values stay null.
     */
    var name: String? = null
        private set
    var codeName: String? = null
        private set
    var url: String? = null
        private set
    var darkThemeIcon: ImageModel? = null
        private set
    var lightThemeIcon: ImageModel? = null
        private set
}
