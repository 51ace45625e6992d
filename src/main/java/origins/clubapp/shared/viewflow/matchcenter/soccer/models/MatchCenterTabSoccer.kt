/*
 * Enumerates the tabs of the soccer match center screen.
 */
package origins.clubapp.shared.viewflow.matchcenter.soccer.models

import com.galvimex.rooibos.Swift

@Swift
enum class MatchCenterTabSoccer { COMMENTS, LINE_UPS, STATS, VERSUS, STANDINGS, LATEST_MATCHES }
