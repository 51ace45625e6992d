/*
 * Distinguishes a plain yellow, a second yellow and a straight red card.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class CardType {

    YELLOW, SECOND_YELLOW, STRAIGHT_RED
}
