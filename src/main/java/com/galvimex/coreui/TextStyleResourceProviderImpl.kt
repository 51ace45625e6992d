/*
 * Each property gets its TextStyleKMM once, when the provider is built, so repeated reads return
 * the same object. The style ids are compile-time references into R, so a renamed or deleted style
 * resource fails the build here rather than at runtime. A role added to the shared interface needs
 * a matching override and style resource before this class compiles.
 */
package com.galvimex.coreui

import com.dornemex.resources.entity.TextStyleKMM
import origins.clubapp.shared.TextStyleResourceProvider

/**
 * Android side of the shared TextStyleResourceProvider: each role wraps the text appearance style
 * R.style.TextStyle<Role> from this module's R class in a TextStyleKMM.
 */
class TextStyleResourceProviderImpl : TextStyleResourceProvider {
    /**
     * Properties are kept in alphabetical order by name; none reads another, so their order has no
     * effect on the values.
     */
    override val commonSectionMore = TextStyleKMM(R.style.TextStyleCommonSectionMore)
    override val commonSectionTitle = TextStyleKMM(R.style.TextStyleCommonSectionTitle)
    override val commonToolbarTitle = TextStyleKMM(R.style.TextStyleCommonToolbarTitle)
    override val filterItemTitle = TextStyleKMM(R.style.TextStyleFilterItemTitle)
    /**
     * Selected is a separate style, not a state of filterItemTitle, so a caller switches between
     * the two properties.
     */
    override val filterItemTitleSelected = TextStyleKMM(R.style.TextStyleFilterItemTitleSelected)
    override val homeCalendarDayName = TextStyleKMM(R.style.TextStyleHomeCalendarDayName)
    override val homeCalendarDayNumber = TextStyleKMM(R.style.TextStyleHomeCalendarDayNumber)
    override val homeCalendarNoEventTitle = TextStyleKMM(R.style.TextStyleHomeCalendarNoEventTitle)
    override val homeGalleryTitle = TextStyleKMM(R.style.TextStyleHomeGalleryTitle)
    override val homeGamingSponsorTitle = TextStyleKMM(R.style.TextStyleHomeGamingSponsorTitle)
    override val homeGamingTitle = TextStyleKMM(R.style.TextStyleHomeGamingTitle)
    override val homeHeaderButtonTitle = TextStyleKMM(R.style.TextStyleHomeHeaderButtonTitle)
    /**
     * The large standings set has matches, points, rank title and rank value roles; the small set
     * below has rank, result and title instead.
     */
    override val homeStandingsLargeMatches =
        TextStyleKMM(R.style.TextStyleHomeStandingsLargeMatches)
    override val homeStandingsLargePoints = TextStyleKMM(R.style.TextStyleHomeStandingsLargePoints)
    override val homeStandingsLargeRankTitle =
        TextStyleKMM(R.style.TextStyleHomeStandingsLargeRankTitle)
    override val homeStandingsLargeRankValue =
        TextStyleKMM(R.style.TextStyleHomeStandingsLargeRankValue)
    override val homeStandingsSmallRank = TextStyleKMM(R.style.TextStyleHomeStandingsSmallRank)
    override val homeStandingsSmallResult = TextStyleKMM(R.style.TextStyleHomeStandingsSmallResult)
    override val homeStandingsSmallTitle = TextStyleKMM(R.style.TextStyleHomeStandingsSmallTitle)
    override val matchCenterCommentDescription =
        TextStyleKMM(R.style.TextStyleMatchCenterCommentDescription)
    override val matchCenterCommentTime = TextStyleKMM(R.style.TextStyleMatchCenterCommentTime)
    override val matchCenterCommentTitle = TextStyleKMM(R.style.TextStyleMatchCenterCommentTitle)
    override val matchCenterHeaderCompetition =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderCompetition)
    override val matchCenterHeaderEventPlayerName =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderEventPlayerName)
    override val matchCenterHeaderEventTime =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderEventTime)
    /**
     * Live status has its own primary, secondary and time roles; the non-live set below has only
     * primary and secondary.
     */
    override val matchCenterHeaderInfoStatusLivePrimary =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderInfoStatusLivePrimary)
    override val matchCenterHeaderInfoStatusLiveSecondary =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderInfoStatusLiveSecondary)
    override val matchCenterHeaderInfoStatusLiveTime =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderInfoStatusLiveTime)
    override val matchCenterHeaderInfoStatusPrimary =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderInfoStatusPrimary)
    override val matchCenterHeaderInfoStatusSecondary =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderInfoStatusSecondary)
    override val matchCenterHeaderPenalties =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderPenalties)
    override val matchCenterHeaderScore = TextStyleKMM(R.style.TextStyleMatchCenterHeaderScore)
    override val matchCenterHeaderTeamName =
        TextStyleKMM(R.style.TextStyleMatchCenterHeaderTeamName)
    override val matchExtraScoreInfo = TextStyleKMM(R.style.TextStyleMatchExtraScoreInfo)
    /**
     * Disabled and enabled are two styles for one button, so the caller picks the property that
     * matches the button's state.
     */
    override val profilePositiveActionDisabledBtn =
        TextStyleKMM(R.style.TextStyleProfilePositiveActionDisabledBtn)
    override val profilePositiveActionEnabledBtn =
        TextStyleKMM(R.style.TextStyleProfilePositiveActionEnabledBtn)
    override val seasonFilterTitle = TextStyleKMM(R.style.TextStyleSeasonFilterTitle)
    override val settingsCookies = TextStyleKMM(R.style.TextStyleSettingsCookies)
    override val settingsItemDescription = TextStyleKMM(R.style.TextStyleSettingsItemDescription)
    override val settingsItemTitle = TextStyleKMM(R.style.TextStyleSettingsItemTitle)
    override val standingsLegendRankTeamName =
        TextStyleKMM(R.style.TextStyleStandingsLegendRankTeamName)
    /**
     * Player card and player details share first name, last name and number roles but use distinct
     * styles, so restyling one screen leaves the other untouched.
     */
    override val teamPlayerCardFirstname = TextStyleKMM(R.style.TextStyleTeamPlayerCardFirstname)
    override val teamPlayerCardLastname = TextStyleKMM(R.style.TextStyleTeamPlayerCardLastname)
    override val teamPlayerCardNumber = TextStyleKMM(R.style.TextStyleTeamPlayerCardNumber)
    override val teamPlayerCardPosition = TextStyleKMM(R.style.TextStyleTeamPlayerCardPosition)
    override val teamPlayerDetailsFirstname =
        TextStyleKMM(R.style.TextStyleTeamPlayerDetailsFirstname)
    override val teamPlayerDetailsInfoItemValue =
        TextStyleKMM(R.style.TextStyleTeamPlayerDetailsInfoItemValue)
    override val teamPlayerDetailsLastname =
        TextStyleKMM(R.style.TextStyleTeamPlayerDetailsLastname)
    override val teamPlayerDetailsNumber = TextStyleKMM(R.style.TextStyleTeamPlayerDetailsNumber)
    /**
     * Big and regular stat items each pair a title role with a value role.
     */
    override val teamPlayerDetailsStatsBigItemTitle =
        TextStyleKMM(R.style.TextStyleTeamPlayerDetailsStatsBigItemTitle)
    override val teamPlayerDetailsStatsBigItemValue =
        TextStyleKMM(R.style.TextStyleTeamPlayerDetailsStatsBigItemValue)
    override val teamPlayerDetailsStatsItemTitle =
        TextStyleKMM(R.style.TextStyleTeamPlayerDetailsStatsItemTitle)
    override val teamPlayerDetailsStatsItemValue =
        TextStyleKMM(R.style.TextStyleTeamPlayerDetailsStatsItemValue)
}
