/*
 * Turns one ScheduleMatchEntity into a MatchUI row. The kick-off is converted to local time and
 * formatted once, then reused for the date line and, when no score is shown, for the score slot,
 * while mapStatus supplies the live minute or status text. Ticketing depends on the config: only a
 * pre-match home game of config.teamId with a non-empty landing URL gets the tickets action and
 * URL, and shouldHideScores hides both the main and the penalty score.
 */
package origins.clubapp.shared.viewflow.schedule.mappers

import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.plus
import com.dornemex.resources.entity.toStringKMM
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.utils.hasScore
import korlibs.time.DateFormat
import korlibs.time.DateTime
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.data.utils.bestName
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.schedule.getFormattedTime
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

/**
 * Builds a match row: date and venue, score (or kick-off time), the live minute or the status,
 * and the actions offered (live, match centre, tickets for the club's coming home matches).
 */
class MatchUiMapper(
    private val stringsResourceProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val config: ConfigEntity,
    private val is24Hours: Boolean = true,
    private val shouldHideScores: Boolean = false,
) {
    /**
     * The formats are fixed when the mapper is built, so is24Hours cannot change afterwards.
     */
    private val dateFormat = DateFormat("dd.MM.yyyy")
    /**
     * 12-hour mode gives times such as "07:45 PM", 24-hour mode "19:45".
     */
    private val timeFormat = DateFormat(if (is24Hours) "HH:mm" else "hh:mm a")

    /**
     * With [isDateHidden] (a list that already shows the day) only the time is given.
     */
    fun mapMatch(match: ScheduleMatchEntity, isDateHidden: Boolean = false): MatchUI {
        val local = DateTime(match.dateInMillis).local
        // A to-be-announced kick-off shows the localized to-be-confirmed text instead of a clock
        // time, here and in the score slot.
        val time = if (match.isTba) stringsResourceProvider.getScheduleToBeConfirmed() else timeFormat.format(local).toStringKMM()
        // With the date shown the line is the date, a space, then the time.
        val dateAndTime = if (isDateHidden) time else StringKMM.fromText(dateFormat.format(local) + " ") + time
        val venue = match.matchInfo.venue?.bestName
        val homeName = match.homeTeam.bestName.orEmpty()
        val awayName = match.awayTeam.bestName.orEmpty()
        // All three conditions are needed, so an away match or one no longer pre-match never
        // offers tickets.
        val isTicketed = match.isPreMatch && match.homeTeam.teamId == config.teamId && !config.ticketingLandingUrl.isNullOrEmpty()
        val score = match.matchInfo.score
        val pen = match.matchInfo.pen
        // The date separator is shown only when there is a venue beside the date.
        return MatchUI(
            id = match.matchId,
            isFutureMatch = match.isPreMatch,
            dateInMillis = match.dateInMillis,
            matchTimeAndDate = LabelClubApp(dateAndTime),
            isDateSeparatorVisible = venue != null,
            venue = LabelClubApp(venue, isVisible = venue != null),
            scoreOrTime = LabelClubApp(
                text = if (match.matchStatus.hasScore() && score != null && !shouldHideScores) {
                    "${score.homeScore} - ${score.awayScore}".toStringKMM()
                } else {
                    // Without a score to show (status without score, no score yet, or scores
                    // hidden) the slot repeats the kick-off time; otherwise it reads like "2 - 1".
                    time
                },
                style = textStyleResourceProvider.matchCenterHeaderScore
            ),
            minutesOrStatus = mapStatus(match),
            isAddCalendarVisible = match.isPreMatch && !match.isTba,
            bottomActions = buildList {
                // Actions keep the order LIVE, MATCH_CENTER, TICKETS; MATCH_CENTER appears for
                // finished matches or once line-ups exist.
                if (match.isLive) add(MatchUI.BottomActions.LIVE)
                if (match.isFinished || match.isLineUps) add(MatchUI.BottomActions.MATCH_CENTER)
                if (isTicketed) add(MatchUI.BottomActions.TICKETS)
            },
            buyTicketsUrl = config.ticketingLandingUrl.takeIf { isTicketed },
            homeTeamLogoUrl = match.homeTeam.logoImageUrl,
            awayTeamLogoUrl = match.awayTeam.logoImageUrl,
            penaltyScore = LabelClubApp(
                text = pen?.let {
                    // The penalty text is built whenever pen exists, but the label is hidden while
                    // scores are hidden.
                    stringsResourceProvider.getSchedulePenaltyScoreFormat(
                        it.homeScore.toString().toStringKMM(),
                        it.awayScore.toString().toStringKMM()
                    )
                },
                style = textStyleResourceProvider.matchExtraScoreInfo,
                isVisible = pen != null && !shouldHideScores
            ),
            compName = LabelClubApp(match.matchInfo.competition?.let { it.name ?: it.code }),
            homeTeam = LabelClubApp(homeName),
            awayTeam = LabelClubApp(awayName),
            homeTeamName = homeName.toStringKMM(),
            awayTeamName = awayName.toStringKMM(),
            venueName = venue?.toStringKMM(),
        )
    }

    /**
     * Status line under the score; PRE_MATCH has no text, so the label is hidden.
     */
    private fun mapStatus(match: ScheduleMatchEntity): LabelClubApp {
        val text = when (match.matchStatus) {
            // At the end of the first half the label reads half-time instead of a minute.
            MatchStatusEntity.LIVE -> if (match.matchTime.period == SoccerMatchPeriod.END_OF_FIRST_HALF) {
                stringsResourceProvider.getScheduleHalfTime()
            } else {
                // The apostrophe is stripped before the minute goes into the live string, so
                // "45+2'" becomes "45+2".
                stringsResourceProvider.getScheduleLiveWithMinutes(
                    getFormattedTime(match.matchTime).removeSuffix("'").toStringKMM()
                )
            }
            MatchStatusEntity.FINISHED -> stringsResourceProvider.getMatchcenterStatusFinished()
            MatchStatusEntity.POSTPONED -> stringsResourceProvider.getSchedulePostponed()
            MatchStatusEntity.ABANDONED -> stringsResourceProvider.getScheduleAbandoned()
            MatchStatusEntity.AWARDED -> stringsResourceProvider.getScheduleAwarded()
            MatchStatusEntity.PRE_MATCH -> null
        }
        return LabelClubApp(text, textStyleResourceProvider.matchExtraScoreInfo, isVisible = text != null)
    }
}
