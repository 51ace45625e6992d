package com.galvimex.perform

/**
 * A competition of the feed, whatever the sport.
 */
interface AbstractCompetition {
    val id: String?
    val name: String?
}
