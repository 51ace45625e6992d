/*
 * Holds one card event as a serializable value whose equals and hashCode ignore the nullable
 * reason. Two cards that differ only in reason therefore compare equal and collapse into one entry
 * in sets or map keys.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventCardEntity(
    val id: String,
    val playerId: String?,
    val teamId: String?,
    val eventTime: SoccerEventTimeEntity,
    val type: CardType,
    val reason: CardReason?
) : Serializable {

    // reason is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoccerEventCardEntity) return false
        return id == other.id &&
                playerId == other.playerId &&
                teamId == other.teamId &&
                eventTime == other.eventTime &&
                type == other.type
    }

    /**
     * Combines the same five fields that equals compares, using the usual multiply-by-31 chain, so
     * equal cards always hash alike; null player or team ids contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (playerId?.hashCode() ?: 0)
        result = 31 * result + (teamId?.hashCode() ?: 0)
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
