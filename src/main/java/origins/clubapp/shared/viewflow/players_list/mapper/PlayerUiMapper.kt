/*
 * Converts player entities and their season stats into styled UI labels for a players list, its
 * role filter chips and a player details screen. Each label's text comes from the raw entity or
 * from the string provider, and its look comes from the text style provider. mapPlayerDetails
 * builds the header, the info items, three fixed main stats and the grouped stats. mapStats uses
 * the player's role to decide which stats are copied into small private holder classes. From
 * there, each null stat drops its row and each empty group drops its section. The mapper keeps no
 * mutable state, so calls can come in any order.
 */
package origins.clubapp.shared.viewflow.players_list.mapper

import com.dornemex.resources.entity.ImageKMM
import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.toStringKMM
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.PatternDateFormat
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.config.PlayerRoleType
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.domain.models.soccer.PlayerStatsEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.player_details.models.MainStatsUi
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsUi
import origins.clubapp.shared.viewflow.player_details.models.StatsGroupUi
import origins.clubapp.shared.viewflow.player_details.models.StatsUi
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterType
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterUi
import origins.clubapp.shared.viewflow.players_list.models.PlayerUi

/**
 * Holds only its three providers, a date format and a regex, so one instance can serve any number
 * of calls.
 */
class PlayerUiMapper(
    private val rp: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val imageProvider: ImageResourceProvider
) {

  /**
   * Two-digit day, month and year with dots, so a timestamp falling on the fifth of March of year
   * 24 becomes "05.03.24".
   */
  private val format: PatternDateFormat = DateFormat("dd.MM.yy")

  /**
   * A zero timestamp means no date and shows "-". Any other value goes through DateTimeTz.fromUnix
   * before formatting, so a missing birthday passed in as 0 never shows as the epoch date.
   */
  private fun formatDate(date: Long): StringKMM =
      (if (date == 0L) "-" else format.format(DateTimeTz.fromUnix(date))).toStringKMM()

  /**
   * The lazy quantifier matches each tag on its own, so "<p>Hi</p>" loses both tags and keeps
   * "Hi". A greedy pattern would remove everything from the first "<" to the last ">". The dot
   * does not cross line breaks, so a tag split across lines is not removed.
   */
  private val htmlTagsRegex = "<.+?>".toRegex()

  fun getFilterTitleStyle() = textStyleProvider.seasonFilterTitle

  /**
   * Selection compares role types, not filter objects. All matches only All, and a Role filter
   * matches when its player's type equals the selected one, so two Role filters of the same type
   * would both show as selected. The same test is computed twice, once for the label style and
   * once for the isSelected flag, and the two copies must stay in sync.
   */
  fun mapFilter(filter: PlayerFilterType, selectedFilter: PlayerFilterType) = PlayerFilterUi(
      title = mapFilterLabel(
          filter = filter,
          isSelected = when (selectedFilter) {
            PlayerFilterType.All -> filter is PlayerFilterType.All
            is PlayerFilterType.Role -> filter is PlayerFilterType.Role && filter.player.type == selectedFilter.player.type
          }),
      isSelected = when (selectedFilter) {
        PlayerFilterType.All -> filter is PlayerFilterType.All
        is PlayerFilterType.Role -> filter is PlayerFilterType.Role && filter.player.type == selectedFilter.player.type
      },
      filterType = filter
  )

  /**
   * The All chip uses a resource string, while a Role chip shows its player's name as raw text.
   */
  private fun mapFilterLabel(filter: PlayerFilterType, isSelected: Boolean) =
    when (filter) {
      PlayerFilterType.All -> buildFilterItemTitle(string = getAllPlayersTitle(), selected = isSelected)
      is PlayerFilterType.Role -> buildFilterItemTitle(string = filter.player.name.toStringKMM(), selected = isSelected)
    }

  /**
   * The only difference between a selected and an unselected chip is the text style.
   */
  private fun buildFilterItemTitle(string: StringKMM, selected: Boolean) = LabelClubApp(
      text = string,
      style = if (selected) textStyleProvider.filterItemTitleSelected else textStyleProvider.filterItemTitle
  )

  /**
   * Both arguments may be null. With no player, the name labels get null text and are hidden, and
   * the info items fall back to "-". With no stats, the three main stats show "-" and mapStats
   * returns an empty list because every row is null.
   */
  fun mapPlayerDetails(stat: PlayerStatsEntity?, player: KentikoPlayerEntity?): PlayerDetailsUi {

    // The raw HTML is kept only if stripping its tags leaves visible text. For example, "<p> </p>"
    // becomes "", and a null biography also becomes "".
    val bio = player?.biography?.biography
        ?.let { if (it.isHtmlTextHasData()) player?.biography?.biography else "" }.orEmpty()

    // The details screen prefers the large photo and falls back to the medium one, which is the
    // reverse of mapPlayer. A missing birthday becomes 0, so formatDate shows "-".
    return PlayerDetailsUi(
        id = player?.id, firstname = LabelClubApp(
        text = player?.firstName?.uppercase(),
        style = textStyleProvider.teamPlayerDetailsFirstname,
        isVisible = !player?.firstName.isNullOrEmpty()
    ), lastname = LabelClubApp(
        text = player?.lastName?.uppercase(),
        style = textStyleProvider.teamPlayerDetailsLastname,
        isVisible = !player?.lastName.isNullOrEmpty()
    ), fullname = mapFullName(player), number = LabelClubApp(
        text = mapShirtNumberText(player?.number),
        style = textStyleProvider.teamPlayerDetailsNumber
    ), role = player?.getPlayerPosition().mapInfoStat(), roleIcon = player?.photoLarge
        ?: player?.photoMedium, bio = bio.orEmpty(),
        country = player?.biography?.nationality.getCountryParam().mapInfoStat(),
        birthDate = formatDate(player?.biography?.birthday ?: 0L).mapInfoStat(),
        height = (player?.biography?.size.getHeightParam()).mapInfoStat(),
        storeUrl = player?.fanShopUrl,
        instagramUrl = player?.instagramUrl,
        mainStats = stat.mapMainStats(),
        stats = stat.mapStats(player?.playerRole?.type)
    )
  }

    /**
     * A null or empty height shows "-". Otherwise the raw value is handed to the string provider's
     * centimetre resource.
     */
    private fun String?.getHeightParam(): StringKMM =
        if (this.isNullOrEmpty()) "-".toStringKMM()
        else rp.getPlayerHeightCm(this.toStringKMM())
  /**
   * A null or empty nationality shows "-", and any other value is shown as given.
   */
  private fun String?.getCountryParam(): StringKMM = (if (this.isNullOrEmpty()) "-" else this).toStringKMM()

  /**
   * Builds up to six sections in a fixed order: games, goals, passes, duels, shots, cards.
   * Role-based branches copy only the fields that role shows and leave the rest null. Passes and
   * cards ignore the role, so they can appear even for a null role as long as stats exist.
   */
  private fun PlayerStatsEntity?.mapStats(positionType: PlayerRoleType?): List<StatsGroupUi> {
    val groups = mutableListOf<StatsGroupUi>()

    // A null role, or any role value not listed here, yields no games section at all.
    val playersStatsGames = when (positionType) {
      // Matches are shown as played over the team's total, for example "12/20". If the team total
      // is 0 or less, the value is null and the row is hidden.
      PlayerRoleType.GOALKEEPER, PlayerRoleType.DEFENDER, PlayerRoleType.MIDFIELDER, PlayerRoleType.FORWARD -> PlayersStatsGamesUi(
          matchPlayed = this?.let { stats -> if (stats.matchPlayedByTeam > 0) "${stats.matchPlayed}/${stats.matchPlayedByTeam}" else null },
          minutes = this?.minutes,
          ballsRecovered = when (positionType) {
            // Balls recovered, tackles and both foul counts are shown for midfielders and
            // defenders only.
            PlayerRoleType.MIDFIELDER, PlayerRoleType.DEFENDER -> this?.ballsRecovered
            else -> null
          },
          tackles = when (positionType) {
            PlayerRoleType.MIDFIELDER, PlayerRoleType.DEFENDER -> this?.tackles
            else -> null
          },
          blocks = when (positionType) {
            // Blocks and clearances are shown for defenders only.
            PlayerRoleType.DEFENDER -> this?.blocks
            else -> null
          },
          clearances = when (positionType) {
            PlayerRoleType.DEFENDER -> this?.clearances
            else -> null
          },
          foulsCommitted = when (positionType) {
            PlayerRoleType.MIDFIELDER, PlayerRoleType.DEFENDER -> this?.foulsCommitted
            else -> null
          },
          foulsSoustained = when (positionType) {
            PlayerRoleType.MIDFIELDER, PlayerRoleType.DEFENDER -> this?.foulsSoustained
            else -> null
          },
          cleenSheet = when (positionType) {
            // Clean sheets, goals conceded, saves, punches and claims are shown for goalkeepers
            // only.
            PlayerRoleType.GOALKEEPER -> this?.cleenSheet
            else -> null
          },
          goalsConceded = when (positionType) {
            PlayerRoleType.GOALKEEPER -> this?.goalsConceded
            else -> null
          },
          saves = when (positionType) {
            PlayerRoleType.GOALKEEPER -> this?.saves
            else -> null
          },
          punches = when (positionType) {
            PlayerRoleType.GOALKEEPER -> this?.punches
            else -> null
          },
          claims = when (positionType) {
            PlayerRoleType.GOALKEEPER -> this?.claims
            else -> null
          }
      )

      else -> null
    }

    // The order of this list sets the order of the rows on screen, and filterNotNull removes every
    // stat left null by the role choice or the data.
    val gamesGroup = listOf(
        playersStatsGames?.matchPlayed.mapStatsUi(rp.getPlayerStatsMatchesPlayed()),
        playersStatsGames?.minutes.mapStatsUi(rp.getPlayerStatsMinutes()),
        playersStatsGames?.ballsRecovered.mapStatsUi(rp.getPlayerStatsBalls()),
        playersStatsGames?.tackles.mapStatsUi(rp.getPlayerStatsTackles()),
        playersStatsGames?.blocks.mapStatsUi(rp.getPlayerStatsBlocks()),
        playersStatsGames?.clearances.mapStatsUi(rp.getPlayerStatsClearances()),
        playersStatsGames?.foulsCommitted.mapStatsUi(rp.getPlayerStatsFoulsCommitted()),
        playersStatsGames?.foulsSoustained.mapStatsUi(rp.getPlayerStatsFoulsSustained()),
        playersStatsGames?.cleenSheet.mapStatsUi(rp.getPlayerStatsCleanSheet()),
        playersStatsGames?.goalsConceded.mapStatsUi(rp.getPlayerStatsGoalsConceded()),
        playersStatsGames?.saves.mapStatsUi(rp.getPlayerStatsSaves()),
        playersStatsGames?.punches.mapStatsUi(rp.getPlayerStatsPunches()),
        playersStatsGames?.claims.mapStatsUi(rp.getPlayerStatsClaims()),
    ).filterNotNull()
    // The section is added only if at least one row survived, because mapStatsGroupUi returns null
    // for an empty list.
    groups.addIfNotNull(gamesGroup.mapStatsGroupUi(rp.getPlayerStatsGames()))

    // The goal breakdown is only built for forwards, although the main stats show a goal count for
    // every role.
    val playersStatsGoals = when (positionType) {
      PlayerRoleType.FORWARD -> PlayersStatsGoalsUi(
          goals = this?.goals,
          rightFoot = this?.rightFoot,
          leftFoot = this?.leftFoot,
          header = this?.header,
          insideBox = this?.insideBox,
          outsideBox = this?.outsideBox
      )

      else -> null
    }

    val goalsGroup = listOf(
        playersStatsGoals?.goals.mapStatsUi(rp.getPlayerStatsTotal()),
        playersStatsGoals?.rightFoot.mapStatsUi(rp.getPlayerStatsRightFoot()),
        playersStatsGoals?.leftFoot.mapStatsUi(rp.getPlayerStatsLeftFoot()),
        playersStatsGoals?.header.mapStatsUi(rp.getPlayerStatsHeader()),
        playersStatsGoals?.insideBox.mapStatsUi(rp.getPlayerStatsInsideBox()),
        playersStatsGoals?.outsideBox.mapStatsUi(rp.getPlayerStatsOutsideBox()),
    ).filterNotNull()
    groups.addIfNotNull(goalsGroup.mapStatsGroupUi(rp.getPlayerStatsGoals()))

    // No role check applies here. Pass accuracy gets a percent sign, so "78" becomes "78%", while
    // an empty string becomes null and hides the row.
    val playersStatsPasses = PlayersStatsPassesUi(
        passes = this?.passes,
        short = this?.short,
        long = this?.long,
        passAccuracy = this?.passAccuracy?.let { if (it.isEmpty()) null else "$it%" }
    )

    val passesGroup = listOf(
        playersStatsPasses.passes.mapStatsUi(rp.getPlayerStatsPassesTotal()),
        playersStatsPasses.short.mapStatsUi(rp.getPlayerStatsPassesShort()),
        playersStatsPasses.long.mapStatsUi(rp.getPlayerStatsPassesLong()),
        playersStatsPasses.passAccuracy.mapStatsUi(rp.getPlayerStatsPassAccuracy()),
    ).filterNotNull()
    groups.addIfNotNull(passesGroup.mapStatsGroupUi(rp.getPlayerStatsPasses()))

    // Every listed role gets duels won plus one role-specific row: launches for goalkeepers and
    // defenders, crosses for midfielders, dribbles for forwards. Any other role gets none.
    val duels = when (positionType) {
      PlayerRoleType.GOALKEEPER, PlayerRoleType.DEFENDER -> PlayersStatsDuelsUi(
          duelsWon = this?.duelsWon,
          successfulLaunches = this?.successfulLaunches
      )

      PlayerRoleType.MIDFIELDER -> PlayersStatsDuelsUi(
          duelsWon = this?.duelsWon,
          successfulCrosses = this?.successfulCrosses
      )

      PlayerRoleType.FORWARD -> PlayersStatsDuelsUi(
          duelsWon = this?.duelsWon,
          successfulDribbles = this?.successfulDribbles
      )

      else -> null
    }

    val duelsGroup = listOf(
        duels?.duelsWon.mapStatsUi(rp.getPlayerStatsDuelsWon()),
        duels?.successfulCrosses.mapStatsUi(rp.getPlayerStatsCrosses()),
        duels?.successfulDribbles.mapStatsUi(rp.getPlayerStatsSuccessfulDribbles()),
        duels?.successfulLaunches.mapStatsUi(rp.getPlayerStatsSuccessfulLaunches()),
    ).filterNotNull()
    groups.addIfNotNull(duelsGroup.mapStatsGroupUi(rp.getPlayerStatsDuels()))

    val shots = when (positionType) {
      // The blocked row reads the same blocks field that the games section shows for defenders.
      // Shot accuracy gets the same percent-sign rule as pass accuracy.
      PlayerRoleType.MIDFIELDER, PlayerRoleType.FORWARD -> {
        PlayersStatsShotsUi(
            shots = this?.shots,
            accuracy = this?.accuracy?.let { if (it.isEmpty()) null else "$it%" },
            onTarget = this?.onTarget,
            offTarget = this?.offTarget,
            blocked = this?.blocks
        )
      }

      else -> null
    }

    // The first row reuses the same "total" title resource as the goals section.
    val groupShots = listOf(
        shots?.shots.mapStatsUi(rp.getPlayerStatsTotal()),
        shots?.accuracy.mapStatsUi(rp.getPlayerStatsAccuracy()),
        shots?.onTarget.mapStatsUi(rp.getPlayerStatsOnTarget()),
        shots?.offTarget.mapStatsUi(rp.getPlayerStatsOffTarget()),
        shots?.blocked.mapStatsUi(rp.getPlayerStatsBlocked()),
    ).filterNotNull()
    groups.addIfNotNull(groupShots.mapStatsGroupUi(rp.getPlayerStatsShots()))

    // Cards are the only rows with an icon and have no role check. A zero count still shows,
    // because only null values drop a row.
    val cards = listOf(
        this?.yellowCard.mapStatsUi(rp.getPlayerStatsYellowCards(), imageProvider.matchCenterIcEventYellowCard),
        this?.redCard.mapStatsUi(rp.getPlayerStatsRedCards(), imageProvider.matchCenterIcEventRedCard),
    ).filterNotNull()

    groups.addIfNotNull(cards.mapStatsGroupUi(rp.getPlayerStatsCards()))


    return groups
  }

  /**
   * Uses the role description if it is non-empty, otherwise the role name, otherwise "-". For
   * example, an empty description with role name "Defender" gives "Defender". A description made
   * only of spaces is not empty, so it is kept as is.
   */
  private fun KentikoPlayerEntity.getPlayerPosition() =
      playerRoleDescription.ifEmpty { if (playerRole?.name.isNullOrEmpty()) "-" else playerRole?.name.orEmpty() }.toStringKMM()

  /**
   * The list card prefers the medium photo and falls back to the large one. Names are uppercased
   * and hidden when null or empty.
   */
  fun mapPlayer(player: KentikoPlayerEntity) = PlayerUi(
      id = player.id,
      firstname = LabelClubApp(
          text = player.firstName?.uppercase(),
          style = textStyleProvider.teamPlayerCardFirstname,
          isVisible = !player.firstName.isNullOrEmpty()
      ),
      lastname = LabelClubApp(
          text = player.lastName?.uppercase(),
          style = textStyleProvider.teamPlayerCardLastname,
          isVisible = !player.lastName.isNullOrEmpty()
      ),
      number = LabelClubApp(
          text = mapShirtNumberText(player.number),
          style = textStyleProvider.teamPlayerCardNumber
      ),
      role = LabelClubApp(
          text = player.getPlayerPosition(),
          style = textStyleProvider.teamPlayerCardPosition
      ),
      roleIcon = player.photoMedium ?: player.photoLarge
  )

  private fun getAllPlayersTitle() = rp.getSeasonFilterAllPlayers()

  // True when something other than HTML tags and whitespace is left
  private fun String.isHtmlTextHasData(): Boolean = this.replace(htmlTagsRegex, "").trim().isNotEmpty()

  /**
   * Wraps possibly null text in the info value style without setting visibility, so the caller
   * must supply "-" for missing data.
   */
  private fun StringKMM?.mapInfoStat() =
      LabelClubApp(
          text = this, style = textStyleProvider.teamPlayerDetailsInfoItemValue
      )

  /**
   * Always returns exactly three entries, in this order: matches, goals, assists. Each value goes
   * through mapStatBigItem.
   */
  private fun PlayerStatsEntity?.mapMainStats() = listOf(
      MainStatsUi(
          LabelClubApp(
              text = rp.getPlayerStatsMatches(),
              style = textStyleProvider.teamPlayerDetailsStatsBigItemTitle
          ), mapStatBigItem(this?.matchPlayed)
      ), MainStatsUi(
          LabelClubApp(
              text = rp.getPlayerStatsGoals(),
              style = textStyleProvider.teamPlayerDetailsStatsBigItemTitle
          ), mapStatBigItem(this?.goals)
      ), MainStatsUi(
          LabelClubApp(
              text = rp.getPlayerStatsAssists(),
              style = textStyleProvider.teamPlayerDetailsStatsBigItemTitle
          ),
          mapStatBigItem(this?.assist)
      )
  )

  /**
   * A null value shows "-", and any other value shows its toString. So a matchPlayed of 0 appears
   * as "0", not "-".
   */
  private fun mapStatBigItem(value: Any?): LabelClubApp {
    val text = value?.toString() ?: "-"
    return LabelClubApp(
        text = text,
        style = textStyleProvider.teamPlayerDetailsStatsBigItemValue
    )
  }

  /**
   * Returning null for a null receiver is how missing stats disappear from every section. A zero
   * value is still shown as "0".
   */
  private fun Any?.mapStatsUi(name: StringKMM, icon: ImageKMM? = null): StatsUi? {
    val value = this ?: return null
    return StatsUi(
        name = LabelClubApp(
            text = name,
            style = textStyleProvider.teamPlayerDetailsStatsItemTitle
        ),
        value = LabelClubApp(
            text = value.toString(),
            style = textStyleProvider.teamPlayerDetailsStatsItemValue
        ),
        icon = icon
    )
  }

  /**
   * An empty row list returns null, so no section title is ever shown without rows under it.
   */
  private fun List<StatsUi>.mapStatsGroupUi(name: StringKMM): StatsGroupUi? {
    if (this.isEmpty()) return null
    return StatsGroupUi(
        name = LabelClubApp(
            text = name,
            style = textStyleProvider.commonSectionTitle
        ),
        stats = this
    )
  }

  /**
   * Only null names are dropped before joining with a space. Both names present gives "JEAN
   * DUPONT", a single one gives just that name, and both null gives null text. An empty string is
   * not null, so it stays in the join.
   */
  private fun mapFullName(player: KentikoPlayerEntity?) = LabelClubApp(
      text = listOfNotNull(player?.firstName?.uppercase(), player?.lastName?.uppercase()).takeIf { it.isNotEmpty() }
          ?.joinToString(separator = " "),
      textStyleProvider.commonToolbarTitle
  )

  /**
   * Lets mapStats append each optional section without a null check at every call site.
   */
  private fun MutableList<StatsGroupUi>.addIfNotNull(group: StatsGroupUi?) {
    if (group != null) {
      this.add(group)
    }
  }

  /**
   * Returns the number unchanged. Both the list card and the details header go through it, so a
   * change here affects both.
   */
  private fun mapShirtNumberText(number: String?): String? = number

  /**
   * Holds the role-filtered games values between the role choice and row building. Fields default
   * to null so each role only sets the ones it shows.
   */
  private data class PlayersStatsGamesUi(
      val matchPlayed: String? = null,
      val minutes: Int? = null,
      val ballsRecovered: Int? = null,
      val tackles: Int? = null,
      val blocks: Int? = null,
      val clearances: Int? = null,
      val foulsCommitted: Int? = null,
      val foulsSoustained: Int? = null,
      val cleenSheet: Int? = null,
      val goalsConceded: Int? = null,
      val saves: Int? = null,
      val punches: Int? = null,
      val claims: Int? = null,
  )

  /**
   * Goal breakdown values, filled only for forwards.
   */
  private data class PlayersStatsGoalsUi(
      val goals: Int?,
      val rightFoot: Int?,
      val leftFoot: Int?,
      val header: Int?,
      val insideBox: Int?,
      val outsideBox: Int?,
  )

  /**
   * Passes values. Accuracy is already a display string with its percent sign.
   */
  private data class PlayersStatsPassesUi(
      val passes: Int?,
      val short: Int?,
      val long: Int?,
      val passAccuracy: String?,
  )

  /**
   * Duels won is always set, and the three optional fields default to null so each role fills only
   * its own.
   */
  private data class PlayersStatsDuelsUi(
      val duelsWon: Int?,
      val successfulCrosses: Int? = null,
      val successfulDribbles: Int? = null,
      val successfulLaunches: Int? = null,
  )

  /**
   * Shots values for midfielders and forwards. Accuracy is already a display string.
   */
  private data class PlayersStatsShotsUi(
      val shots: Int?,
      val accuracy: String?,
      val onTarget: Int?,
      val offTarget: Int?,
      val blocked: Int?,
  )
}
