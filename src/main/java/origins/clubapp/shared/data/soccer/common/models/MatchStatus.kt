package origins.clubapp.shared.data.soccer.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * value is the feed's text, also read as a plain string by the versus matches.
 */
@Serializable
enum class MatchStatus(val value: String) {
    @SerialName("Played")
    PLAYED("Played"),

    @SerialName("Fixture")
    FIXTURE("Fixture"),

    @SerialName("Scheduled")
    SCHEDULED("Scheduled"),

    @SerialName("Playing")
    LIVE("Playing"),

    @SerialName("Postponed")
    POSTPONED("Postponed"),

    @SerialName("Awarded")
    AWARDED("Awarded")
}
