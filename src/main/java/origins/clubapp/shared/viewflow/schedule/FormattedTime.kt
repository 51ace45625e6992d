package origins.clubapp.shared.viewflow.schedule

import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity

/**
 * The minute of an event as shown on the match screens: "27'", or "45+2'" in added time.
 */
fun SoccerEventTimeEntity.getFormattedTime(): String = formatMinutes(time, additionalTime ?: 0)

/**
 * The running minute of a live match, in the same form.
 */
fun getFormattedTime(matchTime: SoccerMatchTimeEntity): String =
    formatMinutes(matchTime.mainMinutesValue, matchTime.additionalMinutesValue)

private fun formatMinutes(main: Int, additional: Int): String =
    if (additional > 0) "$main+$additional'" else "$main'"
