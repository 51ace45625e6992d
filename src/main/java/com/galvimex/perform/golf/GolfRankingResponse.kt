/*
 * Serializable wrapper holding one non-null Rankings value under the rankings key.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class GolfRankingResponse(val rankings: Rankings)
