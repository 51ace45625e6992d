/*
 * Serializable wrapper for a list of periods, which may be null.
 */
package com.galvimex.perform.basketball

import kotlinx.serialization.Serializable

@Serializable
class BasketballMessages(
    var period: List<BasketballPeriod>? = null
)
