/*
 * Events for the standings screen: close or open the filter, or scroll to the selected row.
 */
package origins.clubapp.shared.viewflow.standings

sealed class StandingsOutputEvent {
    object HideFilter : StandingsOutputEvent()
    object OpenFilter : StandingsOutputEvent()
    object ScrollToSelectedItem : StandingsOutputEvent()
}
