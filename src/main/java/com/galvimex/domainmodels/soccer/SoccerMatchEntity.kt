package com.galvimex.domainmodels.soccer

import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import java.io.Serializable

/**
 * isTba: the kick-off time is not fixed yet, only the day. liveData is null when the source has no
 * match details.
 */
data class SoccerMatchEntity(
    val matchId: String,
    val homeTeam: SoccerTeamEntity,
    val awayTeam: SoccerTeamEntity,
    val dateInMillis: Long,
    val isTba: Boolean,
    val matchStatus: MatchStatusEntity,
    val matchInfo: SoccerMatchInfoEntity,
    val matchTime: SoccerMatchTimeEntity,
    val liveData: SoccerMatchLiveDataEntity?
) : Serializable
