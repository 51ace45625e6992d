/*
 * Declares the read-only contract through which shared code gets every color slot of the app's
 * screens as a ColorKMM value, without knowing how a value is produced. Each member is an abstract
 * val with no default, so any implementing class must supply all of them. Adding a member breaks
 * every implementation until it overrides the new one. Names group the slots by a screen or widget
 * prefix. The interface keeps no state and sets no call order, so callers read whichever property
 * they need at any time.
 */
package origins.clubapp.shared

import com.dornemex.resources.entity.ColorKMM

/**
 * Only getters are declared, so an implementation may return a stored ColorKMM or build one on
 * each read, and callers should not rely on two reads giving the same instance. It has many
 * abstract members and no fun modifier, so it cannot be created from a lambda; an object or class
 * must override every property.
 */
interface ColorResourceProvider {
    /**
     * No Selected and Unselected pair here is linked by any rule; the caller picks one member per
     * state, and an implementation may return the same color for both.
     */
    val homeIndicatorSelected:                      ColorKMM
    val homeIndicatorUnselected:                    ColorKMM
    /**
     * Gradients are given as members suffixed 0 and 1 rather than a list, so each gradient here
     * has exactly two colors, and adding a third needs a new property in every implementation;
     * newsItemMediaTextBkgGradientColor0 and 1 follow the same scheme.
     */
    val homeStoriesItemBorderGradientColor0:        ColorKMM
    val homeStoriesItemBorderGradientColor1:        ColorKMM
    val homeStoriesItemTitle:                       ColorKMM
    /**
     * The header button has a plain and a Live variant, each with its own Bkg and Title member,
     * four slots in all; which variant is read is decided by the caller, not here.
     */
    val homeHeaderButtonBkg:                        ColorKMM
    val homeHeaderButtonTitle:                      ColorKMM
    val homeHeaderButtonLiveBkg:                    ColorKMM
    val homeHeaderButtonLiveTitle:                  ColorKMM
    /**
     * Header slots are split by the Prematch, Postmatch and NoMatch prefixes. Only PostmatchDate,
     * NoMatchTitle and Category have a Shadow twin, so giving any other header text a shadow needs
     * a new member.
     */
    val homeHeaderPrematchDate:                     ColorKMM
    val homeHeaderPrematchCountdown:                ColorKMM
    val homeHeaderTeamName:                         ColorKMM
    val homeHeaderVs:                               ColorKMM
    val homeHeaderPostmatchDate:                    ColorKMM
    val homeHeaderPostmatchDateShadow:              ColorKMM
    val homeHeaderScore:                            ColorKMM
    val homeHeaderUnderScoreInfo:                   ColorKMM
    val homeHeaderNoMatchTitle:                     ColorKMM
    val homeHeaderNoMatchTitleShadow:               ColorKMM
    val homeHeaderSponsorTitle:                     ColorKMM
    val homeHeaderCategory:                         ColorKMM
    val homeHeaderCategoryShadow:                   ColorKMM
    val homeHeaderEventTime:                        ColorKMM
    val homeHeaderEventPlayerName:                  ColorKMM
    val homeCalendarNoEventTitle:                   ColorKMM
    val homeCalendarSelectedDayHighlight:           ColorKMM
    val homeCalendarDayName:                        ColorKMM
    val homeCalendarDayNumber:                      ColorKMM
    /**
     * Large and Small standings blocks each declare their own members even for the same role, such
     * as Vs, so restyling one block never changes the other.
     */
    val homeStandingsLargeMatches:                  ColorKMM
    val homeStandingsLargeRankTitle:                ColorKMM
    val homeStandingsLargeRankValue:                ColorKMM
    val homeStandingsLargePoints:                   ColorKMM
    val homeStandingsLargeVs:                       ColorKMM
    val homeStandingsLargeLegendMatches:            ColorKMM
    val homeStandingsLargeLegendPoints:             ColorKMM
    val homeGalleryTitle:                           ColorKMM
    val homeStandingsSmallTitle:                    ColorKMM
    val homeStandingsSmallRank:                     ColorKMM
    val homeStandingsSmallResult:                   ColorKMM
    /**
     * Result has three refinements, Score, Penalties and Small, each a separate slot rather than a
     * variant of homeStandingsSmallResult.
     */
    val homeStandingsSmallResultScore:              ColorKMM
    val homeStandingsSmallResultPenalties:          ColorKMM
    val homeStandingsSmallResultSmall:              ColorKMM
    val homeStandingsSmallVs:                       ColorKMM
    /**
     * The Trivia block and the Qualifio block below mirror each other with the same three members:
     * Button, ButtonColor and Title.
     */
    val homeTriviaButton:                           ColorKMM
    val homeTriviaButtonColor:                      ColorKMM
    val homeTriviaTitle:                            ColorKMM
    val homeQualifioButton:                         ColorKMM
    val homeQualifioButtonColor:                    ColorKMM
    val homeQualifioTitle:                          ColorKMM
    val homeGamingTitle:                            ColorKMM
    val homeGamingCountdownValue:                   ColorKMM
    val homeGamingCountdownUnit:                    ColorKMM
    val homeGamingSponsorDivider:                   ColorKMM
    val homeGamingSponsorTitle:                     ColorKMM
    /**
     * There are five bottom menu slots: two for titles, two for item states and one for the
     * notification mark. The title pair is named TitleSelected and Title, not Selected and
     * Unselected.
     */
    val bottomMenuTitleSelected:                    ColorKMM
    val bottomMenuTitle:                            ColorKMM
    val bottomMenuSelected:                         ColorKMM
    val bottomMenuUnselected:                       ColorKMM
    val bottomMenuNotification:                     ColorKMM
    val commonToolbarButton:                        ColorKMM
    val commonToolbarTitle:                         ColorKMM
    val commonToolbarTitleSecondary:                ColorKMM
    val articleSponsorText:                         ColorKMM
    val newsItemMediaTitle:                         ColorKMM
    val newsItemMediaDuration:                      ColorKMM
    val newsItemMediaDate:                          ColorKMM
    val newsItemMediaTextBkgGradientColor0:         ColorKMM
    val newsItemMediaTextBkgGradientColor1:         ColorKMM
    val newsMediaDetailsTitle:                      ColorKMM
    val newsMediaDetailsDuration:                   ColorKMM
    val newsMediaDetailsCategoryDate:               ColorKMM
    val newsGalleryCategoryTitle:                   ColorKMM
    val newsGalleryCategoryInfo:                    ColorKMM
    val newsGalleryPhotoDetailsDescription:         ColorKMM
    val newsGalleryPhotoDetailsDate:                ColorKMM
    val galleryFullscreenPhotoBkg:                  ColorKMM
    val commonWindowBackground:                     ColorKMM
    val commonCardBackground:                       ColorKMM
    val commonCardBackgroundSecondary:              ColorKMM
    val commonNotificationColor:                    ColorKMM
    /**
     * Tabs declare seven slots: selected and unselected titles, an underline, and selected and
     * unselected pairs for both button text and button Bkg.
     */
    val commonTabTitleSelected:                     ColorKMM
    val commonTabTitleUnselected:                   ColorKMM
    val commonTabUnderline:                         ColorKMM
    val commonTabButtonTextSelected:                ColorKMM
    val commonTabButtonTextUnselected:              ColorKMM
    val commonTabButtonBkgSelected:                 ColorKMM
    val commonTabButtonBkgUnselected:               ColorKMM
    val commonSectionTitle:                         ColorKMM
    val commonSectionMore:                          ColorKMM
    val commonDividerOnCard:                        ColorKMM
    val commonDetailsContentSeparator:              ColorKMM
    val commonDetailsContentText:                   ColorKMM
    val commonDetailsSubtitle:                      ColorKMM
    val commonMediaContentOverlay:                  ColorKMM
    val commonShimmerBackground:                    ColorKMM
    val commonShimmerBorder:                        ColorKMM
    val commonShimmerEntry:                         ColorKMM
    val matchTeamName:                              ColorKMM
    val matchCompetition:                           ColorKMM
    val matchVenueDate:                             ColorKMM
    val matchScore:                                 ColorKMM
    val matchExtraScoreInfo:                        ColorKMM
    val scheduleMonthItemTitle:                     ColorKMM
    val standingsLegendGoalDiff:                    ColorKMM
    val standingsLegendRankTeamName:                ColorKMM
    val standingsLegendMatches:                     ColorKMM
    val standingsLegendPoints:                      ColorKMM
    /**
     * Rank, TeamName, Matches and Points each come as a Selected and a plain member, eight in all,
     * plus standingsSelectedTeamBkg; the interface does not define which team counts as selected.
     */
    val standingsItemRankSelected:                  ColorKMM
    val standingsItemRank:                          ColorKMM
    val standingsItemTeamNameSelected:              ColorKMM
    val standingsItemTeamName:                      ColorKMM
    val standingsItemMatchesSelected:               ColorKMM
    val standingsItemMatches:                       ColorKMM
    val standingsItemPointsSelected:                ColorKMM
    val standingsItemPoints:                        ColorKMM
    val standingsSelectedTeamBkg:                   ColorKMM
    val splashCountdownTitle:                       ColorKMM
    val splashCountdownTimeValue:                   ColorKMM
    val splashCountdownTimeUnit:                    ColorKMM
    val splashSponsorTitle:                         ColorKMM
    /**
     * appPrimary and appPrimaryText carry no screen prefix and are not tied to any single screen
     * by this interface.
     */
    val appPrimary:                                 ColorKMM
    val appPrimaryText:                             ColorKMM
    val matchCenterStatsValuePrimary:               ColorKMM
    val matchCenterStatsValueSecondary:             ColorKMM
    val matchCenterStatsTitle:                      ColorKMM
    val matchCenterVersusStatsValue:                ColorKMM
    val matchCenterVersusStatsTitle:                ColorKMM
    val matchCenterVersusStatsProgress:             ColorKMM
    val matchCenterVersusStatsProgressBkg:          ColorKMM
    val matchCenterHeaderCompetition:               ColorKMM
    val matchCenterHeaderScore:                     ColorKMM
    val matchCenterHeaderPenalties:                 ColorKMM
    val matchCenterHeaderTeamName:                  ColorKMM
    val matchCenterHeaderEventTime:                 ColorKMM
    val matchCenterHeaderEventPlayerName:           ColorKMM
    /**
     * Info status has six members: Primary and Secondary for the normal state, and for the live
     * state Primary, Secondary, a Bkg and a Time slot, the last two existing only for live.
     */
    val matchCenterHeaderInfoStatusPrimary:         ColorKMM
    val matchCenterHeaderInfoStatusSecondary:       ColorKMM
    val matchCenterHeaderInfoStatusLiveBkg:         ColorKMM
    val matchCenterHeaderInfoStatusLivePrimary:     ColorKMM
    val matchCenterHeaderInfoStatusLiveSecondary:   ColorKMM
    val matchCenterHeaderInfoStatusLiveTime:        ColorKMM
    val matchCenterLineupsInfoTitle:                ColorKMM
    val matchCenterLineupsInfoData:                 ColorKMM
    /**
     * Titles use the singular prefix matchButton, while the Bkg and Divider members use
     * matchButtons; callers and implementations must use both spellings exactly as declared.
     */
    val matchButtonTitlePrimary:                    ColorKMM
    val matchButtonTitle:                           ColorKMM
    val matchButtonTitleLive:                       ColorKMM
    val matchButtonsBkgLive:                        ColorKMM
    val matchButtonsDivider:                        ColorKMM
    val matchCenterCommentTitle:                    ColorKMM
    val matchCenterCommentDescription:              ColorKMM
    val matchCenterCommentTime:                     ColorKMM
    val moreMenuItemTitle:                          ColorKMM
    /**
     * profileAccountIcTickets and profileAccountIcShop share their names with ImageKMM members of
     * ImageResourceProvider; one class implementing both interfaces would need an override type
     * that is a subtype of both ColorKMM and ImageKMM.
     */
    val profileAccountIcTickets:                    ColorKMM
    val profileAccountIcShop:                       ColorKMM
    val profileAccountItemTitle:                    ColorKMM
    val profileAccountEmail:                        ColorKMM
    val profileAccountFieldTitle:                   ColorKMM
    val profileAccountFieldValue:                   ColorKMM
    /**
     * The Correct and Incorrect Bg members hold no validation; the caller decides which one
     * applies to a field.
     */
    val profileAccountFieldEditCorrectBg:           ColorKMM
    val profileAccountFieldEditIncorrectBg:         ColorKMM
    val profileAccountEditFieldValue:               ColorKMM
    val onboardingButtonBkg:                        ColorKMM
    val onboardingButtonTitle:                      ColorKMM
    val onboardingTitle:                            ColorKMM
    val onboardingDescription:                      ColorKMM
    val onboardingSkip:                             ColorKMM
    val onboardingRedirectLink:                     ColorKMM
    val onboardingIndicatorSelected:                ColorKMM
    val onboardingIndicatorUnselected:              ColorKMM
    /**
     * There are nine switch slots. The thumb has Bkg and BkgBorder for each of the checked,
     * unchecked and disabled states, six in all. The track has only Bkg for the same three states,
     * so there is no track border member.
     */
    val settingsSwitchThumbUncheckedBkgBorder:      ColorKMM
    val settingsSwitchThumbDisabledBkgBorder:       ColorKMM
    val settingsSwitchThumbCheckedBkgBorder:        ColorKMM
    val settingsSwitchThumbCheckedBkg:              ColorKMM
    val settingsSwitchTrackDisabledBkg:             ColorKMM
    val settingsSwitchThumbDisabledBkg:             ColorKMM
    val settingsSwitchTrackUncheckedBkg:            ColorKMM
    val settingsSwitchThumbUncheckedBkg:            ColorKMM
    val settingsSwitchTrackCheckedBkg:              ColorKMM
    val profileTextFieldTitle:                      ColorKMM
    val profileTextFieldBg:                         ColorKMM
    val profileTextField:                           ColorKMM
    val profileTextFieldErrorBorderBorder:          ColorKMM
    val profileTextFieldErrorText:                  ColorKMM
    /**
     * Disabled and Enabled apply to the positive action button text, but
     * profilePositiveActionBtnBg has no state variant, so it gives the same color in both states
     * unless the caller swaps it.
     */
    val profilePositiveActionDisabledBtn:           ColorKMM
    val profilePositiveActionEnabledBtn:            ColorKMM
    val profilePositiveActionBtnBg:                 ColorKMM
    val profileCommonMessage:                       ColorKMM
    val profileNegativeActionBtn:                   ColorKMM
    val profileNegativeActionBtnBg:                 ColorKMM
    val profileSocialSeparatorTitle:                ColorKMM
    val profileSocialSeparatorBg:                   ColorKMM
    val profileForgetMyPasswordBtn:                 ColorKMM
    val profileTcText:                              ColorKMM
    val profileTcCheck:                             ColorKMM
    val profileTcCheckLink:                         ColorKMM
    val profileIdCardMore:                          ColorKMM
    val profileIdCardName:                          ColorKMM
    val profileIdCardSurname:                       ColorKMM
    val profileFallbackMessage:                     ColorKMM
    val profileFallbackBtn:                         ColorKMM
    val seasonFilterTitle:                          ColorKMM
    val seasonFilterTitleSecondary:                 ColorKMM
    val filterOuterBkg:                             ColorKMM
    val filterTitle:                                ColorKMM
    val filterClose:                                ColorKMM
    val filterItemTitle:                            ColorKMM
    val filterItemTitleSelected:                    ColorKMM
    /**
     * teamPlayerCardPlaceholder is also declared as an ImageKMM in ImageResourceProvider, the same
     * naming clash as for the profile account icons.
     */
    val teamPlayerCardPlaceholder:                  ColorKMM
    val teamPlayerCardPhotoBkg:                     ColorKMM
    val teamPlayerCardFirstname:                    ColorKMM
    val teamPlayerCardLastname:                     ColorKMM
    val teamPlayerCardNumber:                       ColorKMM
    val teamPlayerCardPosition:                     ColorKMM
    val lineupsPlayerFieldName:                     ColorKMM
    val matchCenterCommentMoreCommentsPopupBg:      ColorKMM
    val matchCenterCommentMoreCommentsPopupTitle:   ColorKMM
    val matchCenterLineupsPitchNumberTitle:         ColorKMM
    val matchCenterLineupsPitchNumberBkgBorder:     ColorKMM
    val matchCenterLineupsPitchNumberBkg:           ColorKMM
    val matchCenterLineupsPlayerName:               ColorKMM
    val matchCenterLineupsPlayerNumber:             ColorKMM
    val matchCenterLineupsEventIconBubbleTitle:     ColorKMM
    val matchCenterLineupsEventIconBubbleBkg:       ColorKMM
    val shopItemTitle:                              ColorKMM
    val shopItemOverlay:                            ColorKMM
    /**
     * teamPlayerDetailsIcInfoPosition also exists in ImageResourceProvider with type ImageKMM, the
     * same name clash as for teamPlayerCardPlaceholder.
     */
    val teamPlayerDetailsContentTitle:              ColorKMM
    val teamPlayerDetailsFirstname:                 ColorKMM
    val teamPlayerDetailsLastname:                  ColorKMM
    val teamPlayerDetailsNumber:                    ColorKMM
    val teamPlayerDetailsStatsItemValue:            ColorKMM
    val teamPlayerDetailsStatsItemTitle:            ColorKMM
    val teamPlayerDetailsStatsBigItemTitle:         ColorKMM
    val teamPlayerDetailsStatsBigItemValue:         ColorKMM
    val teamPlayerDetailsInfoItemValue:             ColorKMM
    val teamPlayerDetailsInfoItemTitle:             ColorKMM
    val teamPlayerDetailsIcInfoPosition:            ColorKMM
    val settingsItemTitle:                          ColorKMM
    val settingsItemDescription:                    ColorKMM
    /**
     * settingsCookies is a slot of its own beside the settings item title and description pair.
     */
    val settingsCookies:                            ColorKMM
    val qualifioGameTitle:          ColorKMM
    val qualifioGameDescription:    ColorKMM
}
