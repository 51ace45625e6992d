/*
 * Holds one competition record decoded from JSON by kotlinx.serialization, with each JSON key
 * mapped to a nullable property that is wrapped in a Kentico value model and exposed read-only to
 * other code.
 */
package origins.clubapp.shared.data.kentico.sport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoImageModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * The serialization plugin fills backing fields directly, so the private setters don't block
 * decoding; each property has a default, so a missing key leaves it null.
 */
@Serializable
class KenticoCompetition {
    @SerialName("competition_name")
    var competitionName: KenticoValueModel<String>? = null
        private set

    @SerialName("competition_opta_id")
    var competitionOptaId: KenticoValueModel<String>? = null
        private set

    @SerialName("competition_type")
    var competitionType: KenticoValueModel<List<KenticoCodenameModel>>? = null
        private set

    /**
     * Like the type and tags, is_active arrives as a list of codename entries rather than a
     * Boolean, so callers must inspect its entries.
     */
    @SerialName("is_active")
    var isActive: KenticoValueModel<List<KenticoCodenameModel>>? = null
        private set

    @SerialName("season_opta_id")
    var seasonOptaId: KenticoValueModel<String>? = null
        private set

    @SerialName("tags")
    var tags: KenticoValueModel<List<KenticoCodenameModel>>? = null
        private set

    /**
     * Each logo variant holds a list of image models, which may be null or empty.
     */
    @SerialName("logo")
    var logo: KenticoValueModel<List<KenticoImageModel>>? = null
        private set

    @SerialName("logo_white")
    var logoWhite: KenticoValueModel<List<KenticoImageModel>>? = null
        private set

    @SerialName("logo_black")
    var logoBlack: KenticoValueModel<List<KenticoImageModel>>? = null
        private set
}
