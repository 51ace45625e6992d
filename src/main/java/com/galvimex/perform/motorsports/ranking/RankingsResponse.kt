/*
 * Serializable standings payload where only lastUpdated is required; calendar and championship
 * become null when absent.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class RankingsResponse(
    val championshipCalendar: ChampionshipCalendar? = null,
    val lastUpdated: String,
    val championship: Championship? = null
)
