/*
 * Serializable record of one player's identity, formation place, position and match statistics for
 * a single match.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

/**
 * Only playerId is required among identity fields, while every counter is a non-null Int and
 * playerImageUrl defaults to null.
 */
data class SoccerMatchPlayerEntity(
    val playerId: String,
    val shirt: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val knownName: String?,
    val formationPlace: Int,
    val position: PlayerPosition?,
    val goals: Int,
    val ownGoals: Int,
    val assist: Int,
    val minutesPlayed: Int,
    val yellowCards: Int,
    val redCards: Int,
    val playerImageUrl: String? = null
) : Serializable
