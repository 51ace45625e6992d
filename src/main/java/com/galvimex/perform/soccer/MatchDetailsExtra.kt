/*
 * Serializable holder for attendance and match officials; both stay null unless decoded, and
 * outside code cannot set them.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
public class MatchDetailsExtra {
    public var attendance: String? = null
        private set
    public var matchOfficial: List<MatchOfficial>? = null
        private set
}
