/*
 * Holds one match's live feed for kotlinx.serialization; every section is nullable and stays null
 * when its key is absent.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LiveData {
    var matchDetails: MatchDetails? = null
        /**
         * Setters are private, so outside code can read but not reassign these sections.
         */
        private set

    /**
     * The input keys are singular ("lineUp", "goal", "card") though each holds a list.
     */
    @SerialName("lineUp")
    var lineUps: List<TeamLineUp>? = null
        private set

    @SerialName("goal")
    var goals: List<Goal>? = null
        private set

    @SerialName("card")
    var cards: List<Card>? = null
        private set

    var substitute: List<Substitute>? = null
        private set

    var penaltyShot: List<PenaltyShot>? = null
        private set
}
