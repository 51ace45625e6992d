/*
 * Builds the line-up UI for one team: field players placed by formation, the tactic and coach
 * labels, and a one-line label per substitute. Field placement depends on the team's formation. A
 * pitch player whose formation place has no position is left out.
 */
package origins.clubapp.shared.viewflow.lineups

import com.dornemex.resources.entity.plus
import com.dornemex.resources.entity.toStringKMM
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.data.soccer.lineup.LineUpSubstitution
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.lineups.models.FieldPlayerLineupUi

/**
 * Places a team's starting players on the field by their formation places, with their cards,
 * goals and whether they went off.
 */
class LineUpUIMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * Substitutions are used only to mark which starters went off.
     */
    fun mapField(team: SoccerMatchTeamLineupEntity, substitutions: List<LineUpSubstitution>): List<FieldPlayerLineupUi> {
        // Without a formation no player can be placed, so the field is empty.
        val formation = team.formation ?: return emptyList()
        // Players who went off are the ids of substitution entries not marked as coming on.
        // Entries without a player id are skipped, and the set gives a direct lookup per player.
        val subbedOff = substitutions.filter { !it.isSubIn }.mapNotNull { it.playerId }.toSet()
        // mapNotNull drops each pitch player whose place getFormationPosition cannot resolve.
        return team.pitch.mapNotNull { player ->
            formation.getFormationPosition(player.formationPlace)?.let { place ->
                FieldPlayerLineupUi(
                    playerNumber = LabelClubApp(player.shirt),
                    playerName = LabelClubApp(player.knownName ?: player.lastName),
                    playerCards = when {
                        // Checked in order, so a red card wins over any yellows. Two or more
                        // yellows show the yellow-red icon; exactly one shows the yellow icon.
                        player.redCards > 0 -> imageResourceProvider.matchCenterIcEventRedCard
                        player.yellowCards > 1 -> imageResourceProvider.matchCenterIcEventYellowRedCard
                        player.yellowCards == 1 -> imageResourceProvider.matchCenterIcEventYellowCard
                        else -> null
                    },
                    isSubstituted = player.playerId in subbedOff,
                    hasGoals = player.goals > 0,
                    goalsAmountLabel = amount(player.goals),
                    hasOwnGoals = player.ownGoals > 0,
                    ownGoalsAmountLabel = amount(player.ownGoals),
                    xFieldPlace = place.x,
                    yFieldPlace = place.y,
                )
            }
        }
    }

    /**
     * The formation numbers are joined with dashes after the tactic text: a formation of 4, 3, 3
     * gives 4-3-3. The label is hidden without a formation.
     */
    fun mapFormation(team: SoccerMatchTeamLineupEntity) = LabelClubApp(
        team.formation?.let { stringResProvider.getLineupsTactic() + " " + it.formation.toList().joinToString("-") },
        isVisible = team.formation != null
    )

    /**
     * First and last name are appended after the manager text, separated by spaces. The label is
     * hidden without a team official.
     */
    fun mapCoach(team: SoccerMatchTeamLineupEntity) = LabelClubApp(
        team.teamOfficial?.let { stringResProvider.getLineupsManager() + " ${it.firstName} ${it.lastName}".toStringKMM() },
        isVisible = team.teamOfficial != null
    )

    /**
     * Shirt number, then known name, else last name; missing parts become empty strings.
     */
    fun mapSubstitute(player: SoccerMatchPlayerEntity) = LabelClubApp("${player.shirt.orEmpty()} ${player.knownName ?: player.lastName.orEmpty()}")

    // Only several goals of one player show their number beside the icon.
    private fun amount(count: Int) = LabelClubApp(if (count > 1) count.toString() else "", isVisible = count > 1)
}
