/*
 * Turns the data layer's per-player statistics into domain PlayerStatsEntity objects, one output
 * for each input, in the same order. An absent counter becomes 0 and an absent text field becomes
 * an empty string. The claims, duelsWon, successfulLaunches, successfulDribbles and punches values
 * are copied with no default applied. A private helper maps position labels to PlayerPosition
 * values.
 */
package origins.clubapp.shared.data.soccer.players

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import origins.clubapp.shared.data.soccer.players.models.Player
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity

class PlayersMapper {

    /**
     * Holds no state, and map never skips an item, so the output size always equals the input size
     * and an empty list gives an empty list.
     */
    fun mapPlayersResponse(
        response: List<Player>
    ): List<PlayerStatsEntity> = response.map {
        // A missing playerId becomes "", so several such players would share the same id.
        PlayerStatsEntity(
            playerId = it.playerId ?: "",
            goals = it.goals ?: 0,
            assist = it.assists ?: 0,
            passes = it.passes ?: 0,
            passAccuracy = it.passAccuracy ?: "",
            accuracy = it.accuracy ?: "",
            onTarget = it.onTarget ?: 0,
            offTarget = it.offTarget ?: 0,
            matchPlayed = it.matchPlayed ?: 0,
            minutes = it.minutes ?: 0,
            yellowCard = it.yellowCard ?: 0,
            redCard = it.redCard ?: 0,
            cleenSheet = it.cleenSheet ?: 0,
            goalsConceded = it.goalsConceded ?: 0,
            saves = it.saves ?: 0,
            claims = it.claims,
            short = it.short ?: 0,
            long = it.long ?: 0,
            duelsWon = it.duelsWon,
            successfulLaunches = it.successfulLaunches,

            ballsRecovered = it.ballsRecovered ?: 0,
            tackles = it.tackles ?: 0,
            blocks = it.blocks ?: 0,
            shots = it.shots ?: 0,
            rightFoot = it.rightFoot ?: 0,
            leftFoot = it.leftFoot ?: 0,
            header = it.header ?: 0,
            insideBox = it.insideBox ?: 0,
            outsideBox = it.outsideBox ?: 0,
            clearances = it.clearances ?: 0,
            foulsCommitted = it.foulsCommitted ?: 0,
            foulsSoustained = it.foulsSoustained ?: 0,
            successfulCrosses = it.successfulCrosses ?: 0,
            successfulDribbles = it.successfulDribbles,
            punches = it.punches,
            matchPlayedByTeam = it.matchPlayedByTeam ?: 0
        )
    }

    /**
     * Labels must match exactly, including case. Null or any other text falls to UNKNOWN, so
     * "goalkeeper" gives UNKNOWN.
     */
    private fun getPosition(position: String?) = when (position) {
        "Goalkeeper" -> PlayerPosition.GOALKEEPER
        "Defender" -> PlayerPosition.DEFENDER
        "Midfielder" -> PlayerPosition.MIDFIELDER
        "Forward" -> PlayerPosition.FORWARD
        else -> PlayerPosition.UNKNOWN
    }
}
