/*
 * Models one timed match event decoded from serialized data, sorting its type code into goal or
 * card and exposing the name of the person involved.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
public class MatchEvent {
    public var contestantId: String? = null
        private set
    public var timeMin: Int = 0
        private set
    public var type: String? = null
        private set
    private var scorerName: String? = null
    private var playerName: String? = null

    /**
     * Picks scorerName for goals and playerName for cards, so type "YC" yields playerName while an
     * unknown or null type yields null.
     */
    public val name: String?
        get() {
            return when {
                isGoalEvent -> scorerName
                isCardEvent -> playerName
                else -> null
            }
        }

    /**
     * Own goals and penalty goals also count as goals.
     */
    public val isGoalEvent: Boolean get() = type == TYPE_GOAL || type == TYPE_OWN_GOAL || type == TYPE_PENALTY_GOAL
    public val isCardEvent: Boolean get() = type == TYPE_YELLOW_CARD || type == TYPE_RED_CARD || type == TYPE_SECOND_YELLOW_CARD

    public companion object {
        public const val TYPE_GOAL: String = "G"
        public const val TYPE_OWN_GOAL: String = "OG"
        public const val TYPE_PENALTY_GOAL: String = "PG"

        public const val TYPE_YELLOW_CARD: String = "YC"
        public const val TYPE_RED_CARD: String = "RC"
        public const val TYPE_SECOND_YELLOW_CARD: String = "Y2C"
    }
}
