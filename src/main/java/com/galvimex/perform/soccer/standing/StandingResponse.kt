/*
 * Models a serializable standings payload: a competition plus stages, whose divisions each carry a
 * ranking list. Both lookups read only the first stage and pick divisions by their type string.
 */
package com.galvimex.perform.soccer.standing

import com.galvimex.perform.soccer.Competition
import kotlinx.serialization.Serializable

@Serializable
class StandingResponse {

    var competition: Competition? = null
        private set
    var stage: List<Stage>? = null
        private set

    /**
     * Returns the ranking of the first division whose type matches, or null when stages, divisions
     * or a match are missing; a null argument matches divisions with a null type.
     */
    fun getStandings(type: String?) = stage?.firstOrNull()?.division?.find { it.type == type }?.ranking

    /**
     * Returns every matching division, so an empty list means no match while null means no stage
     * or division list.
     */
    fun getDivisions(type: String) = stage?.firstOrNull()?.division?.filter { it.type == type }

    @Serializable
    class Stage {
        var division: List<Division>? = null
            private set
        var id: String? = null
            private set
        var formatId: String? = null
            private set
        var name: String? = null
            private set
        val horizontal: Int = 0
        val vertical: Int = 0
        var startDate: String? = null
            private set
        var endDate: String? = null
            private set
    }

    @Serializable
    class Division {
        var type: String? = null
            private set
        var ranking: List<Standing>? = null
            private set
        var groupName: String? = null
            private set
        var groupId: String? = null
            private set

        // Divisions are considered equal when type and group name match
        override fun equals(other: Any?) = if (other is Division) {
            type == other.type && groupName == other.groupName
        } else {
            super.equals(other)
        }

        /**
         * Hashes the same two fields that equals compares, so equal divisions share a hash code.
         */
        override fun hashCode() = 31 * (type?.hashCode() ?: 0) + (groupName?.hashCode() ?: 0)
    }
}
