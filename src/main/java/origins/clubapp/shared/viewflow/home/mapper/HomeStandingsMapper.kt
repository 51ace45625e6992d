/*
 * Builds the compact home standings view. It finds the configured club's row, renders it in full
 * with large styles, and picks two neighbouring rows to show beside it in smaller styles. The
 * choice of neighbours depends on where the club sits in the list. Given at least three rows, the
 * block always shows three, even when the club is first or last. List order is taken as table
 * order.
 */
package origins.clubapp.shared.viewflow.home.mapper

import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.getHomeStandingsTeamPoints
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeStandingsUi
import origins.clubapp.shared.viewflow.home.model.MainTeamStandingsUi
import origins.clubapp.shared.viewflow.home.model.TeamStandingsUi
import origins.clubapp.shared.viewflow.standings.mappers.EvolutionIconMapper

@Suppress("MagicNumber")
class HomeStandingsMapper(
  private val config: ConfigEntity,
  private val stringResourceProvider: StringResourceProvider,
  private val textStyleProvider: TextStyleResourceProvider,
  private val evolutionIconMapper: EvolutionIconMapper
) {

  fun mapFrom(standings: List<SoccerStandingsEntity>, isOpenStandingsButtonVisible: Boolean): HomeStandingsUi? {

    val index = standings.indexOfFirst { it.team.teamId == config.teamId }
    // A club missing from the list (index -1) or an empty list yields null, so no standings block
    // is produced.
    val mainItem = standings.getOrNull(index) ?: return null
    val first: SoccerStandingsEntity?
    val second: SoccerStandingsEntity?
    when {
      // For 20 rows, index 0 shows rows 1 and 2, index 19 shows rows 17 and 18, and index 5 shows
      // rows 4 and 6. In every case teamA sits earlier in the list than teamB.
      index == 0 -> {
        first = standings.getOrNull(index + 1)
        second = standings.getOrNull(index + 2)
      }
      // A two-row list with the club last gives getOrNull(-1), so teamA is null and only teamB is
      // shown. A one-row list hits the first branch, and both neighbours are null.
      index == standings.lastIndex -> {
        first = standings.getOrNull(index - 2)
        second = standings.getOrNull(index - 1)
      }
      else -> {
        first = standings.getOrNull(index - 1)
        second = standings.getOrNull(index + 1)
      }
    }
    return HomeStandingsUi(
      mainTeam = mapMainStandings(mainItem),
      teamA = first?.let(::mapStandings),
      teamB = second?.let(::mapStandings),
      isOpenStandingsButtonVisible = isOpenStandingsButtonVisible,
    )
  }

  /**
   * The club's own row also carries its full record of played, won, drawn and lost matches, all in
   * the same large matches style.
   */
  private fun mapMainStandings(
    standings: SoccerStandingsEntity
  ) = MainTeamStandingsUi(
    id = standings.team.teamId,
    name = LabelClubApp(
      text = standings.team.name,
      style = textStyleProvider.homeStandingsLargeRankTitle
    ),
    logoUrl = standings.team.logoImageUrl,
    rank = LabelClubApp(
      text = standings.rank.toString(),
      style = textStyleProvider.homeStandingsLargeRankValue
    ),
    rankEvolutionIcon = evolutionIconMapper.mapFrom(standings.evolution, needWatchStyle = false),
    points = LabelClubApp(
      text = standings.points.toString(),
      style = textStyleProvider.homeStandingsLargePoints
    ),
    matchPlayed = LabelClubApp(
      text = standings.matchesPlayed.toString(),
      style = textStyleProvider.homeStandingsLargeMatches
    ),
    matchesWon = LabelClubApp(
      text = standings.matchesWon.toString(),
      style = textStyleProvider.homeStandingsLargeMatches
    ),
    matchesDrawn = LabelClubApp(
      text = standings.matchesDrawn.toString(),
      style = textStyleProvider.homeStandingsLargeMatches
    ),
    matchesLost = LabelClubApp(
      text = standings.matchesLost.toString(),
      style = textStyleProvider.homeStandingsLargeMatches
    )
  )

  /**
   * Neighbour rows show only rank, evolution icon and points, with the points number passed into
   * the home standings points string.
   */
  private fun mapStandings(
    standings: SoccerStandingsEntity
  ) = TeamStandingsUi(
    id = standings.team.teamId,
    teamName = LabelClubApp(
      text = standings.team.name,
      style = textStyleProvider.homeStandingsSmallTitle
    ),
    teamLogo = standings.team.logoImageUrl,
    rank = LabelClubApp(
      text = standings.rank.toString(),
      style = textStyleProvider.homeStandingsSmallRank
    ),
    rankEvolutionIcon = evolutionIconMapper.mapFrom(standings.evolution, needWatchStyle = false),
    points = LabelClubApp(
      text = stringResourceProvider.getHomeStandingsTeamPoints(standings.points.toString()),
      style = textStyleProvider.homeStandingsSmallResult
    )
  )
}
