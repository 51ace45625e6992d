/*
 * Holds one golf tournament's data as a kotlinx-serializable class, nesting tour, competition,
 * calendar, rounds and people objects plus venues reused from the soccer package.
 */
package com.galvimex.perform.golf

import com.galvimex.perform.soccer.Venue
import kotlinx.serialization.Serializable

/**
 * Every property accepts null; prize money is numeric while dates, flags such as active and
 * timestamps stay plain strings with no parsing.
 */
@Serializable
class Tournament(
    val id: String?,
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val format: String?,
    val active: String?,
    val prizeMoney: Int?,
    val prizeCurrency: String?,
    val winAfterPlayoff: String?,
    val lastUpdated: String?,
    val winningPeopleId: String?,
    val winningPeople: String?,
    val tour: Tour?,
    val competition: Competition?,
    val tourCalendar: TourCalendar?,
    val rounds: Rounds?,
    val people: People?,
    val venue: List<Venue>?
)
