/*
 * Turns the home results into the calendar strip. Each schedule day becomes a DayInfoUi holding
 * its day number, its localized short weekday and month name, and an optional match mapped through
 * MatchUiMapper. The day list is then wrapped with a title, a no-events label and the position of
 * the day whose match is the active one.
 */
package origins.clubapp.shared.viewflow.home.mapper

import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.home.HomeResultsEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.DayInfoUi
import origins.clubapp.shared.viewflow.home.model.HomeCalendarUi
import origins.clubapp.shared.viewflow.schedule.mappers.MatchUiMapper

class HomeCalendarMapper(
  private val matchUiMapper: MatchUiMapper,
  private val stringResourceProvider: StringResourceProvider,
  private val textStyleProvider: TextStyleResourceProvider,
  private val localeManager: LocaleManager,
) {

  /**
   * Two-digit day of month, so the 5th renders as "05".
   */
  private val dayDateFormat = DateFormat("dd")

  /**
   * Null results give a null calendar rather than an empty one.
   */
  fun mapFrom(results: HomeResultsEntity?) = results?.let {
    // Weekday and month names use the locale from LocaleManager and get their first character
    // title-cased, so a name given as "lundi" shows as "Lundi".
    val days = results.schedule.map { dayEntity ->
      DayInfoUi(
        date = dayEntity.date.toString(),
        day = LabelClubApp(
          text = dayDateFormat.format(DateTimeTz.fromUnix(DateTime(dayEntity.date).unixMillisLong)),
          style = textStyleProvider.homeCalendarDayNumber
        ),
        dayName = LabelClubApp(
          text = dayEntity.date.dayOfWeek.localShortName(localeManager.getKlockLocale())
            .replaceFirstChar { it.titlecase() },
          style = textStyleProvider.homeCalendarDayName
        ),
        month = LabelClubApp(
          text = dayEntity.date.month.localName(localeManager.getKlockLocale())
            .replaceFirstChar { it.titlecase() },
          style = textStyleProvider.commonSectionMore
        ),
        match = dayEntity.match?.let { matchUiMapper.mapMatch(it, true) }
      )
    }
    HomeCalendarUi(
      title = LabelClubApp(
        text = stringResourceProvider.getHomeCalendarTitle(),
        style = textStyleProvider.commonSectionTitle
      ),
      days = days,
      // Position of the day holding the active match, if any
      selectedPosition = days.indexOfFirst {
        // A null match id never counts as a match, even when activeMatchId is also null. With no
        // hit, indexOfFirst gives -1, which takeIf turns into null.
        it.match?.id != null && it.match.id == results.activeMatchId
      }.takeIf { position -> position >= 0 },
      noEvents = LabelClubApp(
        text = stringResourceProvider.getHomeCalendarNoEvents(),
        style = textStyleProvider.homeCalendarNoEventTitle
      )
    )
  }
}
