/*
 * The two tabs, listed by PlayerDetailsStateMapper in this order.
 */
package origins.clubapp.shared.viewflow.player_details.models

enum class PlayerDetailsTab { PROFILE, STATS }
