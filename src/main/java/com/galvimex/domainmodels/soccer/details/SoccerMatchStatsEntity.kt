package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

/**
 * Team statistics of a match, home and away. A statistic the source does not give is null.
 */
data class SoccerMatchStatsEntity(
    val attemptOnGoal: SoccerMatchStatsIntValueEntity?,
    val possessionPct: SoccerMatchStatsFloatValueEntity?,
    val wonCorners: SoccerMatchStatsIntValueEntity?,
    val foulsCommits: SoccerMatchStatsIntValueEntity?,
    val offsides: SoccerMatchStatsIntValueEntity?,
    val yellowCards: SoccerMatchStatsIntValueEntity?,
    val redCards: SoccerMatchStatsIntValueEntity?,
    val totalPass: SoccerMatchStatsIntValueEntity?,
    val passAccuracy: SoccerMatchStatsIntValueEntity?,
    val passAccuracyPct: SoccerMatchStatsFloatValueEntity?,
    val duelsWon: SoccerMatchStatsIntValueEntity?,
    val interception: SoccerMatchStatsIntValueEntity?,
    val attemptOnBlockedGoal: SoccerMatchStatsIntValueEntity?,
    val attemptsOffTarget: SoccerMatchStatsIntValueEntity?,
    val totalCrosses: SoccerMatchStatsIntValueEntity?,
    val accurateCrosses: SoccerMatchStatsIntValueEntity?,
    val totalTackles: SoccerMatchStatsIntValueEntity?,
    val wonTackles: SoccerMatchStatsIntValueEntity?,
    val totalClearance: SoccerMatchStatsIntValueEntity?,
    val totalAttempts: SoccerMatchStatsIntValueEntity?,
    val attemptInsideOfBox: SoccerMatchStatsIntValueEntity?,
    val attemptOutsideOfBox: SoccerMatchStatsIntValueEntity?,
    val fouls: SoccerMatchStatsIntValueEntity?
) : Serializable
