/*
 * Sealed root that lets one standings list mix header rows and team rows.
 */
package origins.clubapp.shared.viewflow.standings.models

import com.galvimex.rooibos.Swift

@Swift
sealed class StandingsCommonItemUi
