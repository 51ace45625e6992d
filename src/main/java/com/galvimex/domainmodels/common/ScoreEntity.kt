/*
 * Home and away goals of a match, Serializable so it can be stored whole.
 */
package com.galvimex.domainmodels.common

import java.io.Serializable

data class ScoreEntity(
    val homeScore: Int,
    val awayScore: Int
) : Serializable
