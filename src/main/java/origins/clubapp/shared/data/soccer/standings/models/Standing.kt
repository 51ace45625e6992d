/*
 * A team's row in a serializable standings table whose setters are private, so values come from
 * decoding; rows compare and hash by id alone.
 */
package origins.clubapp.shared.data.soccer.standings.models

import kotlinx.serialization.Serializable

@Serializable
class Standing {
    /**
     * The only field read by equals and hashCode, so two rows with null ids are equal and both
     * hash to 0.
     */
    var id: String? = null
        private set
    var codeName: String? = null
        private set
    var shortName: String? = null
        private set
    var fullName: String? = null
        private set
    var pictureUrl: String? = null
        private set
    val position: Int = 0
    var evolution: Int? = null
        private set
    var points: Int = 0
        private set
    var totalMatchPlayed: Int = 0
        private set
    var totalMatchWin: Int = 0
        private set
    val totalMatchDraw: Int? = 0
    val totalMatchLost: Int? = 0
    val goalsFor: Int? = 0
    val goalsAgainst: Int? = 0
    /**
     * Held as text and never computed here from goalsFor and goalsAgainst.
     */
    var goalsDiff: String? = null
        private set
    val totalYellowCard: Int? = 0
    val totalRedCard: Int? = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Standing)
            return false

        // Equality is based on the identifier only
        return this.id == other.id
    }

    /**
     * The hash follows the identifier only, so it agrees with equals.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0
}
