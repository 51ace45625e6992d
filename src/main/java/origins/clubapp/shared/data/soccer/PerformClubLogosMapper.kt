/*
 * Builds PNG logo URLs under the optasd_logos path from team ids and puts them on both teams of a
 * match.
 */
package origins.clubapp.shared.data.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchEntity

class PerformClubLogosMapper {

    fun mapFrom(teamId: String): String =
        "$logosHost/static-production.cdn.example/optasd_logos/$teamId.png"

    /**
     * Returns a copy, overwriting any existing home and away logoImageUrl.
     */
    fun mapTeamLogos(match: SoccerMatchEntity): SoccerMatchEntity =
        match.copy(
            homeTeam = match.homeTeam.copy(logoImageUrl = mapFrom(teamId = match.homeTeam.teamId)),
            awayTeam = match.awayTeam.copy(logoImageUrl = mapFrom(teamId = match.awayTeam.teamId)),
        )
}
