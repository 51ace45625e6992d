package origins.clubapp.shared.data.soccer.commentary

import kotlinx.serialization.Serializable

/**
 * One commentary line. period, minute and second are numbers sent as text; type is the feed's
 * commentary type ("goal", "yellow card", "end 1", …).
 */
@Serializable
class Commentary(
    val id: String? = null,
    val comment: String? = null,
    val period: String? = null,
    val minute: String? = null,
    val second: String? = null,
    val type: String? = null,
    val positionType: PositionType? = null,
)
