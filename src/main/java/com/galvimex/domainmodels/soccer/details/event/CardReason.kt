/*
 * Lists why a card was shown, with UNKNOWN for an unrecorded cause.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class CardReason {

    UNKNOWN,
    FOUL
}
