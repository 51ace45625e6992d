/*
 * Holds one match record built by kotlinx serialization, with setters kept private so values come
 * only from decoding. Teams may arrive either as a flat contestant list or inside a nested
 * Contestants wrapper, and the home and away lookups check both. Derived getters turn the raw text
 * fields into numbers and fall back to a fixed value instead of throwing. Equality and hashing
 * depend on id alone.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.utils.dateToMillis
import kotlinx.serialization.Serializable

@Serializable
class MatchInfo {

    var id: String? = null
        private set
    var opId: String? = null
        private set
    var date: String? = null
        private set
    var time: String? = null
        private set
    private var lastUpdated: String? = null
    var week: String? = null
        private set
    var description: String? = null
        private set

    var sport: Sport? = null
        private set
    var ruleset: Ruleset? = null
        private set
    var competition: Competition? = null
        private set
    var tournamentCalendar: TournamentCalendar? = null
        private set
    var series: Series? = null
        private set

    var contestant: List<Team>? = null
        private set
    private var contestants: Contestants? = null

    var venue: Venue? = null
        private set
    var stage: Stage? = null
        private set

    /**
     * Both a null week (via !!) and non-numeric text are caught, so "12" gives 12 while "12a" or
     * null gives -1.
     */
    val intWeek: Int
        get() = try {
            week!!.toInt()
        } catch (e: Exception) {
            -1
        }

    // Looks in the flat contestant list first, then in the nested contestants wrapper
    val homeTeam: Team?
        get() {
            val homeCondition: (Team) -> Boolean = { it.isHome }
            return contestant?.firstOrNull(homeCondition)
                   ?: contestants?.contestant?.firstOrNull(homeCondition)
        }

    /**
     * If the flat list exists but holds no away team, firstOrNull yields null and the wrapper is
     * searched too; a team with a null position counts as neither home nor away.
     */
    val awayTeam: Team?
        get() {
            val awayCondition: (Team) -> Boolean = { it.position == TeamPositionType.AWAY }
            return contestant?.firstOrNull(awayCondition)
                   ?: contestants?.contestant?.firstOrNull(awayCondition)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchInfo) return false

        // Two instances whose ids are both null compare equal here, and hashCode matches by giving
        // 0 for a null id.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    @Serializable
    class Contestants {
        var contestant: List<Team>? = null
    }

    @Serializable
    class Stage {
        var id: String? = null
            private set
        var formatId: String? = null
            private set
        var name: String? = null
            private set
        var endDate: String? = null
            private set
        var startDate: String? = null
            private set

        /**
         * Any exception from dateToMillis, including one from a null endDate, yields 0, so callers
         * cannot tell a failed parse from the epoch.
         */
        val endDateInMillis: Long
            get() = try {
                this.endDate.dateToMillis()
            } catch (ex: Exception) {
                0
            }

        val startDateInMillis: Long
            get() = try {
                this.startDate.dateToMillis()
            } catch (ex: Exception) {
                0
            }
    }

    @Serializable
    class Team {
        var id: String? = null
            private set
        var opId: String? = null
            private set
        var name: String? = null
            private set
        var shortName: String? = null
            private set
        var officialName: String? = null
            private set
        var code: String? = null
            private set

        var country: Country? = null
            private set

        var position: TeamPositionType? = null
            private set

        /**
         * A null position gives false.
         */
        val isHome: Boolean
            get() = position == TeamPositionType.HOME
    }
}
