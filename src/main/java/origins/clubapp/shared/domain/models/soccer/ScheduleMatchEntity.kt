/*
 * Wraps a SoccerMatchEntity with an isLineUps flag and exposes the match's fields through
 * delegating getters, plus status checks.
 */
package origins.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity

data class ScheduleMatchEntity(
    val match: SoccerMatchEntity,
    val isLineUps: Boolean
) {
    /**
     * Each getter reads match on every access, so it tracks the wrapped instance and stores no
     * copy.
     */
    val matchId get() = match.matchId
    val homeTeam get() = match.homeTeam
    val awayTeam get() = match.awayTeam
    val dateInMillis get() = match.dateInMillis
    val isTba get() = match.isTba
    val matchStatus get() = match.matchStatus

    val matchInfo get() = match.matchInfo
    val matchTime get() = match.matchTime
    val liveData get() = match.liveData

    val isLive get() = match.matchStatus == MatchStatusEntity.LIVE
    /**
     * A FINISHED or AWARDED status makes isFinished true, and then isLive is false.
     */
    val isFinished get() = match.matchStatus == MatchStatusEntity.FINISHED || match.matchStatus == MatchStatusEntity.AWARDED
    val isPreMatch get() = match.matchStatus == MatchStatusEntity.PRE_MATCH
}
