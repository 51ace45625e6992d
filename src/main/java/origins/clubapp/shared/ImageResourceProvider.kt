/*
 * Declares the read-only contract through which shared code gets every icon, logo and placeholder
 * slot as an ImageKMM value. Each member is an abstract val with no default, so any implementing
 * class must override all of them, and adding one breaks every implementation until it does.
 * Members are grouped by a screen or widget prefix. The interface holds no state and sets no call
 * order.
 */
package origins.clubapp.shared

import com.dornemex.resources.entity.ImageKMM

/**
 * profileAccountIcTickets, profileAccountIcShop, teamPlayerCardPlaceholder and
 * teamPlayerDetailsIcInfoPosition also appear in ColorResourceProvider with type ColorKMM. A class
 * implementing both interfaces would need override types that are subtypes of both ImageKMM and
 * ColorKMM.
 */
interface ImageResourceProvider {
    /**
     * There are five bottom menu slots, one per tab, with no selected or unselected variant, so
     * any image difference between states cannot come from this interface.
     */
    val bottomMenuHome:                     ImageKMM
    val bottomMenuNews:                     ImageKMM
    val bottomMenuSeason:                   ImageKMM
    val bottomMenuShop:                     ImageKMM
    val bottomMenuMore:                     ImageKMM
    val homeHeaderBarLogo:                  ImageKMM
    val homeHeaderEventIcShowMore:          ImageKMM
    val commonIcArrowBack:                  ImageKMM
    val commonIcArrowNext:                  ImageKMM
    val commonIcNotification:               ImageKMM
    val commonTeamPlaceholder:              ImageKMM
    /**
     * Close has a plain and an Inversed member; Inversed exists only for close here, so every
     * other toolbar icon has a single image.
     */
    val toolbarIcBack:                      ImageKMM
    val toolbarIcSearch:                    ImageKMM
    val toolbarIcShare:                     ImageKMM
    val toolbarIcFilter:                    ImageKMM
    val toolbarIcSortOrder:                 ImageKMM
    val toolbarIcClose:                     ImageKMM
    val toolbarIcCloseInversed:             ImageKMM
    val toolbarIcProfileNews:               ImageKMM
    val toolbarIcProfile:                   ImageKMM
    /**
     * Evolution has Up, Down and Equal, and only Equal has an Inversed twin, giving four slots; an
     * inversed up or down arrow would need new members.
     */
    val standingsIcEvolutionUp:             ImageKMM
    val standingsIcEvolutionDown:           ImageKMM
    val standingsIcEvolutionEqual:          ImageKMM
    val standingsIcEvolutionEqualInversed:  ImageKMM
    val splashIcSponsor:                    ImageKMM
    val matchCenterHeaderShowMoreArrow:     ImageKMM
    val buttonIcVideoPlay:  ImageKMM
    val buttonIcShop:       ImageKMM
    val buttonIcViewMore:   ImageKMM
    val buttonIcInstagram:  ImageKMM
    val buttonIcShare:      ImageKMM
    val buttonIcFavorite:   ImageKMM
    val newsCarouselArrow:    ImageKMM
    /**
     * Placeholders are split by content and shape. newsMediaItemPlaceholderRect and the gallery
     * Rect and Square members differ only by suffix, so callers choose the shape.
     */
    val newsArticleItemPlaceholder:     ImageKMM
    val newsVideoItemPlaceholder:       ImageKMM
    val newsMediaItemPlaceholderRect:   ImageKMM
    val newsMediaDetailsPlaceholder:    ImageKMM
    val galleryCategoryPlaceholder:         ImageKMM
    val galleryPhotoPlaceholderRect:        ImageKMM
    val galleryPhotoPlaceholderSquare:      ImageKMM
    val matchIcAddToCalendar:               ImageKMM
    /**
     * The more menu has eighteen icon members, each a separate slot; moreMenuQualifioLogo is the
     * only one named Logo rather than Ic.
     */
    val moreMenuIcAccount:                  ImageKMM
    val moreMenuIcAccountEdit:              ImageKMM
    val moreMenuIcCashless:                 ImageKMM
    val moreMenuIcPartners:                 ImageKMM
    val moreMenuIcPodcasts:                 ImageKMM
    val moreMenuIcPredictor:                ImageKMM
    val moreMenuIcShop:                     ImageKMM
    val moreMenuQualifioLogo:               ImageKMM
    val moreMenuIcSeatDelivery:             ImageKMM
    val moreMenuIcMotm:                     ImageKMM
    val moreMenuIcTrivia:                   ImageKMM
    val moreMenuIcSettings:                 ImageKMM
    val moreMenuIcPrivacy:                  ImageKMM
    val moreMenuIcTerms:                    ImageKMM
    val moreMenuIcQuestion:                 ImageKMM
    val moreMenuIcCarpool:                  ImageKMM
    val moreMenuIcTicketing:                ImageKMM
    val moreMenuIcShare:                    ImageKMM
    val profileAccountIcProfile:            ImageKMM
    val profileAccountIcPassword:           ImageKMM
    val profileAccountIcMyId:               ImageKMM
    val profileAccountIcTickets:            ImageKMM
    val profileAccountIcShop:               ImageKMM
    /**
     * There are eleven social icons. Facebook, Google and Apple reappear as profileIcSocial
     * members, which are distinct slots and may return different images.
     */
    val socialIcFacebook:                   ImageKMM
    val socialIcTwitter:                    ImageKMM
    val socialIcYoutube:                    ImageKMM
    val socialIcTiktok:                     ImageKMM
    val socialIcTwitch:                     ImageKMM
    val socialIcInstagram:                  ImageKMM
    val socialIcTelegram:                   ImageKMM
    val socialIcLinkedin:                   ImageKMM
    val socialIcGoogle:                     ImageKMM
    val socialIcApple:                      ImageKMM
    val socialIcSnapchat:                   ImageKMM
    val onboardingImageWelcome:             ImageKMM
    val onboardingImageAppScreen:           ImageKMM
    val onboardingImageNotifications:       ImageKMM
    val profileIcSocialFacebook:            ImageKMM
    val profileIcSocialGoogle:              ImageKMM
    val profileIcSocialApple:               ImageKMM
    /**
     * Checkbox and password visibility each come as a two-member pair, Off and On or Show and
     * Hide; the caller picks the member for the current state.
     */
    val profileIcCheckboxOff:               ImageKMM
    val profileIcCheckboxOn:                ImageKMM
    val profileIcWelcomeLogo:               ImageKMM
    val profileIcAccountPlaceholder:        ImageKMM
    val profileIcAccountBd:                 ImageKMM
    val profileIcAccountBdSelected:         ImageKMM
    val profileIcPasswordShow:              ImageKMM
    val profileIcPasswordHide:              ImageKMM
    val filterAllCompetitionsIcon:          ImageKMM
    val icMenuAppIcon:                      ImageKMM
    val icMenuQualifio:                     ImageKMM
    val icTicketMenuPriorityList:           ImageKMM
    val icTicketMenuPremiumSeat:            ImageKMM
    /**
     * Every implementation and caller must use the name icTicketMenuGroupTickes exactly as
     * spelled.
     */
    val icTicketMenuGroupTickes:            ImageKMM
    val icTicketMenuMyTickets:              ImageKMM
    val icTicketsMenuSeasonSuites:          ImageKMM
    val matchCenterCommentMoreCommentsPopupArrow: ImageKMM
    /**
     * Match center events span twenty-one members, one per event kind. Only Goal has an Inversed
     * twin, and OwnGoal has a separate OwnGoalGoal member, so each kind maps to a fixed slot
     * rather than a parameterized image.
     */
    val matchCenterIcEventLineup:           ImageKMM
    val matchCenterIcEventSubsIn:           ImageKMM
    val matchCenterIcEventSubsOut:          ImageKMM
    val matchCenterIcEventGoal:             ImageKMM
    val matchCenterIcEventGoalInversed:     ImageKMM
    val matchCenterIcEventAttempt:          ImageKMM
    val matchCenterIcEventYellowCard:       ImageKMM
    val matchCenterIcEventRedCard:          ImageKMM
    val matchCenterIcEventYellowRedCard:    ImageKMM
    val matchCenterIcEventSubs:             ImageKMM
    val matchCenterIcEventOwnGoal:          ImageKMM
    val matchCenterIcEventOwnGoalGoal:      ImageKMM
    val matchCenterIcEventPenalty:          ImageKMM
    val matchCenterIcEventCorner:           ImageKMM
    val matchCenterIcEventInjury:           ImageKMM
    val matchCenterIcEventPost:             ImageKMM
    val matchCenterIcEventSave:             ImageKMM
    val matchCenterIcEventWhistle:          ImageKMM
    val matchCenterIcEventEnd:              ImageKMM
    val matchCenterIcEventVar:              ImageKMM
    val matchCenterIcEventDelay:            ImageKMM
    val matchCenterLineupsLongPitchBkg:     ImageKMM
    val teamPlayerCardPlaceholder:          ImageKMM
    val teamPlayerDetailsPlaceholder:           ImageKMM
    val teamPlayerDetailsIcInfoBd:              ImageKMM
    val teamPlayerDetailsIcInfoCountry:         ImageKMM
    val teamPlayerDetailsIcInfoPosition:        ImageKMM
    val teamPlayerDetailsIcInfoHeight:          ImageKMM
    /**
     * homeCalendarNoEventPlaceholder shares its prefix with homeCalendarNoEventTitle in
     * ColorResourceProvider, but the two are separate members read independently.
     */
    val homeTriviaLogo: ImageKMM
    val homeQualifioLogo: ImageKMM
    val homeCalendarNoEventPlaceholder: ImageKMM
}
