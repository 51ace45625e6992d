/*
 * Serializable period holding an optional id and its list of basketball messages.
 */
package com.galvimex.perform.basketball

import kotlinx.serialization.Serializable

@Serializable
class BasketballPeriod(

    var id: String? = null,

    var message: List<BasketballMessage>? = null
)
