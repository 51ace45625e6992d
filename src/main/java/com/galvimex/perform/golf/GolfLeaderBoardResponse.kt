/*
 * Serializable wrapper with one leaderBoard property, a LeaderBoard that may be null.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class GolfLeaderBoardResponse(val leaderBoard: LeaderBoard?)
