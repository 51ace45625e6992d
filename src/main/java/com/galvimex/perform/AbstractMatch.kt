package com.galvimex.perform

import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo

/**
 * A match of the feed, whatever the sport. Each sport's timeline has its own shape (soccer
 * messages, basketball messages, american football periods).
 */
abstract class AbstractMatch {
    abstract val matchInfo: MatchInfo?
    abstract val liveData: LiveData?
    abstract val timeline: Any?
}
