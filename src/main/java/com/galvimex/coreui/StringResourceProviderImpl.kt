/*
 * Maps each text request in the shared StringResourceProvider contract to an Android string
 * resource id, returning an AndroidStringKMM built from that id and, for formatted entries, the
 * StringKMM arguments in parameter order. The one class has no fields, and every method body is a
 * single constructor call, so calls need no order and share no state. Each call builds a new
 * wrapper. No Context or Resources object appears here, so nothing in this file reads the resource
 * text itself. R has no import, so it resolves to the generated R class of this package, and each
 * R.string name must exist in this module's resources or the build fails.
 */
package com.galvimex.coreui

import com.dornemex.resources.entity.AndroidStringKMM
import com.dornemex.resources.entity.StringKMM

import origins.clubapp.shared.StringResourceProvider

/**
 * Has no constructor parameters and no fields, so one instance can be created anywhere and reused
 * by every caller. The class is not abstract, so each abstract member of StringResourceProvider
 * needs an override here or compilation stops. Adding a getter to the interface therefore means
 * adding both a method here and a matching string resource. Overrides may appear in any order; the
 * grouping below follows name prefixes only.
 */
class StringResourceProviderImpl : StringResourceProvider {
    /**
     * Like every no-argument getter in this class, it passes only the resource id to
     * AndroidStringKMM. A second call returns a separate wrapper with the same id, and nothing is
     * kept from earlier calls.
     */
    override fun getCommonError(): StringKMM {
        return AndroidStringKMM(R.string.common_error)
    }

    /**
     * Refers to a different R.string field from getCommonError, so the two resources can hold
     * different text. Renaming the resource in XML also renames the generated field, so this line
     * must change with it.
     */
    override fun getCommonNoData(): StringKMM {
        return AndroidStringKMM(R.string.common_no_data)
    }

    /**
     * Pairs with getCommonNoConnection below; each has its own resource id. Which one a screen
     * shows is decided by the caller, not here.
     */
    override fun getCommonNoConnectionMessage(): StringKMM {
        return AndroidStringKMM(R.string.common_no_connection_message)
    }

    /**
     * Returns the shorter no-connection entry. Callers that need both a heading and a body call
     * this getter and getCommonNoConnectionMessage separately; neither one calls the other.
     */
    override fun getCommonNoConnection(): StringKMM {
        return AndroidStringKMM(R.string.common_no_connection)
    }

    /**
     * The onboarding getters start here. Each maps one method to the resource whose name is the
     * method name without the get prefix, in snake case.
     */
    override fun getOnboardingSkip(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_skip)
    }

    /**
     * The title and description getters for the welcome screen are independent calls, so either
     * one can be fetched without the other.
     */
    override fun getOnboardingWelcomeScreenTitle(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_welcome_screen_title)
    }

    override fun getOnboardingWelcomeScreenDescription(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_welcome_screen_description)
    }

    /**
     * The notification-screen entries span this block and a second block further down (Now,
     * NotificationTitle, NotificationDescription, ActionButton). Because both blocks use the
     * onboarding_notification_screen_ prefix, their resource names must stay unique.
     */
    override fun getOnboardingNotificationScreenTitle(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_title)
    }

    override fun getOnboardingNotificationScreenDescription(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_description)
    }

    /**
     * Maps to the agree button resource. Like the rest of the onboarding getters it takes no
     * arguments, so any dynamic text has to come from another getter.
     */
    override fun getOnboardingNotificationScreenAgreeBtn(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_agree_btn)
    }

    override fun getOnboardingNotificationScreenManageNotifications(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_manage_notifications)
    }

    /**
     * Maps the third onboarding screen title. Each screen's title and description are separate
     * resources, so translators can change either one alone.
     */
    override fun getOnboardingAppScreenTitle(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_app_screen_title)
    }

    override fun getOnboardingAppScreenDescription(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_app_screen_description)
    }

    /**
     * The tab bar labels start here, one getter per tab and five in all, from Home through More.
     * Adding a tab to the shared contract needs one more override and resource in this block.
     */
    override fun getTabbarHome(): StringKMM {
        return AndroidStringKMM(R.string.tabbar_home)
    }

    override fun getTabbarNews(): StringKMM {
        return AndroidStringKMM(R.string.tabbar_news)
    }

    override fun getTabbarSeason(): StringKMM {
        return AndroidStringKMM(R.string.tabbar_season)
    }

    override fun getTabbarShop(): StringKMM {
        return AndroidStringKMM(R.string.tabbar_shop)
    }

    /**
     * The last tab bar label. It maps to tabbar_more and nothing else; no getter in this class
     * reuses another getter's result.
     */
    override fun getTabbarMore(): StringKMM {
        return AndroidStringKMM(R.string.tabbar_more)
    }

    /**
     * The force-update entries start here. Mandatory and Available are separate resources, so the
     * caller chooses which message fits its update state before calling.
     */
    override fun getForceUpdateTitle(): StringKMM {
        return AndroidStringKMM(R.string.force_update_title)
    }

    /**
     * Maps to force_update_mandatory. No flag or argument reaches this code, so the choice between
     * mandatory and optional wording happens entirely in the caller.
     */
    override fun getForceUpdateMandatory(): StringKMM {
        return AndroidStringKMM(R.string.force_update_mandatory)
    }

    override fun getForceUpdateAvailable(): StringKMM {
        return AndroidStringKMM(R.string.force_update_available)
    }

    /**
     * Confirm and Cancel are separate resources, which lets the dialog buttons be translated on
     * their own.
     */
    override fun getForceUpdateConfirm(): StringKMM {
        return AndroidStringKMM(R.string.force_update_confirm)
    }

    override fun getForceUpdateCancel(): StringKMM {
        return AndroidStringKMM(R.string.force_update_cancel)
    }

    /**
     * Part of the second onboarding notification block. It maps to
     * onboarding_notification_screen_now, a different resource from the agree button above.
     */
    override fun getOnboardingNotificationScreenNow(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_now)
    }

    override fun getOnboardingNotificationScreenNotificationTitle(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_notification_title)
    }

    override fun getOnboardingNotificationScreenNotificationDescription(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_notification_description)
    }

    /**
     * Closes the second notification block. The action button resource differs from
     * onboarding_notification_screen_agree_btn, so both labels can be changed without affecting
     * each other.
     */
    override fun getOnboardingNotificationScreenActionButton(): StringKMM {
        return AndroidStringKMM(R.string.onboarding_notification_screen_action_button)
    }

    /**
     * Maps the menu heading. It is a plain lookup by id, with no dependency on any tab or settings
     * getter.
     */
    override fun getMenuTitle(): StringKMM {
        return AndroidStringKMM(R.string.menu_title)
    }

    /**
     * The plain penalty-score label. getSchedulePenaltyScoreFormat below uses a separate resource
     * that takes arguments; this one takes none.
     */
    override fun getSchedulePenaltyScore(): StringKMM {
        return AndroidStringKMM(R.string.schedule_penalty_score)
    }

    /**
     * Passes score first and penaltyScore second. With score "2" and penaltyScore "4", the wrapper
     * gets the id followed by the "2" wrapper and then the "4" wrapper, so a resource that formats
     * its first then second argument shows them in that order. Swapping the call arguments swaps
     * the output.
     */
    override fun getSchedulePenaltyScoreFormat(score: StringKMM, penaltyScore: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.schedule_penalty_score_format, score, penaltyScore)
    }

    /**
     * The schedule entries start here and carry on through the calendar dialog and the stage names
     * further down, all under the schedule_ prefix.
     */
    override fun getScheduleMatchCenter(): StringKMM {
        return AndroidStringKMM(R.string.schedule_match_center)
    }

    override fun getScheduleBuyTicket(): StringKMM {
        return AndroidStringKMM(R.string.schedule_buy_ticket)
    }

    /**
     * A separate resource from getLivetextPostponed, so the schedule wording and the live-text
     * wording can differ.
     */
    override fun getSchedulePostponed(): StringKMM {
        return AndroidStringKMM(R.string.schedule_postponed)
    }

    override fun getScheduleAwarded(): StringKMM {
        return AndroidStringKMM(R.string.schedule_awarded)
    }

    /**
     * Each match status (postponed, awarded, abandoned) has its own getter and resource. The
     * mapping from a status value to one of these getters lives with the caller.
     */
    override fun getScheduleAbandoned(): StringKMM {
        return AndroidStringKMM(R.string.schedule_abandoned)
    }

    /**
     * Maps to schedule_days with no count argument. Any number shown next to it has to be
     * formatted elsewhere, since none is passed in here.
     */
    override fun getScheduleDays(): StringKMM {
        return AndroidStringKMM(R.string.schedule_days)
    }

    /**
     * The plain live label for the schedule. getScheduleLiveWithMinutes adds a minute value, and
     * getHomeHeroLive uses yet another resource.
     */
    override fun getScheduleLive(): StringKMM {
        return AndroidStringKMM(R.string.schedule_live)
    }

    /**
     * Passes value as the single format argument. The minute arrives already wrapped as a
     * StringKMM, so a caller with the number 67 must wrap it before calling; no numeric handling
     * happens here.
     */
    override fun getScheduleLiveWithMinutes(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.schedule_live_with_minutes, value)
    }

    override fun getScheduleRegularSeason(): StringKMM {
        return AndroidStringKMM(R.string.schedule_regular_season)
    }

    /**
     * Maps the today label. Date comparison, if any, happens in the caller; this getter always
     * returns the same id whatever the current date.
     */
    override fun getScheduleToday(): StringKMM {
        return AndroidStringKMM(R.string.schedule_today)
    }

    /**
     * The calendar dialog resources start here: title, Cancel and OK. They are separate ids from
     * the settings notification dialog buttons further down.
     */
    override fun getScheduleCalendarDialogTitle(): StringKMM {
        return AndroidStringKMM(R.string.schedule_calendar_dialog_title)
    }

    override fun getScheduleCalendarDialogCancel(): StringKMM {
        return AndroidStringKMM(R.string.schedule_calendar_dialog_cancel)
    }

    override fun getScheduleCalendarDialogOk(): StringKMM {
        return AndroidStringKMM(R.string.schedule_calendar_dialog_ok)
    }

    /**
     * Maps to schedule_to_be_confirmed. Since arguments are StringKMM, a wrapper like this one can
     * itself be passed into a formatted getter such as getScheduleCalendarVs in place of a team
     * name.
     */
    override fun getScheduleToBeConfirmed(): StringKMM {
        return AndroidStringKMM(R.string.schedule_to_be_confirmed)
    }

    /**
     * Passes homeTeamName first and awayTeamName second. With "Lyon" and "Nice", the wrapper
     * receives the Lyon wrapper and then the Nice wrapper, so positional placeholders in the
     * resource keep the home team first.
     */
    override fun getScheduleCalendarVs(homeTeamName: StringKMM, awayTeamName: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.schedule_calendar_vs, homeTeamName, awayTeamName)
    }

    /**
     * Takes no team names, unlike getScheduleCalendarVs; it maps to a separate
     * schedule_add_calendar_vs resource.
     */
    override fun getScheduleAddCalendarVs(): StringKMM {
        return AndroidStringKMM(R.string.schedule_add_calendar_vs)
    }

    /**
     * Its resource uses the season_ prefix, while the column labels below use standings_. Keep
     * both names exactly as they are when editing the XML.
     */
    override fun getSeasonStanding(): StringKMM {
        return AndroidStringKMM(R.string.season_standing)
    }

    /**
     * The standings column labels start here. This one is a different resource from
     * getHomeStandingsRank, so the full table and the home widget can word the rank differently.
     */
    override fun getStandingsRank(): StringKMM {
        return AndroidStringKMM(R.string.standings_rank)
    }

    override fun getStandingsTeamName(): StringKMM {
        return AndroidStringKMM(R.string.standings_team_name)
    }

    /**
     * The points column. getHomeStandingsLegendPoints is a separate resource used for the legend,
     * so changing one leaves the other alone.
     */
    override fun getStandingsPoints(): StringKMM {
        return AndroidStringKMM(R.string.standings_points)
    }

    override fun getStandingsMatchesPlayed(): StringKMM {
        return AndroidStringKMM(R.string.standings_matches_played)
    }

    /**
     * The win, draw and loss labels each have their own resource. The home legend uses a Won and
     * Lost spelling in its getter names, and those are separate resources too.
     */
    override fun getStandingsWin(): StringKMM {
        return AndroidStringKMM(R.string.standings_win)
    }

    override fun getStandingsDraw(): StringKMM {
        return AndroidStringKMM(R.string.standings_draw)
    }

    override fun getStandingsLoss(): StringKMM {
        return AndroidStringKMM(R.string.standings_loss)
    }

    /**
     * The goals column label. No goal counts pass through here; values appear only through the
     * formatted getters that accept StringKMM arguments.
     */
    override fun getStandingsGoals(): StringKMM {
        return AndroidStringKMM(R.string.standings_goals)
    }

    /**
     * The standings type entries start here: total, home and away. The caller picks one per filter
     * option; this code returns fixed ids.
     */
    override fun getStandingsTypeTotal(): StringKMM {
        return AndroidStringKMM(R.string.standings_type_total)
    }

    override fun getStandingsTypeHome(): StringKMM {
        return AndroidStringKMM(R.string.standings_type_home)
    }

    override fun getStandingsTypeAway(): StringKMM {
        return AndroidStringKMM(R.string.standings_type_away)
    }

    /**
     * The season filter labels start here. Choose-category here and getShopFilterChooseCategory
     * map to separate resources, so the season and shop filters can word it differently.
     */
    override fun getSeasonFilterAll(): StringKMM {
        return AndroidStringKMM(R.string.season_filter_all)
    }

    override fun getSeasonFilterAllPlayers(): StringKMM {
        return AndroidStringKMM(R.string.season_filter_all_players)
    }

    /**
     * Maps the close label for the filter. It shares no resource with the dialog Cancel or OK
     * getters.
     */
    override fun getSeasonFilterClose(): StringKMM {
        return AndroidStringKMM(R.string.season_filter_close)
    }

    /**
     * Maps the competition prompt to season_filter_choose_comp. The short "comp" spelling must
     * match the resource name exactly.
     */
    override fun getSeasonFilterChooseComp(): StringKMM {
        return AndroidStringKMM(R.string.season_filter_choose_comp)
    }

    override fun getSeasonFilterChooseCategory(): StringKMM {
        return AndroidStringKMM(R.string.season_filter_choose_category)
    }

    override fun getSeasonFilterTitleLeagues(): StringKMM {
        return AndroidStringKMM(R.string.season_filter_title_leagues)
    }

    /**
     * Maps the exclusive badge for media. getHomeExclusiveNewsTitle and
     * getHomeExclusiveVideosTitle are separate resources for section titles.
     */
    override fun getMediaExclusive(): StringKMM {
        return AndroidStringKMM(R.string.media_exclusive)
    }

    /**
     * A schedule shootout label, distinct from getMatchcenterPeriodShootout; the two resources can
     * carry different text.
     */
    override fun getScheduleShootout(): StringKMM {
        return AndroidStringKMM(R.string.schedule_shootout)
    }

    /**
     * A schedule half-time label, distinct from getMatchcenterPeriodHalfTime and
     * getLivetextHalfTimeSummary; all three are separate ids.
     */
    override fun getScheduleHalfTime(): StringKMM {
        return AndroidStringKMM(R.string.schedule_half_time)
    }

    /**
     * Maps the video label for media details. It is independent of the video section titles under
     * the home_ and videos_ prefixes.
     */
    override fun getMediaDetailsVideo(): StringKMM {
        return AndroidStringKMM(R.string.media_details_video)
    }

    override fun getMediaMoreDescription(): StringKMM {
        return AndroidStringKMM(R.string.media_more_description)
    }

    /**
     * Passes first and then second. For a gallery at photo 3 of 20, the wrapper receives the "3"
     * wrapper and then the "20" wrapper. Nothing here checks that first is not larger than second.
     */
    override fun getMediaGalleryDetailsCounterFormat(first: StringKMM, second: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.media_gallery_details_counter_format, first, second)
    }

    /**
     * The settings entries start here and run through the theme, cookies and title getters. A
     * later getSettingsGeneralNotifications and getSettingsChangeLanguage belong to the same
     * prefix but appear lower down.
     */
    override fun getSettingsTheme(): StringKMM {
        return AndroidStringKMM(R.string.settings_theme)
    }

    /**
     * The notifications section header. getSettingsNotificationsGeneral and
     * getSettingsGeneralNotifications are two more separate resources with similar names, so take
     * care when picking one.
     */
    override fun getSettingsNotifications(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications)
    }

    override fun getSettingsNotificationsTurnOn(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_turn_on)
    }

    override fun getSettingsNotificationsNew(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_new)
    }

    override fun getSettingsNotificationsLiveGame(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_live_game)
    }

    /**
     * Breaking news has a title getter and a description getter, each with its own resource. The
     * same title-plus-description pattern repeats for pre-match and live match.
     */
    override fun getSettingsNotificationsBreakingNews(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_breaking_news)
    }

    override fun getSettingsNotificationsBreakingNewsDescription(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_breaking_news_description)
    }

    override fun getSettingsNotificationsClubAlerts(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_club_alerts)
    }

    override fun getSettingsNotificationsMatchAlerts(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_match_alerts)
    }

    /**
     * The pre-match title. Its description is the next getter,
     * settings_notifications_pre_match_description, a separate id.
     */
    override fun getSettingsNotificationsPreMatch(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_pre_match)
    }

    override fun getSettingsNotificationsPreMatchDescription(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_pre_match_description)
    }

    override fun getSettingsNotificationsLiveMatch(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_live_match)
    }

    override fun getSettingsNotificationsLiveMatchDescription(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_live_match_description)
    }

    override fun getSettingsNotificationsGalleries(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_galleries)
    }

    /**
     * Maps settings_notifications_general. It is a different resource from
     * getSettingsGeneralNotifications, whose resource name has the words in the other order.
     */
    override fun getSettingsNotificationsGeneral(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_general)
    }

    override fun getSettingsNotificationsGoals(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_goals)
    }

    override fun getSettingsNotificationsEvents(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_events)
    }

    /**
     * The notification dialog entries start here: title, Cancel and OK. They are not shared with
     * the calendar dialog or the delete-account dialog.
     */
    override fun getSettingsNotificationsDialogTitle(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_dialog_title)
    }

    override fun getSettingsNotificationsDialogCancelBtn(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_dialog_cancel_btn)
    }

    override fun getSettingsNotificationsDialogOkBtn(): StringKMM {
        return AndroidStringKMM(R.string.settings_notifications_dialog_ok_btn)
    }

    /**
     * The theme choice entries start here: the prompt, dark and light. Any mapping from a stored
     * theme value to one of these getters happens in the caller.
     */
    override fun getSettingsThemeChooseTheme(): StringKMM {
        return AndroidStringKMM(R.string.settings_theme_choose_theme)
    }

    override fun getSettingsThemeDark(): StringKMM {
        return AndroidStringKMM(R.string.settings_theme_dark)
    }

    override fun getSettingsThemeLight(): StringKMM {
        return AndroidStringKMM(R.string.settings_theme_light)
    }

    /**
     * Maps the cookies entry. Like every getter in this class, it returns an id wrapper and opens
     * nothing by itself.
     */
    override fun getSettingsCookies(): StringKMM {
        return AndroidStringKMM(R.string.settings_cookies)
    }

    /**
     * The resource name repeats "settings" twice (settings_settings_title). The generated field
     * has to match that spelling exactly.
     */
    override fun getSettingsSettingsTitle(): StringKMM {
        return AndroidStringKMM(R.string.settings_settings_title)
    }

    /**
     * The match-centre status entries start here. Finished takes no argument, while
     * getMatchcenterStatusFixture takes one.
     */
    override fun getMatchcenterStatusFinished(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_status_finished)
    }

    /**
     * Passes value as the only format argument. The caller supplies value already wrapped as a
     * StringKMM, for example a kickoff time, and this code adds no formatting of its own.
     */
    override fun getMatchcenterStatusFixture(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_status_fixture, value)
    }

    /**
     * Own goal for the match centre. getLivetextOwnGoal is a separate resource, so the event list
     * and the live text can differ.
     */
    override fun getMatchcenterOwnGoal(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_own_goal)
    }

    override fun getMatchcenterPenaltyGoal(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_penalty_goal)
    }

    /**
     * The period labels start here: shootout, half-time, end of second half, first half and second
     * half. The caller maps a match period to one of these getters.
     */
    override fun getMatchcenterPeriodShootout(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_period_shootout)
    }

    /**
     * The match-centre half-time period. It is separate from the schedule and live-text half-time
     * resources above and below.
     */
    override fun getMatchcenterPeriodHalfTime(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_period_half_time)
    }

    override fun getMatchcenterPeriodEndOfSecondHalf(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_period_end_of_second_half)
    }

    override fun getMatchcenterPeriodFirstHalf(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_period_first_half)
    }

    override fun getMatchcenterPeriodSecondHalf(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_period_second_half)
    }

    /**
     * The match-centre tab labels start here, running down to Motm. Each tab has its own getter,
     * and the tab order is set by the caller, not here.
     */
    override fun getMatchcenterTabLivetext(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_livetext)
    }

    override fun getMatchcenterTabPlayByPlay(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_play_by_play)
    }

    override fun getMatchcenterTabShortChart(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_short_chart)
    }

    override fun getMatchcenterTabBoxScore(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_box_score)
    }

    /**
     * The lineup tab label. getLivetextLineup and getLineupsStartingLineups are further separate
     * resources.
     */
    override fun getMatchcenterTabLineup(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_lineup)
    }

    override fun getMatchcenterTabStanding(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_standing)
    }

    override fun getMatchcenterTabStats(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_stats)
    }

    override fun getMatchcenterTabVersus(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_versus)
    }

    override fun getMatchcenterTabLatestMatches(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_latest_matches)
    }

    override fun getMatchcenterTabPredictor(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_predictor)
    }

    override fun getMatchcenterTabMotm(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_tab_motm)
    }

    /**
     * The default messages start here, one each for live action, stats and lineups. Which one to
     * show when a section has nothing to display is decided by the caller.
     */
    override fun getMatchcenterLiveActionDefaultMessage(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_live_action_default_message)
    }

    override fun getMatchcenterStatsDefaultMessage(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_default_message)
    }

    override fun getMatchcenterLineupsDefaultMessage(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_lineups_default_message)
    }

    /**
     * Passes homeTeamScore first and awayTeamScore second. For a shootout ending 4 to 3, the
     * wrapper gets the "4" wrapper and then the "3" wrapper; swapping the arguments would show the
     * away score first.
     */
    override fun getMatchcenterShootoutScore(homeTeamScore: StringKMM, awayTeamScore: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_shootout_score, homeTeamScore, awayTeamScore)
    }

    /**
     * The position labels start here: goalkeeper, midfielder, forward and defender, followed by
     * the manager, tactic, starting lineups and substitute labels.
     */
    override fun getLineupsGoalkeeper(): StringKMM {
        return AndroidStringKMM(R.string.lineups_goalkeeper)
    }

    override fun getLineupsMidfielder(): StringKMM {
        return AndroidStringKMM(R.string.lineups_midfielder)
    }

    override fun getLineupsForward(): StringKMM {
        return AndroidStringKMM(R.string.lineups_forward)
    }

    override fun getLineupsDefender(): StringKMM {
        return AndroidStringKMM(R.string.lineups_defender)
    }

    override fun getLineupsManager(): StringKMM {
        return AndroidStringKMM(R.string.lineups_manager)
    }

    /**
     * The tactic label. A formation string, if shown, is not passed through this getter because it
     * takes no arguments.
     */
    override fun getLineupsTactic(): StringKMM {
        return AndroidStringKMM(R.string.lineups_tactic)
    }

    override fun getLineupsStartingLineups(): StringKMM {
        return AndroidStringKMM(R.string.lineups_starting_lineups)
    }

    override fun getLineupsSubstitute(): StringKMM {
        return AndroidStringKMM(R.string.lineups_substitute)
    }

    /**
     * The live-text event labels start here and run through getLivetextNewComments. Each event
     * type has its own getter; turning an incoming event code into one of these getters is done
     * outside this class.
     */
    override fun getLivetextHalfTimeSummary(): StringKMM {
        return AndroidStringKMM(R.string.livetext_half_time_summary)
    }

    override fun getLivetextRefereeDecisions(): StringKMM {
        return AndroidStringKMM(R.string.livetext_referee_decisions)
    }

    override fun getLivetextCorner(): StringKMM {
        return AndroidStringKMM(R.string.livetext_corner)
    }

    override fun getLivetextFirstHalfEnd(): StringKMM {
        return AndroidStringKMM(R.string.livetext_first_half_end)
    }

    override fun getLivetextSecondHalfEnd(): StringKMM {
        return AndroidStringKMM(R.string.livetext_second_half_end)
    }

    /**
     * The extra-time period ends (first and second) are separate from the regular half ends above,
     * so there are four distinct resources for half endings.
     */
    override fun getLivetextExtraFirstHalfEnd(): StringKMM {
        return AndroidStringKMM(R.string.livetext_extra_first_half_end)
    }

    override fun getLivetextExtraSecondHalfEnd(): StringKMM {
        return AndroidStringKMM(R.string.livetext_extra_second_half_end)
    }

    override fun getLivetextFullTime(): StringKMM {
        return AndroidStringKMM(R.string.livetext_full_time)
    }

    override fun getLivetextEndDelay(): StringKMM {
        return AndroidStringKMM(R.string.livetext_end_delay)
    }

    /**
     * Foul-against and plain foul are two different resources. The caller picks one based on event
     * data this class never sees.
     */
    override fun getLivetextFoulAgainst(): StringKMM {
        return AndroidStringKMM(R.string.livetext_foul_against)
    }

    override fun getLivetextFoul(): StringKMM {
        return AndroidStringKMM(R.string.livetext_foul)
    }

    override fun getLivetextGoal(): StringKMM {
        return AndroidStringKMM(R.string.livetext_goal)
    }

    override fun getLivetextLineup(): StringKMM {
        return AndroidStringKMM(R.string.livetext_lineup)
    }

    override fun getLivetextMiss(): StringKMM {
        return AndroidStringKMM(R.string.livetext_miss)
    }

    override fun getLivetextOffside(): StringKMM {
        return AndroidStringKMM(R.string.livetext_offside)
    }

    /**
     * A live-text own goal, distinct from getMatchcenterOwnGoal. The same is true for penalty
     * goal: getLivetextPenaltyGoal and getMatchcenterPenaltyGoal use different ids.
     */
    override fun getLivetextOwnGoal(): StringKMM {
        return AndroidStringKMM(R.string.livetext_own_goal)
    }

    override fun getLivetextPenaltyGoal(): StringKMM {
        return AndroidStringKMM(R.string.livetext_penalty_goal)
    }

    /**
     * The penalty group starts here: penalty, miss, won, lost and saved. Further down,
     * getLivetextPenaltySoMiss is one more separate penalty resource.
     */
    override fun getLivetextPenalty(): StringKMM {
        return AndroidStringKMM(R.string.livetext_penalty)
    }

    override fun getLivetextPenaltyMiss(): StringKMM {
        return AndroidStringKMM(R.string.livetext_penalty_miss)
    }

    override fun getLivetextPenaltyWon(): StringKMM {
        return AndroidStringKMM(R.string.livetext_penalty_won)
    }

    override fun getLivetextPenaltyLost(): StringKMM {
        return AndroidStringKMM(R.string.livetext_penalty_lost)
    }

    /**
     * The saved penalty label. The attempt saved getter below uses a different resource for shots
     * that are not penalties.
     */
    override fun getLivetextPenaltySaved(): StringKMM {
        return AndroidStringKMM(R.string.livetext_penalty_saved)
    }

    override fun getLivetextPlayerRetired(): StringKMM {
        return AndroidStringKMM(R.string.livetext_player_retired)
    }

    override fun getLivetextPost(): StringKMM {
        return AndroidStringKMM(R.string.livetext_post)
    }

    override fun getLivetextPostponed(): StringKMM {
        return AndroidStringKMM(R.string.livetext_postponed)
    }

    override fun getLivetextRedCard(): StringKMM {
        return AndroidStringKMM(R.string.livetext_red_card)
    }

    /**
     * Second yellow leading to red has its own resource, separate from getLivetextRedCard and
     * getLivetextYellowCard, so the three card cases stay distinct.
     */
    override fun getLivetextSecondYellowRedCard(): StringKMM {
        return AndroidStringKMM(R.string.livetext_second_yellow_red_card)
    }

    override fun getLivetextStart(): StringKMM {
        return AndroidStringKMM(R.string.livetext_start)
    }

    override fun getLivetextStartDelay(): StringKMM {
        return AndroidStringKMM(R.string.livetext_start_delay)
    }

    override fun getLivetextSubstitution(): StringKMM {
        return AndroidStringKMM(R.string.livetext_substitution)
    }

    /**
     * Maps to livetext_var_cancelled_goal. getLivetextVar further down is a separate, plain VAR
     * label.
     */
    override fun getLivetextVarCancelledGoal(): StringKMM {
        return AndroidStringKMM(R.string.livetext_var_cancelled_goal)
    }

    override fun getLivetextYellowCard(): StringKMM {
        return AndroidStringKMM(R.string.livetext_yellow_card)
    }

    /**
     * The attempt labels start here: blocked, saved and missed. These are live-text resources,
     * separate from the player stats blocked and on- or off-target labels.
     */
    override fun getLivetextAttemptBlocked(): StringKMM {
        return AndroidStringKMM(R.string.livetext_attempt_blocked)
    }

    override fun getLivetextAttemptSaved(): StringKMM {
        return AndroidStringKMM(R.string.livetext_attempt_saved)
    }

    override fun getLivetextAttemptMissed(): StringKMM {
        return AndroidStringKMM(R.string.livetext_attempt_missed)
    }

    override fun getLivetextKickOff(): StringKMM {
        return AndroidStringKMM(R.string.livetext_kick_off)
    }

    /**
     * Maps to livetext_penalty_so_miss. Keep the "so" spelling exactly, since the generated field
     * name comes straight from the resource name.
     */
    override fun getLivetextPenaltySoMiss(): StringKMM {
        return AndroidStringKMM(R.string.livetext_penalty_so_miss)
    }

    override fun getLivetextPostmatchSummary(): StringKMM {
        return AndroidStringKMM(R.string.livetext_postmatch_summary)
    }

    override fun getLivetextPreKickOff(): StringKMM {
        return AndroidStringKMM(R.string.livetext_pre_kick_off)
    }

    override fun getLivetextSecondHalf(): StringKMM {
        return AndroidStringKMM(R.string.livetext_second_half)
    }

    override fun getLivetextStats(): StringKMM {
        return AndroidStringKMM(R.string.livetext_stats)
    }

    override fun getLivetextTeamNews(): StringKMM {
        return AndroidStringKMM(R.string.livetext_team_news)
    }

    override fun getLivetextAssists(): StringKMM {
        return AndroidStringKMM(R.string.livetext_assists)
    }

    /**
     * The plain VAR label. It is separate from the VAR cancelled-goal resource above.
     */
    override fun getLivetextVar(): StringKMM {
        return AndroidStringKMM(R.string.livetext_var)
    }

    override fun getLivetextComingSoon(): StringKMM {
        return AndroidStringKMM(R.string.livetext_coming_soon)
    }

    /**
     * The new-comments label. It takes no count, so any number shown with it comes from another
     * source.
     */
    override fun getLivetextNewComments(): StringKMM {
        return AndroidStringKMM(R.string.livetext_new_comments)
    }

    /**
     * The competition stage labels start here: final, semi-final, quarter-final, round of 16 and
     * group stage. The third and fourth round labels follow getScheduleMatchday.
     */
    override fun getScheduleFinal(): StringKMM {
        return AndroidStringKMM(R.string.schedule_final)
    }

    override fun getScheduleSemiFinal(): StringKMM {
        return AndroidStringKMM(R.string.schedule_semi_final)
    }

    override fun getScheduleQuarterFinal(): StringKMM {
        return AndroidStringKMM(R.string.schedule_quarter_final)
    }

    /**
     * Maps to schedule_stage_round_16. The "stage" prefix appears only on this stage resource, so
     * keep that exact name when editing.
     */
    override fun getScheduleStageRound16(): StringKMM {
        return AndroidStringKMM(R.string.schedule_stage_round_16)
    }

    override fun getScheduleGroupStage(): StringKMM {
        return AndroidStringKMM(R.string.schedule_group_stage)
    }

    /**
     * Passes value as the format argument. For matchday 12, the caller wraps "12" as a StringKMM;
     * the id and that wrapper go to AndroidStringKMM, with no numeric checks.
     */
    override fun getScheduleMatchday(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.schedule_matchday, value)
    }

    override fun getScheduleThirdRound(): StringKMM {
        return AndroidStringKMM(R.string.schedule_third_round)
    }

    override fun getScheduleFourthRound(): StringKMM {
        return AndroidStringKMM(R.string.schedule_fourth_round)
    }

    /**
     * The player profile entries start here: profile, stats, position, birth, height, country and
     * biography. Height comes in two forms, a plain label and the formatted getPlayerHeightCm.
     */
    override fun getPlayerProfile(): StringKMM {
        return AndroidStringKMM(R.string.player_profile)
    }

    override fun getPlayerStats(): StringKMM {
        return AndroidStringKMM(R.string.player_stats)
    }

    override fun getPlayerPosition(): StringKMM {
        return AndroidStringKMM(R.string.player_position)
    }

    override fun getPlayerBirth(): StringKMM {
        return AndroidStringKMM(R.string.player_birth)
    }

    /**
     * Passes value as the format argument and does no unit conversion. A height of 183 must arrive
     * as a StringKMM already holding the centimetre figure.
     */
    override fun getPlayerHeightCm(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.player_height_cm, value)
    }

    override fun getPlayerHeight(): StringKMM {
        return AndroidStringKMM(R.string.player_height)
    }

    override fun getPlayerCountry(): StringKMM {
        return AndroidStringKMM(R.string.player_country)
    }

    override fun getPlayerBiography(): StringKMM {
        return AndroidStringKMM(R.string.player_biography)
    }

    /**
     * The player stats labels start here and run through successful dribbles. Each is a plain id
     * lookup, and no stat values pass through these getters.
     */
    override fun getPlayerStatsMatches(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_matches)
    }

    override fun getPlayerStatsGoals(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_goals)
    }

    override fun getPlayerStatsAssists(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_assists)
    }

    override fun getPlayerStatsGames(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_games)
    }

    override fun getPlayerStatsMatchesPlayed(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_matches_played)
    }

    override fun getPlayerStatsMinutes(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_minutes)
    }

    override fun getPlayerStatsBalls(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_balls)
    }

    override fun getPlayerStatsTackles(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_tackles)
    }

    override fun getPlayerStatsFoulsCommitted(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_fouls_committed)
    }

    override fun getPlayerStatsFoulsSustained(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_fouls_sustained)
    }

    override fun getPlayerStatsPasses(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_passes)
    }

    /**
     * The pass breakdown: total, short and long, then accuracy. Each is its own resource, so the
     * caller lays out the rows and their order.
     */
    override fun getPlayerStatsPassesTotal(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_passes_total)
    }

    override fun getPlayerStatsPassesShort(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_passes_short)
    }

    override fun getPlayerStatsPassesLong(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_passes_long)
    }

    override fun getPlayerStatsPassAccuracy(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_pass_accuracy)
    }

    override fun getPlayerStatsDuels(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_duels)
    }

    override fun getPlayerStatsDuelsWon(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_duels_won)
    }

    override fun getPlayerStatsCrosses(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_crosses)
    }

    override fun getPlayerStatsShots(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_shots)
    }

    /**
     * A generic total label under the player_stats_ prefix, separate from
     * getPlayerStatsPassesTotal and getMatchcenterStatsTotalShots.
     */
    override fun getPlayerStatsTotal(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_total)
    }

    override fun getPlayerStatsAccuracy(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_accuracy)
    }

    override fun getPlayerStatsOnTarget(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_on_target)
    }

    override fun getPlayerStatsOffTarget(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_off_target)
    }

    override fun getPlayerStatsBlocked(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_blocked)
    }

    override fun getPlayerStatsBlocks(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_blocks)
    }

    override fun getPlayerStatsCards(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_cards)
    }

    /**
     * The card stats: yellow and red each have their own resource, separate from the live-text and
     * match-centre card labels.
     */
    override fun getPlayerStatsYellowCards(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_yellow_cards)
    }

    override fun getPlayerStatsRedCards(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_red_cards)
    }

    override fun getPlayerStatsClearances(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_clearances)
    }

    override fun getPlayerStatsCleanSheet(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_clean_sheet)
    }

    override fun getPlayerStatsGoalsConceded(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_goals_conceded)
    }

    override fun getPlayerStatsPunches(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_punches)
    }

    override fun getPlayerStatsClaims(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_claims)
    }

    override fun getPlayerStatsSaves(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_saves)
    }

    /**
     * The shot-source labels start here: right foot, left foot, header, inside the box and outside
     * the box. The caller pairs each label with its value.
     */
    override fun getPlayerStatsRightFoot(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_right_foot)
    }

    override fun getPlayerStatsLeftFoot(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_left_foot)
    }

    override fun getPlayerStatsHeader(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_header)
    }

    override fun getPlayerStatsInsideBox(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_inside_box)
    }

    override fun getPlayerStatsOutsideBox(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_outside_box)
    }

    /**
     * The successful launches and successful dribbles labels. These are the last entries under the
     * player_stats_ prefix.
     */
    override fun getPlayerStatsSuccessfulLaunches(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_successful_launches)
    }

    override fun getPlayerStatsSuccessfulDribbles(): StringKMM {
        return AndroidStringKMM(R.string.player_stats_successful_dribbles)
    }

    /**
     * Maps to matchcenter_stats_stast_field. The method name and resource name both use the
     * "stast" spelling, and any rename has to keep them in step.
     */
    override fun getMatchcenterStatsStastField(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_stast_field)
    }

    /**
     * The match-centre team stat labels start here and run through the red card label. They are
     * separate resources from the player stats labels with similar names.
     */
    override fun getMatchcenterStatsPossession(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_possession)
    }

    override fun getMatchcenterStatsTotalShots(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_total_shots)
    }

    override fun getMatchcenterStatsShotsOnTarget(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_shots_on_target)
    }

    override fun getMatchcenterStatsFreekicks(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_freekicks)
    }

    override fun getMatchcenterStatsOffsides(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_offsides)
    }

    override fun getMatchcenterStatsCorners(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_corners)
    }

    override fun getMatchcenterStatsFouls(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_fouls)
    }

    /**
     * Yellow and red card labels for match stats. They are distinct from the live-text and player
     * stats card resources.
     */
    override fun getMatchcenterStatsYellowCard(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_yellow_card)
    }

    override fun getMatchcenterStatsRedCard(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_stats_red_card)
    }

    /**
     * Passes value as the only format argument. A caller might pass a team name or another
     * resource wrapper, since any StringKMM is accepted.
     */
    override fun getMatchcenterVersusTitle(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_versus_title, value)
    }

    override fun getMatchcenterLatestTitle(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_latest_title)
    }

    /**
     * The versus summary entries start here: latest matches, wins, loses and draws. The resource
     * uses the "loses" spelling, and its generated field name follows it exactly.
     */
    override fun getMatchcenterVersusLatestMatches(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_versus_latest_matches)
    }

    override fun getMatchcenterVersusWins(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_versus_wins)
    }

    override fun getMatchcenterVersusLoses(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_versus_loses)
    }

    override fun getMatchcenterVersusDraws(): StringKMM {
        return AndroidStringKMM(R.string.matchcenter_versus_draws)
    }


    /**
     * Maps to articles_category_latest. It is independent of the gallery order labels, including
     * getGalleryContentOrderLatest.
     */
    override fun getArticlesCategoryLatest(): StringKMM {
        return AndroidStringKMM(R.string.articles_category_latest)
    }

    /**
     * Passes value as the format argument. The id comes from R.string rather than R.plurals and no
     * quantity is passed, so this code makes no singular or plural choice between, for example, 1
     * album and 12 albums.
     */
    override fun getGalleryCategoryAlbumsCount(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.gallery_category_albums_count, value)
    }

    /**
     * Takes the same single-argument form as the album count. The photo count arrives as a
     * StringKMM, so any number formatting is the caller's job.
     */
    override fun getGalleryAlbumPhotoCount(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.gallery_album_photo_count, value)
    }

    /**
     * Passes value first and time second. For 24 photos dated yesterday, the wrapper receives the
     * "24" wrapper and then the date wrapper; swapping them would swap the positions in the
     * output.
     */
    override fun getGalleryAlbumPhotoCountDate(value: StringKMM, time: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.gallery_album_photo_count_date, value, time)
    }

    /**
     * The gallery sort labels start here: latest, older, alphabetically and the order title. The
     * caller maps each sort option to one getter.
     */
    override fun getGalleryContentOrderLatest(): StringKMM {
        return AndroidStringKMM(R.string.gallery_content_order_latest)
    }

    override fun getGalleryContentOrderOlder(): StringKMM {
        return AndroidStringKMM(R.string.gallery_content_order_older)
    }

    override fun getGalleryContentOrderAlphabetically(): StringKMM {
        return AndroidStringKMM(R.string.gallery_content_order_alphabetically)
    }

    override fun getGalleryContentOrderTitle(): StringKMM {
        return AndroidStringKMM(R.string.gallery_content_order_title)
    }

    /**
     * The latest videos section title. It is separate from getHomeExclusiveVideosTitle and
     * getVideoDetailsSimilarTitle.
     */
    override fun getVideosLatestVideos(): StringKMM {
        return AndroidStringKMM(R.string.videos_latest_videos)
    }

    /**
     * Passes value as the format argument. A duration of 5 minutes must arrive already converted
     * and wrapped, because this code does no time arithmetic.
     */
    override fun getVideosDurationMin(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.videos_duration_min, value)
    }

    /**
     * The live label for the home hero. It is separate from getScheduleLive, so the two places can
     * show different text.
     */
    override fun getHomeHeroLive(): StringKMM {
        return AndroidStringKMM(R.string.home_hero_live)
    }

    /**
     * Passes first and then second. For a hero shootout of 5 to 4, the wrapper gets the "5"
     * wrapper and then the "4" wrapper; the caller decides which side is first.
     */
    override fun getHomeHeroPenalties(first: StringKMM, second: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.home_hero_penalties, first, second)
    }

    override fun getHomeHeroVersus(): StringKMM {
        return AndroidStringKMM(R.string.home_hero_versus)
    }

    override fun getHomeHeroReadArticle(): StringKMM {
        return AndroidStringKMM(R.string.home_hero_read_article)
    }

    override fun getHomeHeroWatchVideo(): StringKMM {
        return AndroidStringKMM(R.string.home_hero_watch_video)
    }

    override fun getHomeHeroOpenGallery(): StringKMM {
        return AndroidStringKMM(R.string.home_hero_open_gallery)
    }

    override fun getHomeHeroMatchReview(): StringKMM {
        return AndroidStringKMM(R.string.home_hero_match_review)
    }

    /**
     * Maps to home_hero_presentedBy, which is written in camel case unlike the other resource
     * names. The generated R field must match that spelling exactly.
     */
    override fun getHomeHeroPresentedBy(): StringKMM {
        return AndroidStringKMM(R.string.home_hero_presentedBy)
    }

    /**
     * Maps the view-more label for home comments. It takes no count.
     */
    override fun getHomeCommentsViewMore(): StringKMM {
        return AndroidStringKMM(R.string.home_comments_view_more)
    }

    override fun getHomeCalendarTitle(): StringKMM {
        return AndroidStringKMM(R.string.home_calendar_title)
    }

    override fun getHomeCalendarNoEvents(): StringKMM {
        return AndroidStringKMM(R.string.home_calendar_no_events)
    }

    /**
     * The home standings entries start here: title, rank, legend labels and the formatted team
     * points. They are separate from the standings_ column resources.
     */
    override fun getHomeStandingsTitle(): StringKMM {
        return AndroidStringKMM(R.string.home_standings_title)
    }

    /**
     * A separate resource from getStandingsRank, so the home widget and the full table can word
     * the rank column differently.
     */
    override fun getHomeStandingsRank(): StringKMM {
        return AndroidStringKMM(R.string.home_standings_rank)
    }

    override fun getHomeStandingsLegendPoints(): StringKMM {
        return AndroidStringKMM(R.string.home_standings_legend_points)
    }

    override fun getHomeStandingsLegendMatchesPlayed(): StringKMM {
        return AndroidStringKMM(R.string.home_standings_legend_matches_played)
    }

    override fun getHomeStandingsLegendWon(): StringKMM {
        return AndroidStringKMM(R.string.home_standings_legend_won)
    }

    override fun getHomeStandingsLegendDraw(): StringKMM {
        return AndroidStringKMM(R.string.home_standings_legend_draw)
    }

    override fun getHomeStandingsLegendLost(): StringKMM {
        return AndroidStringKMM(R.string.home_standings_legend_lost)
    }

    /**
     * Passes value as the format argument. A team with 42 points needs "42" wrapped as a
     * StringKMM; the wrapper then receives the id and that value.
     */
    override fun getHomeStandingsTeamPoints(value: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.home_standings_team_points, value)
    }

    override fun getHomeExclusiveNewsTitle(): StringKMM {
        return AndroidStringKMM(R.string.home_exclusive_news_title)
    }

    override fun getHomeExclusiveVideosTitle(): StringKMM {
        return AndroidStringKMM(R.string.home_exclusive_videos_title)
    }

    override fun getHomeLatestAlbumsTitle(): StringKMM {
        return AndroidStringKMM(R.string.home_latest_albums_title)
    }

    /**
     * The predictor countdown units: hours, minutes and seconds. The resource names use the
     * "minuts" spelling, which must stay as written.
     */
    override fun getHomePredictorBlockCountdownHours(): StringKMM {
        return AndroidStringKMM(R.string.home_predictor_block_countdown_hours)
    }

    override fun getHomePredictorBlockCountdownMinuts(): StringKMM {
        return AndroidStringKMM(R.string.home_predictor_block_countdown_minuts)
    }

    override fun getHomePredictorBlockCountdownSeconds(): StringKMM {
        return AndroidStringKMM(R.string.home_predictor_block_countdown_seconds)
    }

    /**
     * The gaming countdown units. They map to home_gaming_ resources, separate from the predictor
     * ones above, so the two countdowns can be labelled differently.
     */
    override fun getHomeGamingBlockCountdownHours(): StringKMM {
        return AndroidStringKMM(R.string.home_gaming_block_countdown_hours)
    }

    override fun getHomeGamingBlockCountdownMinuts(): StringKMM {
        return AndroidStringKMM(R.string.home_gaming_block_countdown_minuts)
    }

    override fun getHomeGamingBlockCountdownSeconds(): StringKMM {
        return AndroidStringKMM(R.string.home_gaming_block_countdown_seconds)
    }

    /**
     * The predictor block text for before and during the match, then the post-match text and
     * button. Which phase applies is decided by the caller.
     */
    override fun getHomePredictorBlockPrematchLiveText(): StringKMM {
        return AndroidStringKMM(R.string.home_predictor_block_prematch_live_text)
    }

    override fun getHomePredictorBlockPostmatchText(): StringKMM {
        return AndroidStringKMM(R.string.home_predictor_block_postmatch_text)
    }

    override fun getHomePredictorBlockPostmatchBtn(): StringKMM {
        return AndroidStringKMM(R.string.home_predictor_block_postmatch_btn)
    }

    /**
     * The man-of-the-match block, built the same way as the predictor block: one text for before
     * and during the match, then post-match text and a button, all separate ids.
     */
    override fun getHomeMotmBlockPrematchLiveText(): StringKMM {
        return AndroidStringKMM(R.string.home_motm_block_prematch_live_text)
    }

    override fun getHomeMotmBlockPostmatchText(): StringKMM {
        return AndroidStringKMM(R.string.home_motm_block_postmatch_text)
    }

    override fun getHomeMotmBlockPostmatchBtn(): StringKMM {
        return AndroidStringKMM(R.string.home_motm_block_postmatch_btn)
    }

    /**
     * Maps to settings_general_notifications. This is a different resource from
     * getSettingsNotificationsGeneral, even though the names contain the same words.
     */
    override fun getSettingsGeneralNotifications(): StringKMM {
        return AndroidStringKMM(R.string.settings_general_notifications)
    }

    /**
     * The shop category prompt. It is separate from getSeasonFilterChooseCategory, so the two
     * filters can word it differently.
     */
    override fun getShopFilterChooseCategory(): StringKMM {
        return AndroidStringKMM(R.string.shop_filter_choose_category)
    }

    /**
     * The sign-in entries start here: titles, button, errors, separator, sign-up prompt and
     * placeholders. Each field's title and placeholder are separate resources.
     */
    override fun getProfileSigninTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_title)
    }

    override fun getProfileSigninEmailTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_email_title)
    }

    override fun getProfileSigninPasswordTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_password_title)
    }

    override fun getProfileSigninSigninBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_signin_btn)
    }

    /**
     * The email-not-found error. It is one of several sign-in errors, and matching a failure to a
     * getter happens outside this class.
     */
    override fun getProfileSigninErrorEmailNotFound(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_error_email_not_found)
    }

    override fun getProfileSigninForgetMyPassword(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_forget_my_password)
    }

    override fun getProfileSigninSocialSeparatorTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_social_separator_title)
    }

    override fun getProfileSigninSignupMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_signup_message)
    }

    override fun getProfileSigninSignupBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_signup_btn)
    }

    override fun getProfileSigninEmailPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_email_placeholder)
    }

    override fun getProfileSigninPasswordPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_password_placeholder)
    }

    override fun getProfileSigninErrorSigninTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_error_signin_title)
    }

    override fun getProfileSigninErrorSigninMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_error_signin_message)
    }

    /**
     * Passes provider as the only format argument. A caller might pass a provider label already
     * wrapped as a StringKMM; no check on its value happens here.
     */
    override fun getProfileSigninErrorSigninSocialMessage(provider: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_error_signin_social_message, provider)
    }

    /**
     * The Facebook and Apple empty-email errors are separate resources with no argument.
     * getProfileSigninErrorSigninSocialMessage is the one that takes a provider.
     */
    override fun getProfileSigninErrorSigninFacebookEmailEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_error_signin_facebook_email_empty)
    }

    override fun getProfileSigninErrorSigninAppleEmailEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signin_error_signin_apple_email_empty)
    }

    /**
     * The sign-up entries start here: field titles, button, validation errors, placeholders,
     * terms, opt-ins and error titles. They run until getProfileSignupErrorFillMandatoryFields.
     */
    override fun getProfileSignupTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_title)
    }

    override fun getProfileSignupEmailTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_email_title)
    }

    override fun getProfileSignupPasswordTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_password_title)
    }

    override fun getProfileSignupConfirmPasswordTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_confirm_password_title)
    }

    override fun getProfileSignupForenameTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_forename_title)
    }

    override fun getProfileSignupSurnameTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_surname_title)
    }

    override fun getProfileSignupPostalAddressTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_postal_address_title)
    }

    override fun getProfileSignupPostalCountryTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_postal_country_title)
    }

    override fun getProfileSignupPostalCodeTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_postal_code_title)
    }

    override fun getProfileSignupPhoneNumberTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_phone_number_title)
    }

    override fun getProfileSignupSignupBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_signup_btn)
    }

    /**
     * The email validation errors: invalid, empty and already exists. Each has its own resource,
     * so the validator chooses among them.
     */
    override fun getProfileSignupErrorEmailInvalid(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_email_invalid)
    }

    override fun getProfileSignupErrorEmailEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_email_empty)
    }

    override fun getProfileSignupErrorEmailAlreadyExists(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_email_already_exists)
    }

    /**
     * Uses the profile_common_ prefix rather than profile_signup_, even though it sits among the
     * sign-up errors. The generated field name follows that prefix.
     */
    override fun getProfileCommonErrorPasswordEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_common_error_password_empty)
    }

    override fun getProfileSignupErrorPasswordIncorrectLength(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_password_incorrect_length)
    }

    override fun getProfileSignupErrorPasswordNoMatch(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_password_no_match)
    }

    /**
     * Forename and surname each have three errors: incorrect length, empty and special characters.
     * No length limits appear here, so any number in the message comes from the resource text.
     */
    override fun getProfileSignupErrorForenameIncorrectLength(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_forename_incorrect_length)
    }

    override fun getProfileSignupErrorForenameEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_forename_empty)
    }

    override fun getProfileSignupErrorForenameSpecialCharacters(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_forename_special_characters)
    }

    override fun getProfileSignupErrorSurnameIncorrectLength(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_surname_incorrect_length)
    }

    override fun getProfileSignupErrorSurnameEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_surname_empty)
    }

    override fun getProfileSignupErrorSurnameSpecialCharacters(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_surname_special_characters)
    }

    override fun getProfileSignupErrorPostalAddressEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_postal_address_empty)
    }

    override fun getProfileSignupErrorPostalCodeEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_postal_code_empty)
    }

    override fun getProfileSignupErrorPostalCountryEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_postal_country_empty)
    }

    override fun getProfileSignupErrorPhoneNumberEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_phone_number_empty)
    }

    /**
     * The address length error, followed by the birth-date empty error.
     * getProfileSignupErrorPostalAddressEmpty above is a separate resource.
     */
    override fun getProfileSignupErrorAddressIncorrectLength(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_address_incorrect_length)
    }

    override fun getProfileSignupErrorBirthDateEmpty(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_birth_date_empty)
    }

    override fun getProfileSignupSocialSeparatorTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_social_separator_title)
    }

    override fun getProfileSignupSigninMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_signin_message)
    }

    override fun getProfileSignupSigninBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_signin_btn)
    }

    override fun getProfileSignupEmailPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_email_placeholder)
    }

    override fun getProfileSignupPasswordPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_password_placeholder)
    }

    override fun getProfileSignupConfirmPasswordPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_confirm_password_placeholder)
    }

    override fun getProfileSignupForenamePlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_forename_placeholder)
    }

    override fun getProfileSignupSurnamePlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_surname_placeholder)
    }

    /**
     * The terms message and terms link are separate resources, so the caller can style or link the
     * second one on its own.
     */
    override fun getProfileSignupTcMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_tc_message)
    }

    override fun getProfileSignupTcLink(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_tc_link)
    }

    override fun getProfileSignupNewsletter(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_newsletter)
    }

    override fun getProfileSignupPromotions(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_promotions)
    }

    override fun getProfileSignupErrorSignupTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_signup_title)
    }

    /**
     * Passes provider as the only format argument, the same form as the sign-in social error but
     * with its own sign-up resource id.
     */
    override fun getProfileSignupErrorSignupSocialMessage(provider: StringKMM): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_signup_social_message, provider)
    }

    override fun getProfileSignupErrorFillMandatoryFields(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_error_fill_mandatory_fields)
    }

    /**
     * The welcome entries after sign-up: title, message, edit button and later button. Each is a
     * separate id.
     */
    override fun getProfileWelcomeTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_welcome_title)
    }

    override fun getProfileWelcomeMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_welcome_message)
    }

    override fun getProfileWelcomeEditBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_welcome_edit_btn)
    }

    override fun getProfileWelcomeLaterBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_welcome_later_btn)
    }

    /**
     * The account menu item titles start here: profile, tickets, buy jersey, ID card and change
     * password. Their order on screen comes from the caller.
     */
    override fun getProfileAccountItemProfileTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_item_profile_title)
    }

    override fun getProfileAccountItemTicketsTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_item_tickets_title)
    }

    override fun getProfileAccountItemBuyJerseyTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_item_buy_jersey_title)
    }

    override fun getProfileAccountItemIdCardTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_item_id_card_title)
    }

    override fun getProfileAccountItemChangePasswordTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_item_change_password_title)
    }

    override fun getProfileAccountLogoutBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_logout_btn)
    }

    /**
     * The delete-account button. Its dialog title, message, OK and Cancel follow as separate
     * resources, not shared with the other dialogs.
     */
    override fun getProfileAccountDeleteAccountBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_delete_account_btn)
    }

    override fun getProfileAccountTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_title)
    }

    /**
     * The delete confirmation dialog entries. The error title and message for a failed deletion
     * come next, then the logout error pair.
     */
    override fun getProfileAccountDeleteDialogTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_delete_dialog_title)
    }

    override fun getProfileAccountDeleteDialogMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_delete_dialog_message)
    }

    override fun getProfileAccountDeleteDialogOkBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_delete_dialog_ok_btn)
    }

    override fun getProfileAccountDeleteDialogCancelBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_delete_dialog_cancel_btn)
    }

    override fun getProfileAccountDeleteErrorTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_delete_error_title)
    }

    override fun getProfileAccountDeleteErrorMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_delete_error_message)
    }

    override fun getProfileAccountLogoutErrorTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_logout_error_title)
    }

    override fun getProfileAccountLogoutErrorMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_account_logout_error_message)
    }

    /**
     * The save error pair for the profile screen starts here. The field titles and placeholders
     * that follow come in title-then-placeholder pairs.
     */
    override fun getProfileMyErrorSaveTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_error_save_title)
    }

    override fun getProfileMyErrorSaveMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_error_save_message)
    }

    /**
     * Name, forename, surname, birthday, phone, address, country and postal code each have a title
     * getter and a placeholder getter, for 16 separate resources.
     */
    override fun getProfileMyNameTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_name_title)
    }

    override fun getProfileMyNamePlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_name_placeholder)
    }

    override fun getProfileMyForenameTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_forename_title)
    }

    override fun getProfileMyForenamePlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_forename_placeholder)
    }

    override fun getProfileMySurnameTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_surname_title)
    }

    override fun getProfileMySurnamePlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_surname_placeholder)
    }

    override fun getProfileMyBirthdayTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_birthday_title)
    }

    override fun getProfileMyBirthdayPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_birthday_placeholder)
    }

    override fun getProfileMyPhoneTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_phone_title)
    }

    override fun getProfileMyPhonePlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_phone_placeholder)
    }

    override fun getProfileMyAddressTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_address_title)
    }

    override fun getProfileMyAddressPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_address_placeholder)
    }

    override fun getProfileMyCountryTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_country_title)
    }

    override fun getProfileMyCountryPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_country_placeholder)
    }

    override fun getProfileMyPostalCodeTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_postal_code_title)
    }

    override fun getProfileMyPostalCodePlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_postal_code_placeholder)
    }

    /**
     * The profile screen title and the edit, save and cancel labels. getProfileMyEditLink further
     * down is another separate resource.
     */
    override fun getProfileMyTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_title)
    }

    override fun getProfileMyEditBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_edit_btn)
    }

    override fun getProfileMySaveBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_save_btn)
    }

    override fun getProfileMyEditTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_edit_title)
    }

    override fun getProfileMyEditCancel(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_edit_cancel)
    }

    /**
     * The info section entries start here: a label ending in "pan", then the loyalty and
     * subscriber labels. Use these names as written.
     */
    override fun getProfileMyInfoPan(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_info_pan)
    }

    override fun getProfileMyInfoLoyalty(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_info_loyalty)
    }

    /**
     * The loyalty tier labels non, fan and kop each map to their own resource. The caller picks
     * one from the user's data.
     */
    override fun getProfileMyInfoLoyaltyNon(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_info_loyalty_non)
    }

    override fun getProfileMyInfoLoyaltyFan(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_info_loyalty_fan)
    }

    override fun getProfileMyInfoLoyaltyKop(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_info_loyalty_kop)
    }

    override fun getProfileMyInfoSubscriber(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_info_subscriber)
    }

    override fun getProfileMyInfoSubscriberNon(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_info_subscriber_non)
    }

    /**
     * Maps to profile_my_idcard_more. The ID card field labels (member number, status, gate, row,
     * seat) come later under profile_idcard_.
     */
    override fun getProfileMyIdcardMore(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_idcard_more)
    }

    override fun getProfileMyEditLink(): StringKMM {
        return AndroidStringKMM(R.string.profile_my_edit_link)
    }

    /**
     * The password reset entries start here: error and success pairs, the message, the button, the
     * email field and the title.
     */
    override fun getProfileResetErrorResetTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_error_reset_title)
    }

    override fun getProfileResetErrorResetMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_error_reset_message)
    }

    override fun getProfileResetSuccessResetTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_success_reset_title)
    }

    override fun getProfileResetSuccessResetMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_success_reset_message)
    }

    override fun getProfileResetMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_message)
    }

    override fun getProfileResetBtnTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_btn_title)
    }

    override fun getProfileResetEmailTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_email_title)
    }

    override fun getProfileResetEmailPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_email_placeholder)
    }

    override fun getProfileResetTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_reset_title)
    }

    /**
     * The sign-in prompt entries start here: sign-up and reset pairs, two buttons and an error.
     * They use the signinprompt prefix spelled as one word.
     */
    override fun getProfileSigninpromptSignupTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signinprompt_signup_title)
    }

    override fun getProfileSigninpromptSignupMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_signinprompt_signup_message)
    }

    override fun getProfileSigninpromptResetTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_signinprompt_reset_title)
    }

    override fun getProfileSigninpromptResetMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_signinprompt_reset_message)
    }

    override fun getProfileSigninpromptSigninBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_signinprompt_signin_btn)
    }

    override fun getProfileSigninpromptHomeBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_signinprompt_home_btn)
    }

    /**
     * Maps the prompt's sign-in error to profile_signinprompt_signin_error. It is separate from
     * getProfileSigninErrorSigninTitle and getProfileSigninErrorSigninMessage.
     */
    override fun getProfileSigninpromptSigninError(): StringKMM {
        return AndroidStringKMM(R.string.profile_signinprompt_signin_error)
    }

    /**
     * The change-password entries start here: title, message, then the current, new and confirm
     * fields with a placeholder and title each, then the error pair and the save button.
     */
    override fun getProfileChangepasswordTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_title)
    }

    override fun getProfileChangepasswordMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_message)
    }

    override fun getProfileChangepasswordActualPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_actual_placeholder)
    }

    override fun getProfileChangepasswordActualTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_actual_title)
    }

    override fun getProfileChangepasswordNewPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_new_placeholder)
    }

    override fun getProfileChangepasswordNewTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_new_title)
    }

    override fun getProfileChangepasswordConfirmPlaceholder(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_confirm_placeholder)
    }

    override fun getProfileChangepasswordConfirmTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_confirm_title)
    }

    override fun getProfileChangepasswordErrorTitle(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_error_title)
    }

    override fun getProfileChangepasswordErrorMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_error_message)
    }

    override fun getProfileChangepasswordSaveBtn(): StringKMM {
        return AndroidStringKMM(R.string.profile_changepassword_save_btn)
    }

    /**
     * The ID card labels: member number, member status, gate, row and seat. No values pass through
     * these getters.
     */
    override fun getProfileIdcardMemberNumber(): StringKMM {
        return AndroidStringKMM(R.string.profile_idcard_member_number)
    }

    override fun getProfileIdcardMemberStatus(): StringKMM {
        return AndroidStringKMM(R.string.profile_idcard_member_status)
    }

    override fun getProfileIdcardGate(): StringKMM {
        return AndroidStringKMM(R.string.profile_idcard_gate)
    }

    override fun getProfileIdcardRow(): StringKMM {
        return AndroidStringKMM(R.string.profile_idcard_row)
    }

    override fun getProfileIdcardSeat(): StringKMM {
        return AndroidStringKMM(R.string.profile_idcard_seat)
    }

    /**
     * Maps the splash sponsor title. Nothing here depends on whether a sponsor is present.
     */
    override fun getSplashSponsorTitle(): StringKMM {
        return AndroidStringKMM(R.string.splash_sponsor_title)
    }

    /**
     * The similar-items titles for articles and videos are separate resources, so each details
     * screen can word its section differently.
     */
    override fun getArticleDetailsSimilarTitle(): StringKMM {
        return AndroidStringKMM(R.string.article_details_similar_title)
    }

    override fun getVideoDetailsSimilarTitle(): StringKMM {
        return AndroidStringKMM(R.string.video_details_similar_title)
    }

    /**
     * Maps the gaming trivia label. It is independent of the home gaming countdown resources.
     */
    override fun getGamingTrivia(): StringKMM {
        return AndroidStringKMM(R.string.gaming_trivia)
    }

    /**
     * The choose-team entries: validate, favourite team and select team. Each is a separate id.
     */
    override fun getChooseteamValidate(): StringKMM {
        return AndroidStringKMM(R.string.chooseteam_validate)
    }

    override fun getChooseteamFavoriteTeam(): StringKMM {
        return AndroidStringKMM(R.string.chooseteam_favorite_team)
    }

    override fun getChooseteamSelectTeam(): StringKMM {
        return AndroidStringKMM(R.string.chooseteam_select_team)
    }

    /**
     * Maps the language setting label. Switching the locale is not done here; this getter only
     * returns the id.
     */
    override fun getSettingsChangeLanguage(): StringKMM {
        return AndroidStringKMM(R.string.settings_change_language)
    }

    /**
     * Unlike most getters, the resource name is not the method name in snake case: it maps to
     * profile_signup_message_android. A rename that restores the usual pattern would point to a
     * different R field.
     */
    override fun getProfileSignupMessage(): StringKMM {
        return AndroidStringKMM(R.string.profile_signup_message_android)
    }
}
