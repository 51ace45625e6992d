/*
 * Deserializable match that overrides AbstractMatch's members; its timeline is read from the
 * "period" key as a list of AmFootPeriod.
 */
package com.galvimex.perform.amfoot

import com.galvimex.perform.AbstractMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let any of the three keys be missing from the input.
 */
@Serializable
class AmFootMatch(
    override var matchInfo: MatchInfo? = null,
    override val liveData: LiveData? = null,
    @SerialName("period")
    override val timeline: List<AmFootPeriod?>? = null
) : AbstractMatch()
