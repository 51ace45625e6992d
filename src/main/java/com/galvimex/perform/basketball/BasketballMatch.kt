/*
 * Basketball match that fills the AbstractMatch members through constructor overrides and reuses
 * the soccer MatchInfo and LiveData types.
 */
package com.galvimex.perform.basketball

import com.galvimex.perform.AbstractMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timeline property is serialized under the key "messages" rather than its own name.
 */
@Serializable
class BasketballMatch(override var matchInfo: MatchInfo? = null,
                      override val liveData: LiveData? = null,
                      @SerialName("messages")
                      override var timeline: BasketballMessages? = null
) : AbstractMatch()
