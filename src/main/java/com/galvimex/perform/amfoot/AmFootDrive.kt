/*
 * Deserializable record of one drive; every field, numeric-looking ones included, is a nullable
 * String.
 */
package com.galvimex.perform.amfoot

import kotlinx.serialization.Serializable

/**
 * The message list and each of its entries may be null.
 */
@Serializable
class AmFootDrive(
    val number: String?,
    val yards: String?,
    val time: String?,
    val plays: String?,
    val contestantId: String?,
    val contestantCode: String?,
    val homeScore: String?,
    val awayScore: String?,
    val driveOutcome: String?,
    val scoringDrive: String?,
    val message: List<AmFootMessage?>?
)
