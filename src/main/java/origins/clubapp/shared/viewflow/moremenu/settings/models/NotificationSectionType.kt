/*
 * The notification sections of the settings; GENERAL stays visible while the others follow the
 * general toggle.
 */
package origins.clubapp.shared.viewflow.moremenu.settings.models

enum class NotificationSectionType {
    GENERAL,
    CLUB_ALERTS,
    MATCH_ALERTS,
}
