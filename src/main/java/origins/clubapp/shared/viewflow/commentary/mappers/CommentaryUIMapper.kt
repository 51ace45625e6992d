/*
 * Turns one soccer commentary entity into a CommentaryUI row for the match centre list.
 * mapCommentary reads the entity's event and side, then hands each field to a private helper.
 * Titles are picked by event type name through the string provider. The icon and whether the
 * minute shows are picked by the enum's ordinal, so both depend on the declared order of
 * SoccerEventCommentType. Every label gets its style from the text style provider, and the mapper
 * keeps no state beyond its three providers, so one instance can map any number of entries.
 */
package origins.clubapp.shared.viewflow.commentary.mappers

import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
import com.dornemex.resources.entity.ImageKMM

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.data.soccer.commentary.CommentaryEntity
import origins.clubapp.shared.data.soccer.commentary.PositionType
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.commentary.models.CommentaryPositionType
import origins.clubapp.shared.viewflow.commentary.models.CommentaryUI
import origins.clubapp.shared.viewflow.schedule.getFormattedTime

/**
 * The three providers are injected once and only read, never replaced. Each mapping call fetches
 * strings, styles and images from them again rather than caching results.
 */
internal class CommentaryUIMapper(
    private val resourceProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val imageResProvider: ImageResourceProvider,
) {

    /**
     * Builds one row per entity. The id comes straight from the event. The description is the
     * event's comment text, unchanged, paired with the description style. Minutes, icon, title and
     * position come from the helpers below.
     */
    fun mapCommentary(commentary: CommentaryEntity): CommentaryUI {
        val event = commentary.event
        return CommentaryUI(
            id = event.id,
            mins = mapMinutes(event),
            icon = mapIconFrom(event.type),
            title = mapTitleFrom(event.type),
            description = LabelClubApp(event.comment, textStyleProvider.matchCenterCommentDescription),
            position = mapPosition(commentary.position),
        )
    }

    /**
     * Any value other than HOME or AWAY, including null, becomes GENERAL, so a commentary with no
     * side still maps to a row.
     */
    private fun mapPosition(position: PositionType?): CommentaryPositionType {
        return when (position) {
            PositionType.HOME -> CommentaryPositionType.HOME
            PositionType.AWAY -> CommentaryPositionType.AWAY
            else -> CommentaryPositionType.GENERAL
        }
    }

    /**
     * Several types share one string. FOUL and FOUL_AGAINST both give the foul text. PENALTY,
     * PENALTY_CONCEDED and PENALTY_WON give the penalty text. GOAL, PENALTY_SO_GOAL and ASSIST
     * give the goal text. A type not listed here falls to the else branch, which yields a label
     * with null text that still carries the title style.
     */
    private fun mapTitleFrom(type: SoccerEventCommentType): LabelClubApp {
        val resKMM = when (type) {
            SoccerEventCommentType.GOAL -> resourceProvider.getLivetextGoal()
            SoccerEventCommentType.RED_CARD -> resourceProvider.getLivetextRedCard()
            SoccerEventCommentType.PENALTY -> resourceProvider.getLivetextPenalty()
            SoccerEventCommentType.PENALTY_MISS -> resourceProvider.getLivetextPenaltyMiss()
            SoccerEventCommentType.OWN_GOAL -> resourceProvider.getLivetextOwnGoal()
            SoccerEventCommentType.OFFSIDE -> resourceProvider.getLivetextOffside()
            SoccerEventCommentType.FOUL,
            SoccerEventCommentType.FOUL_AGAINST -> resourceProvider.getLivetextFoul()
            SoccerEventCommentType.CORNER -> resourceProvider.getLivetextCorner()
            SoccerEventCommentType.CONTENTIOUS_REFEREE_DECISIONS -> resourceProvider.getLivetextRefereeDecisions()
            SoccerEventCommentType.SUBSTITUTION -> resourceProvider.getLivetextSubstitution()
            SoccerEventCommentType.YELLOW_CARD -> resourceProvider.getLivetextYellowCard()
            SoccerEventCommentType.PENALTY_CONCEDED -> resourceProvider.getLivetextPenalty()
            SoccerEventCommentType.LINEUP -> resourceProvider.getLivetextLineup()
            SoccerEventCommentType.POST -> resourceProvider.getLivetextPost()
            SoccerEventCommentType.PENALTY_SAVED -> resourceProvider.getLivetextPenaltySaved()
            SoccerEventCommentType.PLAYER_RETIRED -> resourceProvider.getLivetextPlayerRetired()
            SoccerEventCommentType.POSTPONED -> resourceProvider.getLivetextPostponed()
            SoccerEventCommentType.VAR_CANCELED -> resourceProvider.getLivetextVarCancelledGoal()
            SoccerEventCommentType.FULL_TIME -> resourceProvider.getLivetextFullTime()
            SoccerEventCommentType.END_SECOND_HALF -> resourceProvider.getLivetextSecondHalfEnd()
            SoccerEventCommentType.END_EXTRA_SECOND_HALF -> resourceProvider.getLivetextExtraSecondHalfEnd()
            SoccerEventCommentType.SECOND_YELLOW_RED_CARD -> resourceProvider.getLivetextSecondYellowRedCard()
            SoccerEventCommentType.END_FIRST_HALF -> resourceProvider.getLivetextFirstHalfEnd()
            SoccerEventCommentType.END_EXTRA_FIRST_HALF -> resourceProvider.getLivetextExtraFirstHalfEnd()
            SoccerEventCommentType.START_OF_PERIOD -> resourceProvider.getLivetextStart()
            SoccerEventCommentType.PENALTY_WON -> resourceProvider.getLivetextPenalty()
            SoccerEventCommentType.PENALTY_GOAL -> resourceProvider.getLivetextPenaltyGoal()
            SoccerEventCommentType.START_DELAY -> resourceProvider.getLivetextStartDelay()
            SoccerEventCommentType.END_DELAY -> resourceProvider.getLivetextEndDelay()
            SoccerEventCommentType.VAR -> resourceProvider.getLivetextVar()
            SoccerEventCommentType.ATTEMPT_SAVED -> resourceProvider.getLivetextAttemptSaved()
            SoccerEventCommentType.SHOT_OFF_TARGET -> resourceProvider.getLivetextMiss()
            SoccerEventCommentType.ATTEMPT_BLOCKED -> resourceProvider.getLivetextAttemptBlocked()
            SoccerEventCommentType.PENALTY_SO_GOAL -> resourceProvider.getLivetextGoal()
            SoccerEventCommentType.PENALTY_SO_MISS -> resourceProvider.getLivetextPenaltySoMiss()
            SoccerEventCommentType.ASSIST -> resourceProvider.getLivetextGoal()
            SoccerEventCommentType.HALF_TIME_SUMMARY -> resourceProvider.getLivetextHalfTimeSummary()
            SoccerEventCommentType.KICK_OFF -> resourceProvider.getLivetextKickOff()
            SoccerEventCommentType.POST_MATCH_SUMMARY -> resourceProvider.getLivetextPostmatchSummary()
            SoccerEventCommentType.PRE_KICK_OFF -> resourceProvider.getLivetextPreKickOff()
            SoccerEventCommentType.SECOND_HALF -> resourceProvider.getLivetextSecondHalf()
            SoccerEventCommentType.STATS -> resourceProvider.getLivetextStats()
            SoccerEventCommentType.TEAM_NEWS -> resourceProvider.getLivetextTeamNews()
            else -> null
        }
        return LabelClubApp(
            text = resKMM,
            style = textStyleProvider.matchCenterCommentTitle,
        )
    }

    // Branches select by the ordinal position of the event type
    @Suppress("CyclomaticComplexMethod")
    private fun mapIconFrom(type: SoccerEventCommentType): ImageKMM? {
        // Because the match is by number, adding or reordering enum entries quietly moves icons
        // onto other types. Several ordinals share the whistle, goal, attempt, save, delay and VAR
        // icons. Ordinals that are not listed, such as 5 or 10, return null, so those rows have no
        // icon.
        return when (type.ordinal) {
            41 -> imageResProvider.matchCenterIcEventWhistle
            44 -> imageResProvider.matchCenterIcEventVar
            9 -> imageResProvider.matchCenterIcEventWhistle
            2 -> imageResProvider.matchCenterIcEventCorner
            11,
            12 -> imageResProvider.matchCenterIcEventWhistle
            0 -> imageResProvider.matchCenterIcEventGoal
            13 -> imageResProvider.matchCenterIcEventLineup
            14 -> imageResProvider.matchCenterIcEventAttempt
            1 -> imageResProvider.matchCenterIcEventWhistle
            15 -> imageResProvider.matchCenterIcEventOwnGoal
            16 -> imageResProvider.matchCenterIcEventGoal
            17,
            20 -> imageResProvider.matchCenterIcEventWhistle
            18 -> imageResProvider.matchCenterIcEventAttempt
            19 -> imageResProvider.matchCenterIcEventSave
            21 -> imageResProvider.matchCenterIcEventInjury
            22 -> imageResProvider.matchCenterIcEventPost
            23 -> imageResProvider.matchCenterIcEventDelay
            6 -> imageResProvider.matchCenterIcEventRedCard
            24 -> imageResProvider.matchCenterIcEventYellowRedCard
            25 -> imageResProvider.matchCenterIcEventWhistle
            26 -> imageResProvider.matchCenterIcEventDelay
            3 -> imageResProvider.matchCenterIcEventSubs
            27 -> imageResProvider.matchCenterIcEventVar
            4 -> imageResProvider.matchCenterIcEventYellowCard
            7 -> imageResProvider.matchCenterIcEventAttempt
            8 -> imageResProvider.matchCenterIcEventSave
            33 -> imageResProvider.matchCenterIcEventGoal
            35 -> imageResProvider.matchCenterIcEventWhistle
            36 -> imageResProvider.matchCenterIcEventPenalty
            37 -> imageResProvider.matchCenterIcEventGoal
            38 -> imageResProvider.matchCenterIcEventAttempt
            else -> null
        }
    }

    /**
     * Example: a time of 0 makes the title null, so the label has no text and isVisible is false.
     * A positive time yields formatted text, and that text is shown only if it is non-empty and
     * isMinuteVisible also returns true.
     */
    private fun mapMinutes(event: SoccerEventCommentEntity): LabelClubApp {
        // Only strictly positive times are formatted. A zero or negative time leaves the minute
        // blank instead of showing a formatted zero.
        val title = if (event.eventTime.time > 0) {
            event.eventTime.getFormattedTime()
        } else null
        return LabelClubApp(
            text = title,
            style = textStyleProvider.matchCenterCommentTime,
            isVisible = !title.isNullOrEmpty() && isMinuteVisible(event)
        )
    }

    // Branches select by the ordinal position of the event type
    private fun isMinuteVisible(event: SoccerEventCommentEntity) =
        event.eventTime.time > 0 && when (event.type.ordinal) {
            // These nine ordinals always hide the minute, even when a positive time is present.
            // Ordinals 35 and 41 are also in mapIconFrom's whistle group, so those types show a
            // whistle without a minute. The time check above repeats the one in mapMinutes, so the
            // result stays correct if this function is called on its own.
            13, 25, 35, 45, 34,
            40, 41, 42, 43 -> false

            else -> true
        }
}
