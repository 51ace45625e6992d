/*
 * Turns a SoccerMatchEntity into the HeaderStatsUISoccer model for the match-center header:
 * scores, logos, team names, a status label, a round label, goals per team, the penalty shootout
 * score, the live minute, an info line and a background color. mapFrom is the only public entry
 * point. It hands each field to a private helper that branches on the match status and, while
 * live, on the match period. Those helpers take text from stringProvider and styles and colors
 * from the other providers. The class keeps no mutable state; its two DateFormat fields are reused
 * on every call.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer.mapper

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.dornemex.resources.entity.toStringKMM
import com.dornemex.resources.entity.uppercase
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import origins.clubapp.shared.ColorResourceProvider
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.data.utils.bestName
import origins.clubapp.shared.getMatchcenterShootoutScore
import origins.clubapp.shared.getScheduleMatchday
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.HeaderStatsUISoccer
import origins.clubapp.shared.viewflow.schedule.getFormattedTime

class HeaderStatsUIMapper(
    private val stringProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,

    private val imageProvider: ImageResourceProvider,
    private val colorProvider: ColorResourceProvider,
    private val goalsUiMapper: MatchGoalsUiMapper
) {

    /**
     * Day and month only (for example "07.03"), used for the status label of a match that has not
     * started.
     */
    private val preMatchFormat =
        DateFormat("dd.MM")

    /**
     * Adds a two-digit year (for example "07.03.25"), used for the info line of finished matches.
     */
    private val dateFormat =
        DateFormat("dd.MM.yy")

    /**
     * Reads the value as Unix time and renders it with the given pattern; callers pass
     * match.dateInMillis.
     */
    private fun formatDate(date: Long, format: DateFormat): String {
        return format.format(DateTimeTz.fromUnix(date))
    }

    /**
     * A missing score becomes an empty string, so the header of a pre-match shows no numbers. The
     * status label is hidden for TBA matches. Both goal lists come from goalsUiMapper, which gets
     * the same goals and lineup each time plus that team's id.
     */
    fun mapFrom(match: SoccerMatchEntity) = HeaderStatsUISoccer(
            matchId = match.matchId,
            homeTeamScore = LabelClubApp(
                text = match.matchInfo.score?.homeScore?.toString() ?: "",
                style = textStyleProvider.matchCenterHeaderScore
            ),
            awayTeamScore = LabelClubApp(
                text = match.matchInfo.score?.awayScore?.toString() ?: "",
                style = textStyleProvider.matchCenterHeaderScore
            ),
            homeTeamLogo = match.homeTeam.logoImageUrl?.orEmpty() ?: "",
            awayTeamLogo = match.awayTeam.logoImageUrl?.orEmpty() ?: "",
            logoPlaceholder = imageProvider.commonTeamPlaceholder,
            homeTeamName = LabelClubApp(
                text = match.homeTeam.bestName.orEmpty(),
                style = textStyleProvider.matchCenterHeaderTeamName
            ),
            awayTeamName = LabelClubApp(
                text = match.awayTeam.bestName.orEmpty(),
                style = textStyleProvider.matchCenterHeaderTeamName
            ),
            matchStatus = mapMatchStatus(match),
            roundName = mapRoundName(match.matchInfo.round),
            isExtraInfoVisible = true,
            isMatchStatusVisible = !match.isTba,
            homeGoals = goalsUiMapper.mapFrom(
                match.liveData?.goals.orEmpty(),
                match.liveData?.lineup,
                match.homeTeam.teamId
            ),
            awayGoals = goalsUiMapper.mapFrom(
                match.liveData?.goals.orEmpty(),
                match.liveData?.lineup,
                match.awayTeam.teamId
            ),
            isLive = match.matchStatus == MatchStatusEntity.LIVE,
            penaltyScore = LabelClubApp(
                text = getShootoutScore(match),
                style = textStyleProvider.matchCenterHeaderPenalties,
                isVisible = getHasPenaltyScore(match),
            ),
            matchMinute = mapMatchMinute(match),
            matchInfo = mapMatchInfo(match),
            matchInfoBgColor = mapBackgroundColor(match)
        )

    /**
     * The minute is shown only while the match is live. At half-time (END_OF_FIRST_HALF) and for
     * every other status the text is blank; for example, a LIVE match in SECOND_HALF gets
     * getFormattedTime(match.matchTime).
     */
    private fun mapMatchMinute(match: SoccerMatchEntity) =
        LabelClubApp(
            text = when {
                // This half-time check must come before the plain LIVE branch, because `when`
                // takes the first branch that matches and the half-time case would otherwise show
                // a time.
                match.matchStatus == MatchStatusEntity.LIVE &&
                        match.matchTime.period == SoccerMatchPeriod.END_OF_FIRST_HALF -> ""
                match.matchStatus == MatchStatusEntity.LIVE -> getFormattedTime(match.matchTime)
                else -> ""
            },
            style = textStyleProvider.matchCenterHeaderInfoStatusLiveTime
        )

    /**
     * A PRE_MATCH shows its kickoff date as "dd.MM", or nothing when the match is TBA. The other
     * known statuses map to localized labels, and any other status gets empty text. Only LIVE gets
     * the live text style.
     */
    private fun mapMatchStatus(match: SoccerMatchEntity) =
        LabelClubApp(
            text = when (match.matchStatus) {
                MatchStatusEntity.PRE_MATCH -> {
                    if (match.isTba) {
                        "".toStringKMM()
                    } else {
                        formatDate(match.dateInMillis, preMatchFormat).toStringKMM()
                    }
                }
                MatchStatusEntity.LIVE -> stringProvider.getScheduleLive()
                MatchStatusEntity.FINISHED -> stringProvider.getMatchcenterStatusFinished()
                MatchStatusEntity.POSTPONED -> stringProvider.getSchedulePostponed()
                MatchStatusEntity.ABANDONED -> stringProvider.getScheduleAbandoned()
                MatchStatusEntity.AWARDED -> stringProvider.getScheduleAwarded()
                else -> "".toStringKMM()
            },
            style = when (match.matchStatus) {
                MatchStatusEntity.LIVE -> textStyleProvider.matchCenterHeaderInfoStatusLivePrimary
                else -> textStyleProvider.matchCenterHeaderInfoStatusPrimary
            }
        )

    /**
     * Builds a secondary label. Pre-match, finished and awarded matches show the "dd.MM.yy" date.
     * A live match shows a label for its current period.
     */
    private fun mapExtraInfo(match: SoccerMatchEntity) =
        LabelClubApp(
            text = when (match.matchStatus) {
                MatchStatusEntity.PRE_MATCH,
                MatchStatusEntity.FINISHED -> formatDate(match.dateInMillis, dateFormat).toStringKMM()
                MatchStatusEntity.AWARDED -> formatDate(match.dateInMillis, dateFormat).toStringKMM()
                // The extra-time halves reuse the regular first-half and second-half strings.
                // END_OF_EXTRA_SECOND_HALF already shows the shootout label, just as SHOOTOUT
                // does.
                MatchStatusEntity.LIVE -> when (match.matchTime.period) {
                    SoccerMatchPeriod.FIRST_HALF -> stringProvider.getMatchcenterPeriodFirstHalf()
                    SoccerMatchPeriod.END_OF_FIRST_HALF -> stringProvider.getScheduleHalfTime()
                    SoccerMatchPeriod.SECOND_HALF -> stringProvider.getMatchcenterPeriodSecondHalf()
                    SoccerMatchPeriod.END_OF_SECOND_HALF -> stringProvider.getMatchcenterPeriodEndOfSecondHalf()
                    SoccerMatchPeriod.EXTRA_FIRST_HALF -> stringProvider.getMatchcenterPeriodFirstHalf()
                    SoccerMatchPeriod.END_OF_EXTRA_FIRST_HALF -> stringProvider.getLivetextExtraFirstHalfEnd()
                    SoccerMatchPeriod.EXTRA_SECOND_HALF -> stringProvider.getMatchcenterPeriodSecondHalf()
                    SoccerMatchPeriod.END_OF_EXTRA_SECOND_HALF -> stringProvider.getMatchcenterPeriodShootout()
                    SoccerMatchPeriod.SHOOTOUT -> stringProvider.getMatchcenterPeriodShootout()
                    else -> "".toStringKMM()
                }
                else -> "".toStringKMM()
            },
            style = when (match.matchStatus) {
                MatchStatusEntity.LIVE -> textStyleProvider.matchCenterHeaderInfoStatusLiveSecondary
                else -> textStyleProvider.matchExtraScoreInfo
            }
        )

    /**
     * The round name is matched exactly, case included, against fixed English values from the
     * data. Any other value falls back to the matchday label with the round number, which is "0"
     * when the number is absent. The chosen text is then uppercased; for example, "Semi-finals"
     * becomes the localized semi-final string in upper case.
     */
    private fun mapRoundName(round: SoccerRoundEntity): LabelClubApp {
        val roundName = when (round.roundName) {
            "Final" -> stringProvider.getScheduleFinal()
            "Group Stage" -> stringProvider.getScheduleGroupStage()
            "8th Finals" -> stringProvider.getScheduleStageRound16()
            "Quarter-finals" -> stringProvider.getScheduleQuarterFinal()
            "Semi-finals" -> stringProvider.getScheduleSemiFinal()
            "3rd Round" -> stringProvider.getScheduleThirdRound()
            "4th Round" -> stringProvider.getScheduleFourthRound()
            else -> {
                getScheduleMatchday(
                    stringProvider,
                    (round.roundNumber ?: 0).toString()
                )
            }
        }.uppercase()
        return LabelClubApp(
            text = roundName,
            style = textStyleProvider.matchCenterHeaderCompetition
        )
    }

    /**
     * A missing side defaults to 0, so the label always has two numbers; whether it is shown is
     * decided by getHasPenaltyScore.
     */
    private fun getShootoutScore(match: SoccerMatchEntity) = getMatchcenterShootoutScore(
        stringProvider,
        (match.liveData?.penaltyScore?.homeScore ?: 0).toString(),
        (match.liveData?.penaltyScore?.awayScore ?: 0).toString()
    )

    /**
     * The label is visible only when a penaltyScore object exists and at least one side has
     * scored; a 0–0 shootout stays hidden.
     */
    private fun getHasPenaltyScore(match: SoccerMatchEntity) =
        match.liveData?.penaltyScore != null &&
                ((match.liveData?.penaltyScore?.homeScore ?: 0) > 0 ||
                        (match.liveData?.penaltyScore?.awayScore ?: 0) > 0)

    /**
     * A live match gets its period label, and a finished match gets its "dd.MM.yy" date. Every
     * other status returns null, which means the header has no info line.
     */
    private fun mapMatchInfo(match: SoccerMatchEntity) = when (match.matchStatus) {
        MatchStatusEntity.LIVE -> mapExtraInfo(match)
        MatchStatusEntity.FINISHED -> LabelClubApp(
            text = formatDate(match.dateInMillis, dateFormat),
            style = textStyleProvider.matchCenterHeaderInfoStatusSecondary
        )
        else -> null
    }

    /**
     * Live matches get a highlighted background; all other statuses use the secondary card
     * background.
     */
    private fun mapBackgroundColor(match: SoccerMatchEntity) = when (match.matchStatus) {
        MatchStatusEntity.LIVE -> colorProvider.matchCenterHeaderInfoStatusLiveBkg
        else -> colorProvider.commonCardBackgroundSecondary
    }
}
