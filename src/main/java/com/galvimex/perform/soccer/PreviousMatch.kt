/*
 * Feed record of an earlier meeting of two teams. The setters are private, so only deserialization
 * fills the fields.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * One earlier meeting of the two teams.
 */
@Serializable
class PreviousMatch {
    var id: String? = null
        private set
    var date: String? = null
        private set
    var competitionName: String? = null
        private set
    var homeContestantId: String? = null
        private set
    var awayContestantId: String? = null
        private set
    var homeContestantName: String? = null
        private set
    var awayContestantName: String? = null
        private set
    /**
     * Both scores default to 0 when the feed omits them.
     */
    val homeScore: Int = 0
    val awayScore: Int = 0
}
