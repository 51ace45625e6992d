/*
 * Declares one read-only TextStyleKMM property for each text role, so shared code asks for a style
 * by role and never touches platform resources. Every member is an abstract val, so an
 * implementation must supply all of them and may either store each style once or compute it on
 * every read; callers cannot tell which. The roles are sorted alphabetically and so fall into
 * groups by the screen prefix at the start of each name, which shows where a new role belongs.
 */
package origins.clubapp.shared

import com.dornemex.resources.entity.TextStyleKMM

/**
 * Text styles the shared code reads by role name, one per role (size, colour, weight). Each
 * platform implementation must return a style for every member.
 */
interface TextStyleResourceProvider {
    /**
     * Roles prefixed common carry no screen name, unlike every other group here.
     */
    val commonSectionMore:                        TextStyleKMM
    val commonSectionTitle:                       TextStyleKMM
    val commonToolbarTitle:                       TextStyleKMM
    val filterItemTitle:                          TextStyleKMM
    /**
     * The Selected variant is its own member, so an implementation can make the selected filter
     * differ from filterItemTitle in size, colour or weight.
     */
    val filterItemTitleSelected:                  TextStyleKMM
    val homeCalendarDayName:                      TextStyleKMM
    val homeCalendarDayNumber:                    TextStyleKMM
    val homeCalendarNoEventTitle:                 TextStyleKMM
    val homeGalleryTitle:                         TextStyleKMM
    val homeGamingSponsorTitle:                   TextStyleKMM
    val homeGamingTitle:                          TextStyleKMM
    val homeHeaderButtonTitle:                    TextStyleKMM
    val homeStandingsLargeMatches:                TextStyleKMM
    val homeStandingsLargePoints:                 TextStyleKMM
    val homeStandingsLargeRankTitle:              TextStyleKMM
    val homeStandingsLargeRankValue:              TextStyleKMM
    val homeStandingsSmallRank:                   TextStyleKMM
    val homeStandingsSmallResult:                 TextStyleKMM
    val homeStandingsSmallTitle:                  TextStyleKMM
    val matchCenterCommentDescription:            TextStyleKMM
    val matchCenterCommentTime:                   TextStyleKMM
    val matchCenterCommentTitle:                  TextStyleKMM
    val matchCenterHeaderCompetition:             TextStyleKMM
    val matchCenterHeaderEventPlayerName:         TextStyleKMM
    val matchCenterHeaderEventTime:               TextStyleKMM
    /**
     * Live and non-live status each have primary and secondary roles, and the live set adds a time
     * role, so the live header can be styled apart from the plain one.
     */
    val matchCenterHeaderInfoStatusLivePrimary:   TextStyleKMM
    val matchCenterHeaderInfoStatusLiveSecondary: TextStyleKMM
    val matchCenterHeaderInfoStatusLiveTime:      TextStyleKMM
    val matchCenterHeaderInfoStatusPrimary:       TextStyleKMM
    val matchCenterHeaderInfoStatusSecondary:     TextStyleKMM
    val matchCenterHeaderPenalties:               TextStyleKMM
    val matchCenterHeaderScore:                   TextStyleKMM
    val matchCenterHeaderTeamName:                TextStyleKMM
    val matchExtraScoreInfo:                      TextStyleKMM
    /**
     * Disabled and enabled buttons get separate members, so the two states can differ without code
     * choosing a colour.
     */
    val profilePositiveActionDisabledBtn:         TextStyleKMM
    val profilePositiveActionEnabledBtn:          TextStyleKMM
    val seasonFilterTitle:                        TextStyleKMM
    val settingsCookies:                          TextStyleKMM
    val settingsItemDescription:                  TextStyleKMM
    val settingsItemTitle:                        TextStyleKMM
    val standingsLegendRankTeamName:              TextStyleKMM
    /**
     * Player card and player details each split the name into firstname and lastname roles, so the
     * two parts can have different styles.
     */
    val teamPlayerCardFirstname:                  TextStyleKMM
    val teamPlayerCardLastname:                   TextStyleKMM
    val teamPlayerCardNumber:                     TextStyleKMM
    val teamPlayerCardPosition:                   TextStyleKMM
    val teamPlayerDetailsFirstname:               TextStyleKMM
    val teamPlayerDetailsInfoItemValue:           TextStyleKMM
    val teamPlayerDetailsLastname:                TextStyleKMM
    val teamPlayerDetailsNumber:                  TextStyleKMM
    val teamPlayerDetailsStatsBigItemTitle:       TextStyleKMM
    val teamPlayerDetailsStatsBigItemValue:       TextStyleKMM
    val teamPlayerDetailsStatsItemTitle:          TextStyleKMM
    val teamPlayerDetailsStatsItemValue:          TextStyleKMM
}
