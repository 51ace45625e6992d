/*
 * Holds one golfer's identity, nationality, overall score, total strokes, position, and strokes
 * and status for each of four rounds as a serializable record.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so any key may carry null, but under default
 * kotlinx.serialization settings a missing key fails decoding.
 */
@Serializable
class PersonPlayer(
        val id: String?,
        val matchName: String?,
        val firstName: String?,
        val lastName: String?,
        val nationalityId: String?,
        val nationality: String?,
        val score: Int?,
        val strokesTotal: Int?,
        val position: Int?,
        val strokesRound1: Int?,
        val statusRound1: String?,
        val strokesRound2: Int?,
        val statusRound2: String?,
        val strokesRound3: Int?,
        val statusRound3: String?,
        val strokesRound4: Int?,
        val statusRound4: String?
) {}
