/*
 * Match states decoded by SerialName; value holds the same text for use outside serialization.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MatchStatus(val value: String) {
    @SerialName("Played")
    PLAYED("Played"),

    @SerialName("Fixture")
    FIXTURE("Fixture"),

    /**
     * Wire text Playing decodes to LIVE; Played is the separate PLAYED state.
     */
    @SerialName("Playing")
    LIVE("Playing"),

    @SerialName("Postponed")
    POSTPONED("Postponed"),

    @SerialName("Cancelled")
    CANCELLED("Cancelled"),

    @SerialName("Suspended")
    SUSPENDED("Suspended"),

    @SerialName("Awarded")
    AWARDED("Awarded")
}
