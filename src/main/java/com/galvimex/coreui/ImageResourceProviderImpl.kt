/*
 * Supplies the shared ImageResourceProvider contract with concrete images by pairing each of its
 * properties with one R.drawable value wrapped in an ImageKMM. All members are plain vals with
 * initializers, so Kotlin creates every ImageKMM in declaration order when an instance is
 * constructed, and each getter afterwards returns that same stored object. Nothing changes after
 * construction and there are no methods to call in any order, so an instance can be handed to any
 * consumer of the interface without further setup. A member the interface leaves abstract must get
 * an override here, or this class will not compile.
 */
package com.galvimex.coreui

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.ImageResourceProvider

/**
 * Takes no constructor parameters, so building an instance depends only on every R.drawable
 * reference below resolving at compile time.
 */
class ImageResourceProviderImpl : ImageResourceProvider {
    /**
     * The type is inferred as ImageKMM from the initializer, and Kotlin requires an override's
     * type to match or narrow the one the interface declares, so wrapping a different type here
     * breaks the override.
     */
    override val socialIcGoogle = ImageKMM(R.drawable.social_ic_google)
    override val socialIcTwitter = ImageKMM(R.drawable.social_ic_twitter)
    override val socialIcFacebook = ImageKMM(R.drawable.social_ic_facebook)
    override val socialIcInstagram = ImageKMM(R.drawable.social_ic_instagram)
    /**
     * Square and rect placeholders are separate objects built from separate R.drawable values;
     * nothing ties them together, so changing one leaves the other as it was.
     */
    override val galleryPhotoPlaceholderSquare = ImageKMM(R.drawable.gallery_photo_placeholder_square)
    override val galleryPhotoPlaceholderRect = ImageKMM(R.drawable.gallery_photo_placeholder_rect)
    override val galleryCategoryPlaceholder = ImageKMM(R.drawable.gallery_category_placeholder)
    /**
     * Shared prefixes group members by name only; moving a declaration changes nothing but the
     * order in which its ImageKMM is created.
     */
    override val commonIcNotification = ImageKMM(R.drawable.common_ic_notification)
    override val commonIcArrowBack = ImageKMM(R.drawable.common_ic_arrow_back)
    override val commonTeamPlaceholder = ImageKMM(R.drawable.common_team_placeholder)
    override val moreMenuIcQuestion = ImageKMM(R.drawable.more_menu_ic_question)
    override val moreMenuIcTerms = ImageKMM(R.drawable.more_menu_ic_terms)
    override val moreMenuIcPrivacy = ImageKMM(R.drawable.more_menu_ic_privacy)
    override val moreMenuIcSettings = ImageKMM(R.drawable.more_menu_ic_settings)
    override val moreMenuIcAccount = ImageKMM(R.drawable.more_menu_ic_account)
    override val moreMenuIcPartners = ImageKMM(R.drawable.more_menu_ic_partners)
    override val moreMenuIcShare = ImageKMM(R.drawable.more_menu_ic_share)
    override val moreMenuIcMotm = ImageKMM(R.drawable.more_menu_ic_motm)
    override val moreMenuIcAccountEdit = ImageKMM(R.drawable.more_menu_ic_account_edit)
    override val moreMenuIcShop = ImageKMM(R.drawable.more_menu_ic_shop)
    override val moreMenuIcTrivia = ImageKMM(R.drawable.more_menu_ic_trivia)
    override val moreMenuIcPodcasts = ImageKMM(R.drawable.more_menu_ic_podcasts)
    override val moreMenuIcPredictor = ImageKMM(R.drawable.more_menu_ic_predictor)
    /**
     * This name has no Ic segment, unlike its neighbours, but the argument still mirrors the
     * property name in snake case, as every line here does.
     */
    override val moreMenuQualifioLogo = ImageKMM(R.drawable.more_menu_qualifio_logo)
    override val moreMenuIcTicketing = ImageKMM(R.drawable.more_menu_ic_ticketing)
    override val moreMenuIcCashless = ImageKMM(R.drawable.more_menu_ic_cashless)
    override val moreMenuIcCarpool = ImageKMM(R.drawable.more_menu_ic_carpool)
    /**
     * Example of the naming rule: moreMenuIcSeatDelivery splits at each capital into more, menu,
     * ic, seat, delivery and becomes more_menu_ic_seat_delivery.
     */
    override val moreMenuIcSeatDelivery = ImageKMM(R.drawable.more_menu_ic_seat_delivery)
    /**
     * These five bottom menu entries are independent values; the class holds no list or ordering
     * of them, so any grouping is decided by the code that reads the provider.
     */
    override val bottomMenuHome = ImageKMM(R.drawable.bottom_menu_home)
    override val bottomMenuNews = ImageKMM(R.drawable.bottom_menu_news)
    override val bottomMenuSeason = ImageKMM(R.drawable.bottom_menu_season)
    override val bottomMenuShop = ImageKMM(R.drawable.bottom_menu_shop)
    override val bottomMenuMore = ImageKMM(R.drawable.bottom_menu_more)
    override val buttonIcVideoPlay = ImageKMM(R.drawable.button_ic_video_play)
    override val buttonIcViewMore = ImageKMM(R.drawable.button_ic_view_more)
    override val buttonIcShop = ImageKMM(R.drawable.button_ic_shop)
    override val buttonIcShare = ImageKMM(R.drawable.button_ic_share)
    override val buttonIcInstagram = ImageKMM(R.drawable.button_ic_instagram)
    override val buttonIcFavorite = ImageKMM(R.drawable.button_ic_favorite)
    override val homeHeaderBarLogo = ImageKMM(R.drawable.home_header_bar_logo)
    override val homeHeaderEventIcShowMore = ImageKMM(R.drawable.home_header_event_ic_show_more)
    override val homeCalendarNoEventPlaceholder = ImageKMM(R.drawable.home_calendar_no_event_placeholder)
    /**
     * Declared far from commonIcArrowBack, which does not matter, because an override is matched
     * by name, not by position in the class.
     */
    override val commonIcArrowNext = ImageKMM(R.drawable.common_ic_arrow_next)
    override val matchIcAddToCalendar = ImageKMM(R.drawable.match_ic_add_to_calendar)
    override val newsArticleItemPlaceholder = ImageKMM(R.drawable.news_article_item_placeholder)
    override val newsVideoItemPlaceholder = ImageKMM(R.drawable.news_video_item_placeholder)
    override val newsMediaItemPlaceholderRect = ImageKMM(R.drawable.news_media_item_placeholder_rect)
    override val newsMediaDetailsPlaceholder = ImageKMM(R.drawable.news_media_details_placeholder)
    override val newsCarouselArrow = ImageKMM(R.drawable.news_carousel_arrow)
    /**
     * Up, down, equal and equal-inversed are four separate values with no selection logic here;
     * choosing one for a given change in standing happens wherever the provider is read.
     */
    override val standingsIcEvolutionDown = ImageKMM(R.drawable.standings_ic_evolution_down)
    override val standingsIcEvolutionUp = ImageKMM(R.drawable.standings_ic_evolution_up)
    override val standingsIcEvolutionEqual = ImageKMM(R.drawable.standings_ic_evolution_equal)
    override val standingsIcEvolutionEqualInversed = ImageKMM(R.drawable.standings_ic_evolution_equal_inversed)
    /**
     * Override names must match the interface spelling exactly, so this name and its drawable
     * argument stay as written; renaming only one of them either loses the override or leaves an
     * unresolved reference.
     */
    override val icTicketMenuGroupTickes = ImageKMM(R.drawable.ic_ticket_menu_group_tickes)
    override val icTicketMenuMyTickets = ImageKMM(R.drawable.ic_ticket_menu_my_tickets)
    override val icTicketMenuPremiumSeat = ImageKMM(R.drawable.ic_ticket_menu_premium_seat)
    override val icTicketMenuPriorityList = ImageKMM(R.drawable.ic_ticket_menu_priority_list)
    /**
     * The plural Tickets here differs from the four names above it, and both the property and its
     * argument carry it, so the same rename rule applies.
     */
    override val icTicketsMenuSeasonSuites = ImageKMM(R.drawable.ic_tickets_menu_season_suites)
    override val toolbarIcClose = ImageKMM(R.drawable.toolbar_ic_close)
    override val toolbarIcSearch = ImageKMM(R.drawable.toolbar_ic_search)
    override val toolbarIcShare = ImageKMM(R.drawable.toolbar_ic_share)
    override val toolbarIcSortOrder = ImageKMM(R.drawable.toolbar_ic_sort_order)
    override val toolbarIcFilter = ImageKMM(R.drawable.toolbar_ic_filter)
    override val homeTriviaLogo = ImageKMM(R.drawable.home_trivia_logo)
    override val homeQualifioLogo = ImageKMM(R.drawable.home_qualifio_logo)
    /**
     * Each onboarding image is its own property, so adding an onboarding step with a new picture
     * means a new interface member plus a new line here.
     */
    override val onboardingImageWelcome = ImageKMM(R.drawable.onboarding_image_welcome)
    override val onboardingImageNotifications = ImageKMM(R.drawable.onboarding_image_notifications)
    override val onboardingImageAppScreen = ImageKMM(R.drawable.onboarding_image_app_screen)
    override val teamPlayerCardPlaceholder = ImageKMM(R.drawable.team_player_card_placeholder)
    override val toolbarIcProfileNews = ImageKMM(R.drawable.toolbar_ic_profile_news)
    override val filterAllCompetitionsIcon = ImageKMM(R.drawable.filter_all_competitions_icon)
    override val toolbarIcProfile = ImageKMM(R.drawable.toolbar_ic_profile)
    /**
     * Inversed variants, here and for the goal event below, come from their own R.drawable values
     * rather than from a transformed copy of the plain image, so each needs its own drawable.
     */
    override val toolbarIcCloseInversed = ImageKMM(R.drawable.toolbar_ic_close_inversed)
    override val toolbarIcBack = ImageKMM(R.drawable.toolbar_ic_back)
    /**
     * A background image is wrapped exactly like the icons, since ImageKMM is built from a single
     * R.drawable value whatever the image shows.
     */
    override val matchCenterLineupsLongPitchBkg = ImageKMM(R.drawable.match_center_lineups_long_pitch_bkg)
    override val profileAccountIcTickets = ImageKMM(R.drawable.profile_account_ic_tickets)
    override val profileAccountIcShop = ImageKMM(R.drawable.profile_account_ic_shop)
    override val profileAccountIcPassword = ImageKMM(R.drawable.profile_account_ic_password)
    override val profileAccountIcMyId = ImageKMM(R.drawable.profile_account_ic_my_id)
    override val profileAccountIcProfile = ImageKMM(R.drawable.profile_account_ic_profile)
    /**
     * Each match event kind has its own property rather than a lookup by key, so a new event kind
     * needs a new interface member and a new line here.
     */
    override val matchCenterIcEventDelay = ImageKMM(R.drawable.match_center_ic_event_delay)
    override val matchCenterIcEventGoal = ImageKMM(R.drawable.match_center_ic_event_goal)
    override val matchCenterIcEventSubsIn = ImageKMM(R.drawable.match_center_ic_event_subs_in)
    override val matchCenterIcEventSubs = ImageKMM(R.drawable.match_center_ic_event_subs)
    override val matchCenterIcEventYellowCard = ImageKMM(R.drawable.match_center_ic_event_yellow_card)
    override val matchCenterIcEventVar = ImageKMM(R.drawable.match_center_ic_event_var)
    override val matchCenterIcEventYellowRedCard = ImageKMM(R.drawable.match_center_ic_event_yellow_red_card)
    override val matchCenterIcEventRedCard = ImageKMM(R.drawable.match_center_ic_event_red_card)
    override val matchCenterIcEventPenalty = ImageKMM(R.drawable.match_center_ic_event_penalty)
    override val matchCenterIcEventOwnGoal = ImageKMM(R.drawable.match_center_ic_event_own_goal)
    override val matchCenterHeaderShowMoreArrow = ImageKMM(R.drawable.match_center_header_show_more_arrow)
    override val matchCenterIcEventOwnGoalGoal = ImageKMM(R.drawable.match_center_ic_event_own_goal_goal)
    override val matchCenterIcEventPost = ImageKMM(R.drawable.match_center_ic_event_post)
    override val matchCenterIcEventSave = ImageKMM(R.drawable.match_center_ic_event_save)
    override val matchCenterIcEventAttempt = ImageKMM(R.drawable.match_center_ic_event_attempt)
    override val matchCenterIcEventLineup = ImageKMM(R.drawable.match_center_ic_event_lineup)
    override val matchCenterIcEventCorner = ImageKMM(R.drawable.match_center_ic_event_corner)
    override val matchCenterIcEventSubsOut = ImageKMM(R.drawable.match_center_ic_event_subs_out)
    override val matchCenterIcEventInjury = ImageKMM(R.drawable.match_center_ic_event_injury)
    override val matchCenterIcEventWhistle = ImageKMM(R.drawable.match_center_ic_event_whistle)
    override val matchCenterIcEventEnd = ImageKMM(R.drawable.match_center_ic_event_end)
    /**
     * Kept beside the other event icons but separate from matchCenterIcEventGoal; callers pick
     * between them by property name.
     */
    override val matchCenterIcEventGoalInversed = ImageKMM(R.drawable.match_center_ic_event_goal_inversed)
    /**
     * Player details use their own placeholder object, separate from teamPlayerCardPlaceholder, so
     * each can be changed without affecting the other.
     */
    override val teamPlayerDetailsPlaceholder = ImageKMM(R.drawable.team_player_details_placeholder)
    override val teamPlayerDetailsIcInfoPosition = ImageKMM(R.drawable.team_player_details_ic_info_position)
    override val teamPlayerDetailsIcInfoHeight = ImageKMM(R.drawable.team_player_details_ic_info_height)
    override val teamPlayerDetailsIcInfoCountry = ImageKMM(R.drawable.team_player_details_ic_info_country)
    override val teamPlayerDetailsIcInfoBd = ImageKMM(R.drawable.team_player_details_ic_info_bd)
    override val matchCenterCommentMoreCommentsPopupArrow = ImageKMM(R.drawable.match_center_comment_more_comments_popup_arrow)
    override val icMenuAppIcon = ImageKMM(R.drawable.ic_menu_app_icon)
    override val icMenuQualifio = ImageKMM(R.drawable.ic_menu_qualifio)
    /**
     * This second run of social icons sits apart from the four at the top; both follow the same
     * one-value-per-property rule, and a duplicate name would not compile.
     */
    override val socialIcApple = ImageKMM(R.drawable.social_ic_apple)
    override val socialIcTwitch = ImageKMM(R.drawable.social_ic_twitch)
    override val socialIcSnapchat = ImageKMM(R.drawable.social_ic_snapchat)
    override val socialIcTiktok = ImageKMM(R.drawable.social_ic_tiktok)
    override val socialIcYoutube = ImageKMM(R.drawable.social_ic_youtube)
    override val socialIcLinkedin = ImageKMM(R.drawable.social_ic_linkedin)
    override val socialIcTelegram = ImageKMM(R.drawable.social_ic_telegram)
    override val splashIcSponsor = ImageKMM(R.drawable.splash_ic_sponsor)
    /**
     * Profile images close the list; the Selected variant below is another separate object, not a
     * state of the plain one.
     */
    override val profileIcAccountPlaceholder = ImageKMM(R.drawable.profile_ic_account_placeholder)
    override val profileIcAccountBd = ImageKMM(R.drawable.profile_ic_account_bd)
    override val profileIcAccountBdSelected = ImageKMM(R.drawable.profile_ic_account_bd_selected)
    /**
     * Show and hide are two objects rather than one image with a flag, so a password toggle has to
     * switch between the two properties.
     */
    override val profileIcPasswordShow = ImageKMM(R.drawable.profile_ic_password_show)
    override val profileIcPasswordHide = ImageKMM(R.drawable.profile_ic_password_hide)
    override val profileIcSocialGoogle = ImageKMM(R.drawable.profile_ic_social_google)
    override val profileIcSocialApple = ImageKMM(R.drawable.profile_ic_social_apple)
    override val profileIcSocialFacebook = ImageKMM(R.drawable.profile_ic_social_facebook)
    /**
     * On and off follow the same pattern: two properties, each created once per instance.
     */
    override val profileIcCheckboxOn = ImageKMM(R.drawable.profile_ic_checkbox_on)
    override val profileIcCheckboxOff = ImageKMM(R.drawable.profile_ic_checkbox_off)
    /**
     * Like every member here, this getter keeps returning the object created at construction for
     * as long as the instance lives.
     */
    override val profileIcWelcomeLogo = ImageKMM(R.drawable.profile_ic_welcome_logo)
}
