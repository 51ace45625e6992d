/*
 * Implements the shared ColorResourceProvider contract on Android by wrapping each generated
 * R.color resource ID in a ColorKMM. Each member is a read-only property initialized eagerly, so
 * all wrappers are built once when an instance is constructed, and nothing in the class changes
 * afterwards. No color value is read here: only the integer IDs that Android generates into
 * R.color are passed along, and the code that receives a ColorKMM decides how to turn it into a
 * color. The class has no methods and needs no call order, so callers construct it and read
 * whichever properties they need.
 */
package com.galvimex.coreui

import com.dornemex.resources.entity.ColorKMM
import origins.clubapp.shared.ColorResourceProvider

/**
 * R has no import, so it resolves to the resource class generated for this package; removing or
 * renaming a color under res removes the matching R.color field, and this class then fails to
 * compile instead of failing at runtime.
 */
class ColorResourceProviderImpl : ColorResourceProvider {
    /**
     * Each property name is the resource name in camelCase. For example, appPrimaryText becomes
     * app_primary_text when converted back to snake_case, so a maintainer can find the resource
     * from the property without any lookup table.
     */
    override val appPrimary = ColorKMM(R.color.app_primary)
    override val appPrimaryText = ColorKMM(R.color.app_primary_text)
    override val articleSponsorText = ColorKMM(R.color.article_sponsor_text)
    /**
     * Each entry overrides a member of ColorResourceProvider, so its name must match the interface
     * exactly; because the class is not abstract, an interface member with no entry here stops the
     * build.
     */
    override val bottomMenuNotification = ColorKMM(R.color.bottom_menu_notification)
    override val bottomMenuSelected = ColorKMM(R.color.bottom_menu_selected)
    override val bottomMenuTitle = ColorKMM(R.color.bottom_menu_title)
    override val bottomMenuTitleSelected = ColorKMM(R.color.bottom_menu_title_selected)
    override val bottomMenuUnselected = ColorKMM(R.color.bottom_menu_unselected)
    /**
     * Because no type is declared, each property's type is inferred as ColorKMM; that type must
     * fit the type the interface declares, or the override does not compile.
     */
    override val commonCardBackground = ColorKMM(R.color.common_card_background)
    override val commonCardBackgroundSecondary = ColorKMM(R.color.common_card_background_secondary)
    override val commonDetailsContentSeparator = ColorKMM(R.color.common_details_content_separator)
    override val commonDetailsContentText = ColorKMM(R.color.common_details_content_text)
    override val commonDetailsSubtitle = ColorKMM(R.color.common_details_subtitle)
    override val commonDividerOnCard = ColorKMM(R.color.common_divider_on_card)
    override val commonMediaContentOverlay = ColorKMM(R.color.common_media_content_overlay)
    override val commonNotificationColor = ColorKMM(R.color.common_notification_color)
    override val commonSectionMore = ColorKMM(R.color.common_section_more)
    override val commonSectionTitle = ColorKMM(R.color.common_section_title)
    /**
     * The three shimmer colors come from separate resources, so changing the background, border or
     * entry color affects only that one.
     */
    override val commonShimmerBackground = ColorKMM(R.color.common_shimmer_background)
    override val commonShimmerBorder = ColorKMM(R.color.common_shimmer_border)
    override val commonShimmerEntry = ColorKMM(R.color.common_shimmer_entry)
    /**
     * Selected and unselected states are kept as separate pairs for button background, button text
     * and title. Changing a state's look means editing its own resource, because no entry here is
     * derived from another.
     */
    override val commonTabButtonBkgSelected = ColorKMM(R.color.common_tab_button_bkg_selected)
    override val commonTabButtonBkgUnselected = ColorKMM(R.color.common_tab_button_bkg_unselected)
    override val commonTabButtonTextSelected = ColorKMM(R.color.common_tab_button_text_selected)
    override val commonTabButtonTextUnselected = ColorKMM(R.color.common_tab_button_text_unselected)
    override val commonTabTitleSelected = ColorKMM(R.color.common_tab_title_selected)
    override val commonTabTitleUnselected = ColorKMM(R.color.common_tab_title_unselected)
    override val commonTabUnderline = ColorKMM(R.color.common_tab_underline)
    /**
     * The toolbar button, title and secondary title each read their own resource, so the three can
     * differ even though they share one prefix.
     */
    override val commonToolbarButton = ColorKMM(R.color.common_toolbar_button)
    override val commonToolbarTitle = ColorKMM(R.color.common_toolbar_title)
    override val commonToolbarTitleSecondary = ColorKMM(R.color.common_toolbar_title_secondary)
    override val commonWindowBackground = ColorKMM(R.color.common_window_background)
    /**
     * The filter entries cover the close control, item titles in both states, the outer background
     * and the title, each with its own resource.
     */
    override val filterClose = ColorKMM(R.color.filter_close)
    override val filterItemTitle = ColorKMM(R.color.filter_item_title)
    override val filterItemTitleSelected = ColorKMM(R.color.filter_item_title_selected)
    override val filterOuterBkg = ColorKMM(R.color.filter_outer_bkg)
    override val filterTitle = ColorKMM(R.color.filter_title)
    /**
     * This entry is the only one with the gallery prefix, and it points at a single resource used
     * as the fullscreen photo background.
     */
    override val galleryFullscreenPhotoBkg = ColorKMM(R.color.gallery_fullscreen_photo_bkg)
    /**
     * The calendar entries split the day name, day number, empty-state title and selected-day
     * highlight, so each can be recolored on its own.
     */
    override val homeCalendarDayName = ColorKMM(R.color.home_calendar_day_name)
    override val homeCalendarDayNumber = ColorKMM(R.color.home_calendar_day_number)
    override val homeCalendarNoEventTitle = ColorKMM(R.color.home_calendar_no_event_title)
    /**
     * This declaration is wrapped onto a second line only for length; it behaves like the
     * single-line entries around it.
     */
    override val homeCalendarSelectedDayHighlight =
        ColorKMM(R.color.home_calendar_selected_day_highlight)
    override val homeGalleryTitle = ColorKMM(R.color.home_gallery_title)
    /**
     * The countdown unit and countdown value are separate entries, so the unit label and the
     * number can get different colors.
     */
    override val homeGamingCountdownUnit = ColorKMM(R.color.home_gaming_countdown_unit)
    override val homeGamingCountdownValue = ColorKMM(R.color.home_gaming_countdown_value)
    override val homeGamingSponsorDivider = ColorKMM(R.color.home_gaming_sponsor_divider)
    override val homeGamingSponsorTitle = ColorKMM(R.color.home_gaming_sponsor_title)
    override val homeGamingTitle = ColorKMM(R.color.home_gaming_title)
    /**
     * Header buttons have a normal pair and a live pair of background and title colors. Code that
     * chooses between them does so outside this class, since here both pairs simply exist side by
     * side.
     */
    override val homeHeaderButtonBkg = ColorKMM(R.color.home_header_button_bkg)
    override val homeHeaderButtonLiveBkg = ColorKMM(R.color.home_header_button_live_bkg)
    override val homeHeaderButtonLiveTitle = ColorKMM(R.color.home_header_button_live_title)
    override val homeHeaderButtonTitle = ColorKMM(R.color.home_header_button_title)
    override val homeHeaderCategory = ColorKMM(R.color.home_header_category)
    /**
     * Several header texts come with a matching shadow entry, such as category and categoryShadow;
     * the shadow and the text read different resources, and neither one is calculated from the
     * other.
     */
    override val homeHeaderCategoryShadow = ColorKMM(R.color.home_header_category_shadow)
    override val homeHeaderEventPlayerName = ColorKMM(R.color.home_header_event_player_name)
    override val homeHeaderEventTime = ColorKMM(R.color.home_header_event_time)
    override val homeHeaderNoMatchTitle = ColorKMM(R.color.home_header_no_match_title)
    override val homeHeaderNoMatchTitleShadow = ColorKMM(R.color.home_header_no_match_title_shadow)
    override val homeHeaderPostmatchDate = ColorKMM(R.color.home_header_postmatch_date)
    override val homeHeaderPostmatchDateShadow = ColorKMM(R.color.home_header_postmatch_date_shadow)
    /**
     * The prematch countdown and prematch date, and the postmatch date above them, each have their
     * own resources, so match phases can use different colors.
     */
    override val homeHeaderPrematchCountdown = ColorKMM(R.color.home_header_prematch_countdown)
    override val homeHeaderPrematchDate = ColorKMM(R.color.home_header_prematch_date)
    override val homeHeaderScore = ColorKMM(R.color.home_header_score)
    override val homeHeaderSponsorTitle = ColorKMM(R.color.home_header_sponsor_title)
    override val homeHeaderTeamName = ColorKMM(R.color.home_header_team_name)
    override val homeHeaderUnderScoreInfo = ColorKMM(R.color.home_header_under_score_info)
    override val homeHeaderVs = ColorKMM(R.color.home_header_vs)
    /**
     * The selected and unselected indicator entries form a pair, and each state reads its own
     * resource.
     */
    override val homeIndicatorSelected = ColorKMM(R.color.home_indicator_selected)
    override val homeIndicatorUnselected = ColorKMM(R.color.home_indicator_unselected)
    /**
     * For both the button and the title, each entry here reads its own resource;
     * homeQualifioButton and homeQualifioButtonColor are two distinct resources, not one.
     */
    override val homeQualifioButton = ColorKMM(R.color.home_qualifio_button)
    override val homeQualifioButtonColor = ColorKMM(R.color.home_qualifio_button_color)
    override val homeQualifioTitle = ColorKMM(R.color.home_qualifio_title)
    /**
     * The large standings block keeps legend colors (matches, points) apart from value colors
     * (matches, points, rank), so the legend text and the numbers can differ.
     */
    override val homeStandingsLargeLegendMatches =
        ColorKMM(R.color.home_standings_large_legend_matches)
    override val homeStandingsLargeLegendPoints =
        ColorKMM(R.color.home_standings_large_legend_points)
    override val homeStandingsLargeMatches = ColorKMM(R.color.home_standings_large_matches)
    override val homeStandingsLargePoints = ColorKMM(R.color.home_standings_large_points)
    override val homeStandingsLargeRankTitle = ColorKMM(R.color.home_standings_large_rank_title)
    override val homeStandingsLargeRankValue = ColorKMM(R.color.home_standings_large_rank_value)
    override val homeStandingsLargeVs = ColorKMM(R.color.home_standings_large_vs)
    /**
     * The small standings block has its own rank, result, title and versus colors, independent of
     * the large block's resources.
     */
    override val homeStandingsSmallRank = ColorKMM(R.color.home_standings_small_rank)
    override val homeStandingsSmallResult = ColorKMM(R.color.home_standings_small_result)
    /**
     * Results have four entries: base, penalties, score and small. Each reads its own resource, so
     * a penalty result can be colored apart from the main score.
     */
    override val homeStandingsSmallResultPenalties =
        ColorKMM(R.color.home_standings_small_result_penalties)
    override val homeStandingsSmallResultScore = ColorKMM(R.color.home_standings_small_result_score)
    override val homeStandingsSmallResultSmall = ColorKMM(R.color.home_standings_small_result_small)
    override val homeStandingsSmallTitle = ColorKMM(R.color.home_standings_small_title)
    override val homeStandingsSmallVs = ColorKMM(R.color.home_standings_small_vs)
    /**
     * The two border entries for story items carry the suffixes 0 and 1 and point at two distinct
     * resources, so changing one color leaves the other unchanged.
     */
    override val homeStoriesItemBorderGradientColor0 =
        ColorKMM(R.color.home_stories_item_border_gradient_color0)
    override val homeStoriesItemBorderGradientColor1 =
        ColorKMM(R.color.home_stories_item_border_gradient_color1)
    override val homeStoriesItemTitle = ColorKMM(R.color.home_stories_item_title)
    override val homeTriviaButton = ColorKMM(R.color.home_trivia_button)
    override val homeTriviaButtonColor = ColorKMM(R.color.home_trivia_button_color)
    override val homeTriviaTitle = ColorKMM(R.color.home_trivia_title)
    /**
     * This is the only entry with the lineups prefix; it is separate from the matchCenterLineups
     * entries further down.
     */
    override val lineupsPlayerFieldName = ColorKMM(R.color.lineups_player_field_name)
    /**
     * The match button titles have plain, live and primary forms. The buttons background entry has
     * only a live form here, and the divider is a separate entry.
     */
    override val matchButtonTitle = ColorKMM(R.color.match_button_title)
    override val matchButtonTitleLive = ColorKMM(R.color.match_button_title_live)
    override val matchButtonTitlePrimary = ColorKMM(R.color.match_button_title_primary)
    override val matchButtonsBkgLive = ColorKMM(R.color.match_buttons_bkg_live)
    override val matchButtonsDivider = ColorKMM(R.color.match_buttons_divider)
    /**
     * The comment entries set description, time and title apart, and they give the popup for more
     * comments its own background and title.
     */
    override val matchCenterCommentDescription = ColorKMM(R.color.match_center_comment_description)
    override val matchCenterCommentMoreCommentsPopupBg =
        ColorKMM(R.color.match_center_comment_more_comments_popup_bg)
    override val matchCenterCommentMoreCommentsPopupTitle =
        ColorKMM(R.color.match_center_comment_more_comments_popup_title)
    override val matchCenterCommentTime = ColorKMM(R.color.match_center_comment_time)
    override val matchCenterCommentTitle = ColorKMM(R.color.match_center_comment_title)
    /**
     * The match center header keeps competition, event player name, event time, penalties, score
     * and team name as separate resources, parallel to but independent of the home header entries.
     */
    override val matchCenterHeaderCompetition = ColorKMM(R.color.match_center_header_competition)
    override val matchCenterHeaderEventPlayerName =
        ColorKMM(R.color.match_center_header_event_player_name)
    override val matchCenterHeaderEventTime = ColorKMM(R.color.match_center_header_event_time)
    /**
     * Info status colors come in a live set (background, primary, secondary, time) and a non-live
     * set (primary, secondary); the non-live set has no background or time entry here.
     */
    override val matchCenterHeaderInfoStatusLiveBkg =
        ColorKMM(R.color.match_center_header_info_status_live_bkg)
    override val matchCenterHeaderInfoStatusLivePrimary =
        ColorKMM(R.color.match_center_header_info_status_live_primary)
    override val matchCenterHeaderInfoStatusLiveSecondary =
        ColorKMM(R.color.match_center_header_info_status_live_secondary)
    override val matchCenterHeaderInfoStatusLiveTime =
        ColorKMM(R.color.match_center_header_info_status_live_time)
    override val matchCenterHeaderInfoStatusPrimary =
        ColorKMM(R.color.match_center_header_info_status_primary)
    override val matchCenterHeaderInfoStatusSecondary =
        ColorKMM(R.color.match_center_header_info_status_secondary)
    override val matchCenterHeaderPenalties = ColorKMM(R.color.match_center_header_penalties)
    override val matchCenterHeaderScore = ColorKMM(R.color.match_center_header_score)
    override val matchCenterHeaderTeamName = ColorKMM(R.color.match_center_header_team_name)
    /**
     * The lineups event icon bubble has its own background and title resources, separate from the
     * pitch number bubble below.
     */
    override val matchCenterLineupsEventIconBubbleBkg =
        ColorKMM(R.color.match_center_lineups_event_icon_bubble_bkg)
    override val matchCenterLineupsEventIconBubbleTitle =
        ColorKMM(R.color.match_center_lineups_event_icon_bubble_title)
    override val matchCenterLineupsInfoData = ColorKMM(R.color.match_center_lineups_info_data)
    override val matchCenterLineupsInfoTitle = ColorKMM(R.color.match_center_lineups_info_title)
    /**
     * The pitch number has three entries, for background, background border and title, so the
     * border can contrast with its fill.
     */
    override val matchCenterLineupsPitchNumberBkg =
        ColorKMM(R.color.match_center_lineups_pitch_number_bkg)
    override val matchCenterLineupsPitchNumberBkgBorder =
        ColorKMM(R.color.match_center_lineups_pitch_number_bkg_border)
    override val matchCenterLineupsPitchNumberTitle =
        ColorKMM(R.color.match_center_lineups_pitch_number_title)
    /**
     * Player name and player number are separate, so a lineup row can show the number in a
     * different color from the name.
     */
    override val matchCenterLineupsPlayerName = ColorKMM(R.color.match_center_lineups_player_name)
    override val matchCenterLineupsPlayerNumber =
        ColorKMM(R.color.match_center_lineups_player_number)
    /**
     * The stats entries split the title from a primary and a secondary value color, so two values
     * in a row can be told apart.
     */
    override val matchCenterStatsTitle = ColorKMM(R.color.match_center_stats_title)
    override val matchCenterStatsValuePrimary = ColorKMM(R.color.match_center_stats_value_primary)
    override val matchCenterStatsValueSecondary =
        ColorKMM(R.color.match_center_stats_value_secondary)
    /**
     * The versus stats progress entry and its background entry are a pair, and each reads its own
     * resource, so the filled part and the track can differ.
     */
    override val matchCenterVersusStatsProgress =
        ColorKMM(R.color.match_center_versus_stats_progress)
    override val matchCenterVersusStatsProgressBkg =
        ColorKMM(R.color.match_center_versus_stats_progress_bkg)
    override val matchCenterVersusStatsTitle = ColorKMM(R.color.match_center_versus_stats_title)
    override val matchCenterVersusStatsValue = ColorKMM(R.color.match_center_versus_stats_value)
    /**
     * The plain match entries (competition, extra score info, score, team name, venue date) are
     * separate from the matchCenter entries and do not share resources with them.
     */
    override val matchCompetition = ColorKMM(R.color.match_competition)
    override val matchExtraScoreInfo = ColorKMM(R.color.match_extra_score_info)
    override val matchScore = ColorKMM(R.color.match_score)
    override val matchTeamName = ColorKMM(R.color.match_team_name)
    override val matchVenueDate = ColorKMM(R.color.match_venue_date)
    /**
     * The menu item title for this section comes from a single resource.
     */
    override val moreMenuItemTitle = ColorKMM(R.color.more_menu_item_title)
    /**
     * The news gallery entries cover the category info and title and the photo details date and
     * description, each reading its own resource.
     */
    override val newsGalleryCategoryInfo = ColorKMM(R.color.news_gallery_category_info)
    override val newsGalleryCategoryTitle = ColorKMM(R.color.news_gallery_category_title)
    override val newsGalleryPhotoDetailsDate = ColorKMM(R.color.news_gallery_photo_details_date)
    override val newsGalleryPhotoDetailsDescription =
        ColorKMM(R.color.news_gallery_photo_details_description)
    /**
     * The media item date, duration and title are separate entries, so the date and the duration
     * can be styled apart from the title.
     */
    override val newsItemMediaDate = ColorKMM(R.color.news_item_media_date)
    override val newsItemMediaDuration = ColorKMM(R.color.news_item_media_duration)
    /**
     * The two text background entries carry the suffixes 0 and 1 and point at separate resources,
     * like the story border pair above.
     */
    override val newsItemMediaTextBkgGradientColor0 =
        ColorKMM(R.color.news_item_media_text_bkg_gradient_color0)
    override val newsItemMediaTextBkgGradientColor1 =
        ColorKMM(R.color.news_item_media_text_bkg_gradient_color1)
    override val newsItemMediaTitle = ColorKMM(R.color.news_item_media_title)
    /**
     * The media details entries give category date, duration and title their own resources,
     * separate from the media item entries above.
     */
    override val newsMediaDetailsCategoryDate = ColorKMM(R.color.news_media_details_category_date)
    override val newsMediaDetailsDuration = ColorKMM(R.color.news_media_details_duration)
    override val newsMediaDetailsTitle = ColorKMM(R.color.news_media_details_title)
    /**
     * The onboarding entries include a button pair (background, title), an indicator pair for the
     * selected and unselected states, and separate description, redirect link, skip and title
     * colors.
     */
    override val onboardingButtonBkg = ColorKMM(R.color.onboarding_button_bkg)
    override val onboardingButtonTitle = ColorKMM(R.color.onboarding_button_title)
    override val onboardingDescription = ColorKMM(R.color.onboarding_description)
    override val onboardingIndicatorSelected = ColorKMM(R.color.onboarding_indicator_selected)
    override val onboardingIndicatorUnselected = ColorKMM(R.color.onboarding_indicator_unselected)
    override val onboardingRedirectLink = ColorKMM(R.color.onboarding_redirect_link)
    override val onboardingSkip = ColorKMM(R.color.onboarding_skip)
    override val onboardingTitle = ColorKMM(R.color.onboarding_title)
    /**
     * The account entries keep the edit field value apart from the plain field value and field
     * title, so editing mode can change the text color.
     */
    override val profileAccountEditFieldValue = ColorKMM(R.color.profile_account_edit_field_value)
    override val profileAccountEmail = ColorKMM(R.color.profile_account_email)
    /**
     * The correct and incorrect background entries form a pair for an edited field, and each state
     * reads its own resource.
     */
    override val profileAccountFieldEditCorrectBg =
        ColorKMM(R.color.profile_account_field_edit_correct_bg)
    override val profileAccountFieldEditIncorrectBg =
        ColorKMM(R.color.profile_account_field_edit_incorrect_bg)
    override val profileAccountFieldTitle = ColorKMM(R.color.profile_account_field_title)
    override val profileAccountFieldValue = ColorKMM(R.color.profile_account_field_value)
    /**
     * The shop and tickets icon entries are separate, so the two icons can be tinted differently.
     */
    override val profileAccountIcShop = ColorKMM(R.color.profile_account_ic_shop)
    override val profileAccountIcTickets = ColorKMM(R.color.profile_account_ic_tickets)
    override val profileAccountItemTitle = ColorKMM(R.color.profile_account_item_title)
    /**
     * The common message and the fallback message are separate entries, and the fallback button
     * has its own resource as well.
     */
    override val profileCommonMessage = ColorKMM(R.color.profile_common_message)
    override val profileFallbackBtn = ColorKMM(R.color.profile_fallback_btn)
    override val profileFallbackMessage = ColorKMM(R.color.profile_fallback_message)
    override val profileForgetMyPasswordBtn = ColorKMM(R.color.profile_forget_my_password_btn)
    override val profileIdCardMore = ColorKMM(R.color.profile_id_card_more)
    override val profileIdCardName = ColorKMM(R.color.profile_id_card_name)
    override val profileIdCardSurname = ColorKMM(R.color.profile_id_card_surname)
    /**
     * The negative action has a button color and a button background. The positive action has a
     * background plus disabled and enabled button colors, so only the positive action here varies
     * by enabled state.
     */
    override val profileNegativeActionBtn = ColorKMM(R.color.profile_negative_action_btn)
    override val profileNegativeActionBtnBg = ColorKMM(R.color.profile_negative_action_btn_bg)
    override val profilePositiveActionBtnBg = ColorKMM(R.color.profile_positive_action_btn_bg)
    override val profilePositiveActionDisabledBtn =
        ColorKMM(R.color.profile_positive_action_disabled_btn)
    override val profilePositiveActionEnabledBtn =
        ColorKMM(R.color.profile_positive_action_enabled_btn)
    /**
     * The social separator splits its background from its title, each with its own resource.
     */
    override val profileSocialSeparatorBg = ColorKMM(R.color.profile_social_separator_bg)
    override val profileSocialSeparatorTitle = ColorKMM(R.color.profile_social_separator_title)
    /**
     * The terms check, its link and its text are three entries, so a link inside the text can
     * differ from the surrounding text.
     */
    override val profileTcCheck = ColorKMM(R.color.profile_tc_check)
    override val profileTcCheckLink = ColorKMM(R.color.profile_tc_check_link)
    override val profileTcText = ColorKMM(R.color.profile_tc_text)
    /**
     * The text field has base, background, title and error text colors, plus one border color for
     * the error state.
     */
    override val profileTextField = ColorKMM(R.color.profile_text_field)
    override val profileTextFieldBg = ColorKMM(R.color.profile_text_field_bg)
    /**
     * The resource name repeats border twice, as the property name does; both must stay in step,
     * because the R.color field name comes from the resource file.
     */
    override val profileTextFieldErrorBorderBorder =
        ColorKMM(R.color.profile_text_field_error_border_border)
    override val profileTextFieldErrorText = ColorKMM(R.color.profile_text_field_error_text)
    override val profileTextFieldTitle = ColorKMM(R.color.profile_text_field_title)
    /**
     * The game description and game title read separate resources.
     */
    override val qualifioGameDescription = ColorKMM(R.color.qualifio_game_description)
    override val qualifioGameTitle = ColorKMM(R.color.qualifio_game_title)
    /**
     * The month item title and the season filter titles (primary and secondary) each come from
     * their own resource.
     */
    override val scheduleMonthItemTitle = ColorKMM(R.color.schedule_month_item_title)
    override val seasonFilterTitle = ColorKMM(R.color.season_filter_title)
    override val seasonFilterTitleSecondary = ColorKMM(R.color.season_filter_title_secondary)
    /**
     * The settings entries split the cookies text, item description and item title.
     */
    override val settingsCookies = ColorKMM(R.color.settings_cookies)
    override val settingsItemDescription = ColorKMM(R.color.settings_item_description)
    override val settingsItemTitle = ColorKMM(R.color.settings_item_title)
    /**
     * The switch thumb has checked, disabled and unchecked states, each with a background and a
     * border resource, which gives six entries in all.
     */
    override val settingsSwitchThumbCheckedBkg =
        ColorKMM(R.color.settings_switch_thumb_checked_bkg)
    override val settingsSwitchThumbCheckedBkgBorder =
        ColorKMM(R.color.settings_switch_thumb_checked_bkg_border)
    override val settingsSwitchThumbDisabledBkg =
        ColorKMM(R.color.settings_switch_thumb_disabled_bkg)
    override val settingsSwitchThumbDisabledBkgBorder =
        ColorKMM(R.color.settings_switch_thumb_disabled_bkg_border)
    override val settingsSwitchThumbUncheckedBkg =
        ColorKMM(R.color.settings_switch_thumb_unchecked_bkg)
    override val settingsSwitchThumbUncheckedBkgBorder =
        ColorKMM(R.color.settings_switch_thumb_unchecked_bkg_border)
    /**
     * The switch track has the same three states as the thumb but no border entries, so it has
     * only three resources.
     */
    override val settingsSwitchTrackCheckedBkg = ColorKMM(R.color.settings_switch_track_checked_bkg)
    override val settingsSwitchTrackDisabledBkg =
        ColorKMM(R.color.settings_switch_track_disabled_bkg)
    override val settingsSwitchTrackUncheckedBkg =
        ColorKMM(R.color.settings_switch_track_unchecked_bkg)
    /**
     * The shop item overlay and title are separate entries.
     */
    override val shopItemOverlay = ColorKMM(R.color.shop_item_overlay)
    override val shopItemTitle = ColorKMM(R.color.shop_item_title)
    /**
     * The splash countdown unit, value and title read separate resources, like the home countdown,
     * but do not share them with it.
     */
    override val splashCountdownTimeUnit = ColorKMM(R.color.splash_countdown_time_unit)
    override val splashCountdownTimeValue = ColorKMM(R.color.splash_countdown_time_value)
    override val splashCountdownTitle = ColorKMM(R.color.splash_countdown_title)
    /**
     * The splash sponsor title has its own resource, apart from the home gaming and home header
     * sponsor titles.
     */
    override val splashSponsorTitle = ColorKMM(R.color.splash_sponsor_title)
    /**
     * Each standings item field (matches, points, rank, team name) has a normal and a selected
     * entry, so a highlighted row can recolor each field separately.
     */
    override val standingsItemMatches = ColorKMM(R.color.standings_item_matches)
    override val standingsItemMatchesSelected = ColorKMM(R.color.standings_item_matches_selected)
    override val standingsItemPoints = ColorKMM(R.color.standings_item_points)
    override val standingsItemPointsSelected = ColorKMM(R.color.standings_item_points_selected)
    override val standingsItemRank = ColorKMM(R.color.standings_item_rank)
    override val standingsItemRankSelected = ColorKMM(R.color.standings_item_rank_selected)
    override val standingsItemTeamName = ColorKMM(R.color.standings_item_team_name)
    override val standingsItemTeamNameSelected =
        ColorKMM(R.color.standings_item_team_name_selected)
    /**
     * The legend entries cover goal difference, matches, points, and rank plus team name, each
     * reading its own resource.
     */
    override val standingsLegendGoalDiff = ColorKMM(R.color.standings_legend_goal_diff)
    override val standingsLegendMatches = ColorKMM(R.color.standings_legend_matches)
    override val standingsLegendPoints = ColorKMM(R.color.standings_legend_points)
    override val standingsLegendRankTeamName = ColorKMM(R.color.standings_legend_rank_team_name)
    /**
     * The selected team background is the row fill that goes with the selected text entries above,
     * and it reads its own resource.
     */
    override val standingsSelectedTeamBkg = ColorKMM(R.color.standings_selected_team_bkg)
    /**
     * The player card entries separate first name, last name, number, photo background,
     * placeholder and position.
     */
    override val teamPlayerCardFirstname = ColorKMM(R.color.team_player_card_firstname)
    override val teamPlayerCardLastname = ColorKMM(R.color.team_player_card_lastname)
    override val teamPlayerCardNumber = ColorKMM(R.color.team_player_card_number)
    override val teamPlayerCardPhotoBkg = ColorKMM(R.color.team_player_card_photo_bkg)
    override val teamPlayerCardPlaceholder = ColorKMM(R.color.team_player_card_placeholder)
    override val teamPlayerCardPosition = ColorKMM(R.color.team_player_card_position)
    /**
     * The player details entries mirror the card's name and number fields but use their own
     * resources, so the details view can be recolored without changing the cards.
     */
    override val teamPlayerDetailsContentTitle =
        ColorKMM(R.color.team_player_details_content_title)
    override val teamPlayerDetailsFirstname = ColorKMM(R.color.team_player_details_firstname)
    override val teamPlayerDetailsIcInfoPosition =
        ColorKMM(R.color.team_player_details_ic_info_position)
    override val teamPlayerDetailsInfoItemTitle =
        ColorKMM(R.color.team_player_details_info_item_title)
    override val teamPlayerDetailsInfoItemValue =
        ColorKMM(R.color.team_player_details_info_item_value)
    override val teamPlayerDetailsLastname = ColorKMM(R.color.team_player_details_lastname)
    override val teamPlayerDetailsNumber = ColorKMM(R.color.team_player_details_number)
    /**
     * The stats entries come in big and regular sizes, each with a title and a value color; four
     * resources in all, one per combination.
     */
    override val teamPlayerDetailsStatsBigItemTitle =
        ColorKMM(R.color.team_player_details_stats_big_item_title)
    override val teamPlayerDetailsStatsBigItemValue =
        ColorKMM(R.color.team_player_details_stats_big_item_value)
    override val teamPlayerDetailsStatsItemTitle =
        ColorKMM(R.color.team_player_details_stats_item_title)
    override val teamPlayerDetailsStatsItemValue =
        ColorKMM(R.color.team_player_details_stats_item_value)
}
