/*
 * Deserialized record of one goal: scorer name and id, minute, period, goal type and event id, all
 * nullable and set only by deserialization through private setters.
 */
package origins.clubapp.shared.data.soccer.stats

import com.galvimex.perform.soccer.GoalType
import kotlinx.serialization.Serializable

@Serializable
class Score {
        var name: String? = null
                private set
        var minute: Int? = null
                private set
        var type: GoalType? = null
                private set
        var goalPeriodId: Int? = null
                private set
        var goalOptaEventId: String? = null
                private set
        var goalScorerId: String? = null
                private set
}
