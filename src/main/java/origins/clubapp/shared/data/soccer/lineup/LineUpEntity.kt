package origins.clubapp.shared.data.soccer.lineup

import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity

/**
 * Both teams' line-ups with the team names and every substitution of each side.
 */
data class LineUpEntity(
    val lineUps: SoccerMatchLineupEntity,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeSubstitutes: List<LineUpSubstitution>,
    val awaySubstitutes: List<LineUpSubstitution>,
)
