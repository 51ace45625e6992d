/*
 * Holds one team's lineup as decoded from JSON by kotlinx.serialization. Every field is nullable
 * and defaults to null, so keys missing from the payload decode without error. Setters are
 * private, so values are set by deserialization and other code can only read them.
 */
package origins.clubapp.shared.data.soccer.lineup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TeamLineUp {
    @SerialName("id")
    var id: String? = null
        private set

    @SerialName("codeName")
    var codeName: String? = null
        private set

    @SerialName("shortName")
    var shortName: String? = null
        private set

    @SerialName("fullName")
    var fullName: String? = null
        private set

    @SerialName("position")
    var position: PositionType? = null
        private set

    @SerialName("country")
    var country: Country? = null
        private set

    @SerialName("value")
    var value: Int? = null
        private set

    @SerialName("tactic")
    var tactic: String? = null
        private set

    @SerialName("coach")
    var coach: Coach? = null
        private set

    // Starting eleven, sent by the backend under "startup"
    @SerialName("startup")
    var players: List<Player>? = null
        private set

    @SerialName("substitutes")
    var substitutes: List<Player>? = null
        private set

    /**
     * Rank and points are decoded as strings, not numbers, so callers must parse them before doing
     * arithmetic.
     */
    @SerialName("rank")
    var rank: String? = null
        private set

    @SerialName("points")
    var points: String? = null
        private set

    @SerialName("pictureUrl")
    var pictureUrl: String? = null
        private set
}
