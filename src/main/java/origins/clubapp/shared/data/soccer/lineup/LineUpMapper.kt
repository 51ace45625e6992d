/*
 * Converts a deserialized `LineUps` payload into a `LineUpEntity` for both teams.
 * `mapMatchLineUps` is the entry point. It picks the home and away teams, builds each side's
 * pitch, bench, formation and coach through `mapLineUp` and `mapPlayer`, and derives substitution
 * events through `mapSubstitutions`. `commonSportMapper` turns period ids into periods when
 * substitution times are split into regular and added minutes, and `formationMapper` parses the
 * tactic string.
 */
package origins.clubapp.shared.data.soccer.lineup

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerTeamOfficialEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.domainmodels.soccer.formation.FormationMapper
import origins.clubapp.shared.data.soccer.common.CommonSportMapper
import origins.clubapp.shared.data.utils.bestName
import origins.clubapp.shared.viewflow.schedule.getFormattedTime

class LineUpMapper(
    private val commonSportMapper: CommonSportMapper,
    private val formationMapper: FormationMapper = FormationMapper.create(),
) {
    fun mapMatchLineUps(lineup: LineUps): LineUpEntity {
        // `find` takes the first team with that position; if there is none, or `teams` is null,
        // the side becomes null and maps to empty lists and an empty name.
        val home = lineup.teams?.find { it.position == PositionType.HOME }
        val away = lineup.teams?.find { it.position == PositionType.AWAY }
        return LineUpEntity(
            lineUps = SoccerMatchLineupEntity(
                homeTeam = mapLineUp(home),
                awayTeam = mapLineUp(away),
            ),
            homeTeamName = home?.bestName ?: "",
            awayTeamName = away?.bestName ?: "",
            homeSubstitutes = mapSubstitutions(
                (home?.players.orEmpty() + home?.substitutes.orEmpty())
            ),
            awaySubstitutes = mapSubstitutions(
                (away?.players.orEmpty() + away?.substitutes.orEmpty())
            )
        )
    }

    private fun mapSubstitutions(players: List<Player>) = players.flatMap {
        buildList {
            // A player who came on and later went off yields two entries, with the sub-in first.
            if (it.substitutedIn == true) add(mapSubstitute(it, true))
            if (it.substitutedOut == true) add(mapSubstitute(it, false))
        }
    }

    private fun mapSubstitute(player: Player, isSubIn: Boolean): LineUpSubstitution {
        val eventTime = mapEventTime(
            if (isSubIn) player.subInPeriod else player.subOutPeriod,
            if (isSubIn) player.subInMinute else player.subOutMinute,
        )
        return LineUpSubstitution(
            playerId = player.playerId,
            isSubIn = isSubIn,
            time = eventTime?.getFormattedTime()
        )
    }

    private fun mapEventTime(periodId: Int?, timeMin: Int?): SoccerEventTimeEntity? {
        // Without a minute there is no time, so the substitution's `time` ends up null; a missing
        // period id is passed on as 0.
        val min = timeMin ?: return null
        val period = commonSportMapper.mapPeriod(periodId ?: 0)
        // Minutes past the regular end of the period count as added time
        val periodEndMin = when (period) {
            SoccerEventPeriod.FIRST_HALF -> 45
            SoccerEventPeriod.SECOND_HALF -> 90
            SoccerEventPeriod.FIRST_EXTRA_HALF -> 105
            SoccerEventPeriod.SECOND_EXTRA_HALF -> 120
            else -> 0
        }
        // Example: a second-half minute of 93 gives 3 added minutes and a time of 90, while a
        // minute of exactly 90 gives no added time; periods not listed use 0, so a minute of 5
        // becomes time 0 plus 5 added.
        val injuryTime = if (min > periodEndMin) (min - periodEndMin) else null
        return SoccerEventTimeEntity(
            period = period,
            time = min - (injuryTime ?: 0),
            additionalTime = injuryTime,
            seconds = null
        )
    }

    private fun mapLineUp(lineUp: TeamLineUp?) = SoccerMatchTeamLineupEntity(
        pitch = lineUp?.players.orEmpty()
            .filter { it.positionEnum() != Position.SUBSTITUTE }
            .map { mapPlayer(it) },
        bench = lineUp?.substitutes.orEmpty().map { mapPlayer(it) },
        formation = lineUp?.tactic.takeIf { !it.isNullOrEmpty() }
            ?.replace("-", "")?.let { formationMapper.parseFormation(it) },
        teamOfficial = lineUp?.coach?.let {
            // The coach's `name` becomes the last name, and missing ids or names become empty
            // strings.
            SoccerTeamOfficialEntity(
                id = it.id ?: "",
                firstName = it.firstName ?: "",
                lastName = it.name ?: "",
                type = "coach",
                imageUrl = ""
            )
        }
    )

    private fun mapPlayer(player: Player) = SoccerMatchPlayerEntity(
        playerId = player.playerId ?: "",
        shirt = player.numShirt?.toString(),
        firstName = player.firstName,
        lastName = player.name,
        fullName = null,
        playerImageUrl = null,
        knownName = player.matchName,
        position = mapPlayerPosition(player),
        goals = player.goals ?: 0,
        ownGoals = player.ownGoals ?: 0,
        assist = player.goalAssist ?: 0,
        minutesPlayed = player.minsPlayed ?: 0,
        yellowCards = (player.nbYellowCards ?: 0) + (player.nbSecondYellowCards ?: 0),
        redCards = player.nbRedCards ?: 0,
        formationPlace = player.formationPlace?.toIntOrNull() ?: 0
    )

    private fun mapPlayerPosition(
        player: Player
    ): PlayerPosition {
        // Bench players take their position from subPosition.
        val position = if (player.positionEnum() != Position.SUBSTITUTE) {
            player.positionEnum()
        } else {
            player.subPositionEnum()
        }
        // STRIKER maps to FORWARD, and a null position, for example from a bench player without a
        // sub position, maps to UNKNOWN.
        return when (position) {
            Position.GOALKEEPER -> PlayerPosition.GOALKEEPER
            Position.DEFENDER -> PlayerPosition.DEFENDER
            Position.MIDFIELDER -> PlayerPosition.MIDFIELDER
            Position.STRIKER -> PlayerPosition.FORWARD
            Position.SUBSTITUTE -> PlayerPosition.SUBSTITUTE
            Position.ATTACKING_MIDFIELDER -> PlayerPosition.ATTACKING_MIDFIELDER
            Position.DEFENSIVE_MIDFIELDER -> PlayerPosition.DEFENSIVE_MIDFIELDER
            null -> PlayerPosition.UNKNOWN
        }
    }
}
