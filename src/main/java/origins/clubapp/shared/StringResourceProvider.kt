/*
 * Declares the shared contract through which common code gets its display texts as StringKMM
 * values, with one abstract getter per text, grouped by a screen or feature prefix such as Home,
 * Livetext, Matchcenter, Profile or Schedule. Most getters take no arguments; the rest take
 * StringKMM values the caller has already turned into text, and return the formatted result. The
 * interface has no properties and no default bodies, so an implementing platform class supplies
 * every text, and shared code calls only through the interface. Three helpers below the interface
 * accept plain String, convert it with toStringKMM and delegate to the matching getter on a
 * provider instance.
 */
package origins.clubapp.shared

import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.toStringKMM

/**
 * 각 플랫폼에서 구현해야 할 문자열 리소스 프로바이더
 */
interface StringResourceProvider {

    /**
     * Every getter is abstract with no default body, so adding one forces each implementing class
     * to override it before it compiles, and renaming or removing one breaks both the callers and
     * the overrides, which then override nothing.
     */
    fun getArticleDetailsSimilarTitle(): StringKMM

    /**
     * Getters are functions rather than properties, so a caller asks the provider each time it
     * needs the text and gets whatever the implementation returns on that call.
     */
    fun getArticlesCategoryLatest(): StringKMM

    /**
     * The Chooseteam texts are separate getters rather than one keyed lookup, so each text is
     * checked by the compiler and a caller cannot ask for a text that has no getter.
     */
    fun getChooseteamFavoriteTeam(): StringKMM
    fun getChooseteamSelectTeam(): StringKMM
    fun getChooseteamValidate(): StringKMM
    /**
     * The Common getters carry no screen prefix, so one error, no-connection or no-data text is
     * shared by every screen that calls them, and changing it changes all of those screens at
     * once.
     */
    fun getCommonError(): StringKMM
    fun getCommonNoConnection(): StringKMM
    fun getCommonNoConnectionMessage(): StringKMM
    fun getCommonNoData(): StringKMM

    /**
     * The ForceUpdate texts come as separate pieces (title, available, mandatory, confirm,
     * cancel), so a dialog assembles them itself; none takes an argument, so no version value can
     * be placed into these texts through this interface.
     */
    fun getForceUpdateAvailable(): StringKMM
    fun getForceUpdateCancel(): StringKMM
    fun getForceUpdateConfirm(): StringKMM
    fun getForceUpdateMandatory(): StringKMM
    fun getForceUpdateTitle(): StringKMM

    /**
     * First of the formatted getters: the count is already a StringKMM, so a caller holding a
     * number converts it first, for example 12 becomes "12".toStringKMM() before the call. No
     * String helper exists for this getter, unlike the three below the interface.
     */
    fun getGalleryAlbumPhotoCount(count: StringKMM): StringKMM
    /**
     * Takes two values in a fixed order, count then date; both have the same type, so swapping
     * them still compiles and only shows in the output, which is why named arguments at call sites
     * are worth using.
     */
    fun getGalleryAlbumPhotoCountDate(count: StringKMM, date: StringKMM): StringKMM
    fun getGalleryCategoryAlbumsCount(count: StringKMM): StringKMM
    /**
     * The ContentOrder getters return only the labels for an ordering choice and its title; no
     * ordering of content is done through this interface.
     */
    fun getGalleryContentOrderAlphabetically(): StringKMM
    fun getGalleryContentOrderLatest(): StringKMM
    fun getGalleryContentOrderOlder(): StringKMM
    fun getGalleryContentOrderTitle(): StringKMM

    fun getGamingTrivia(): StringKMM

    /**
     * Home getters are grouped by block (Calendar, Hero, Gaming, Motm, Predictor, Standings), and
     * each block has its own getters even where the texts look alike, so editing one block's text
     * leaves the other blocks as they are.
     */
    fun getHomeCalendarNoEvents(): StringKMM
    fun getHomeCalendarTitle(): StringKMM
    fun getHomeCommentsViewMore(): StringKMM
    fun getHomeExclusiveNewsTitle(): StringKMM
    fun getHomeExclusiveVideosTitle(): StringKMM
    /**
     * The Gaming block and the Predictor block each have their own Hours, Minuts and Seconds
     * countdown getters; an implementation must override these exact names, and the two triples
     * can hold different texts.
     */
    fun getHomeGamingBlockCountdownHours(): StringKMM
    fun getHomeGamingBlockCountdownMinuts(): StringKMM
    fun getHomeGamingBlockCountdownSeconds(): StringKMM
    fun getHomeHeroLive(): StringKMM
    fun getHomeHeroMatchReview(): StringKMM
    fun getHomeHeroOpenGallery(): StringKMM
    /**
     * Takes homeScore then awayScore as text; the same pair appears on getMatchcenterShootoutScore
     * and getSchedulePenaltyScoreFormat, which are separate getters, so each screen can get its
     * own format. For a 4 to 3 shootout the caller passes "4" and then "3".
     */
    fun getHomeHeroPenalties(homeScore: StringKMM, awayScore: StringKMM): StringKMM
    fun getHomeHeroPresentedBy(): StringKMM
    fun getHomeHeroReadArticle(): StringKMM
    fun getHomeHeroVersus(): StringKMM
    fun getHomeHeroWatchVideo(): StringKMM
    fun getHomeLatestAlbumsTitle(): StringKMM
    fun getHomeMotmBlockPostmatchBtn(): StringKMM
    fun getHomeMotmBlockPostmatchText(): StringKMM
    fun getHomeMotmBlockPrematchLiveText(): StringKMM
    fun getHomePredictorBlockCountdownHours(): StringKMM
    fun getHomePredictorBlockCountdownMinuts(): StringKMM
    fun getHomePredictorBlockCountdownSeconds(): StringKMM
    fun getHomePredictorBlockPostmatchBtn(): StringKMM
    fun getHomePredictorBlockPostmatchText(): StringKMM
    fun getHomePredictorBlockPrematchLiveText(): StringKMM
    /**
     * The Legend getters label the standings columns, while getHomeStandingsTeamPoints fills in a
     * team's value; the Standings group further down is a second, independent set of getters.
     */
    fun getHomeStandingsLegendDraw(): StringKMM
    fun getHomeStandingsLegendLost(): StringKMM
    fun getHomeStandingsLegendMatchesPlayed(): StringKMM
    fun getHomeStandingsLegendPoints(): StringKMM
    fun getHomeStandingsLegendWon(): StringKMM
    fun getHomeStandingsRank(): StringKMM
    /**
     * Takes the points as text; a caller holding a plain String can use the extension of the same
     * name below the interface, which converts it and then lands on this member.
     */
    fun getHomeStandingsTeamPoints(points: StringKMM): StringKMM
    fun getHomeStandingsTitle(): StringKMM

    /**
     * One label per lineup position or role; none takes an argument, so matching a player's
     * position to one of these getters is left to the caller.
     */
    fun getLineupsDefender(): StringKMM
    fun getLineupsForward(): StringKMM
    fun getLineupsGoalkeeper(): StringKMM
    fun getLineupsManager(): StringKMM
    fun getLineupsMidfielder(): StringKMM
    fun getLineupsStartingLineups(): StringKMM
    fun getLineupsSubstitute(): StringKMM
    fun getLineupsTactic(): StringKMM

    /**
     * One label per live event kind; none takes an argument, so a minute, player or score cannot
     * be passed in through these getters.
     */
    fun getLivetextAssists(): StringKMM
    fun getLivetextAttemptBlocked(): StringKMM
    fun getLivetextAttemptMissed(): StringKMM
    fun getLivetextAttemptSaved(): StringKMM
    fun getLivetextComingSoon(): StringKMM
    fun getLivetextCorner(): StringKMM
    fun getLivetextEndDelay(): StringKMM
    fun getLivetextExtraFirstHalfEnd(): StringKMM
    fun getLivetextExtraSecondHalfEnd(): StringKMM
    fun getLivetextFirstHalfEnd(): StringKMM
    fun getLivetextFoul(): StringKMM
    fun getLivetextFoulAgainst(): StringKMM
    fun getLivetextFullTime(): StringKMM
    fun getLivetextGoal(): StringKMM
    fun getLivetextHalfTimeSummary(): StringKMM
    fun getLivetextKickOff(): StringKMM
    fun getLivetextLineup(): StringKMM
    fun getLivetextMiss(): StringKMM
    fun getLivetextNewComments(): StringKMM
    fun getLivetextOffside(): StringKMM
    fun getLivetextOwnGoal(): StringKMM
    /**
     * The penalty outcomes (Goal, Lost, Miss, Saved, SoMiss, Won) are separate texts, so the
     * caller picks among them from its own event data.
     */
    fun getLivetextPenalty(): StringKMM
    fun getLivetextPenaltyGoal(): StringKMM
    fun getLivetextPenaltyLost(): StringKMM
    fun getLivetextPenaltyMiss(): StringKMM
    fun getLivetextPenaltySaved(): StringKMM
    fun getLivetextPenaltySoMiss(): StringKMM
    fun getLivetextPenaltyWon(): StringKMM
    fun getLivetextPlayerRetired(): StringKMM
    fun getLivetextPost(): StringKMM
    fun getLivetextPostmatchSummary(): StringKMM
    fun getLivetextPostponed(): StringKMM
    fun getLivetextPreKickOff(): StringKMM
    fun getLivetextRedCard(): StringKMM
    fun getLivetextRefereeDecisions(): StringKMM
    fun getLivetextSecondHalf(): StringKMM
    fun getLivetextSecondHalfEnd(): StringKMM
    fun getLivetextSecondYellowRedCard(): StringKMM
    fun getLivetextStart(): StringKMM
    fun getLivetextStartDelay(): StringKMM
    fun getLivetextStats(): StringKMM
    fun getLivetextSubstitution(): StringKMM
    fun getLivetextTeamNews(): StringKMM
    fun getLivetextVar(): StringKMM
    fun getLivetextVarCancelledGoal(): StringKMM
    fun getLivetextYellowCard(): StringKMM

    /**
     * Matchcenter getters cover tabs, periods, stats labels and default messages; the Tab getters
     * are plain labels and say nothing about which tabs are shown.
     */
    fun getMatchcenterLatestTitle(): StringKMM
    fun getMatchcenterLineupsDefaultMessage(): StringKMM
    fun getMatchcenterLiveActionDefaultMessage(): StringKMM
    fun getMatchcenterOwnGoal(): StringKMM
    fun getMatchcenterPenaltyGoal(): StringKMM
    fun getMatchcenterPeriodEndOfSecondHalf(): StringKMM
    fun getMatchcenterPeriodFirstHalf(): StringKMM
    fun getMatchcenterPeriodHalfTime(): StringKMM
    fun getMatchcenterPeriodSecondHalf(): StringKMM
    fun getMatchcenterPeriodShootout(): StringKMM
    /**
     * homeScore comes before awayScore; the String helper of the same name below the interface
     * keeps that order when converting, so ("5", "4") reaches this getter as home 5, away 4.
     */
    fun getMatchcenterShootoutScore(homeScore: StringKMM, awayScore: StringKMM): StringKMM
    fun getMatchcenterStatsCorners(): StringKMM
    fun getMatchcenterStatsDefaultMessage(): StringKMM
    fun getMatchcenterStatsFouls(): StringKMM
    fun getMatchcenterStatsFreekicks(): StringKMM
    fun getMatchcenterStatsOffsides(): StringKMM
    fun getMatchcenterStatsPossession(): StringKMM
    fun getMatchcenterStatsRedCard(): StringKMM
    fun getMatchcenterStatsShotsOnTarget(): StringKMM
    fun getMatchcenterStatsStastField(): StringKMM
    fun getMatchcenterStatsTotalShots(): StringKMM
    fun getMatchcenterStatsYellowCard(): StringKMM
    fun getMatchcenterStatusFinished(): StringKMM
    /**
     * The date arrives as a finished StringKMM, so no date formatting or locale handling happens
     * through this getter; the caller formats the date before passing it.
     */
    fun getMatchcenterStatusFixture(date: StringKMM): StringKMM
    fun getMatchcenterTabBoxScore(): StringKMM
    fun getMatchcenterTabLatestMatches(): StringKMM
    fun getMatchcenterTabLineup(): StringKMM
    fun getMatchcenterTabLivetext(): StringKMM
    fun getMatchcenterTabMotm(): StringKMM
    fun getMatchcenterTabPlayByPlay(): StringKMM
    fun getMatchcenterTabPredictor(): StringKMM
    fun getMatchcenterTabShortChart(): StringKMM
    fun getMatchcenterTabStanding(): StringKMM
    fun getMatchcenterTabStats(): StringKMM
    fun getMatchcenterTabVersus(): StringKMM
    fun getMatchcenterVersusDraws(): StringKMM
    fun getMatchcenterVersusLatestMatches(): StringKMM
    fun getMatchcenterVersusLoses(): StringKMM
    /**
     * Takes a single team name as text, so whichever team the caller passes is the one placed into
     * the title.
     */
    fun getMatchcenterVersusTitle(teamName: StringKMM): StringKMM
    fun getMatchcenterVersusWins(): StringKMM

    fun getMediaDetailsVideo(): StringKMM
    fun getMediaExclusive(): StringKMM
    /**
     * current comes before total, for example "3" and "10" for the third item of ten; both are
     * text, so nothing here checks that current does not exceed total.
     */
    fun getMediaGalleryDetailsCounterFormat(current: StringKMM, total: StringKMM): StringKMM
    fun getMediaMoreDescription(): StringKMM

    fun getMenuTitle(): StringKMM

    fun getOnboardingAppScreenDescription(): StringKMM
    fun getOnboardingAppScreenTitle(): StringKMM
    fun getOnboardingNotificationScreenActionButton(): StringKMM
    fun getOnboardingNotificationScreenAgreeBtn(): StringKMM
    fun getOnboardingNotificationScreenDescription(): StringKMM
    fun getOnboardingNotificationScreenManageNotifications(): StringKMM
    fun getOnboardingNotificationScreenNotificationDescription(): StringKMM
    fun getOnboardingNotificationScreenNotificationTitle(): StringKMM
    fun getOnboardingNotificationScreenNow(): StringKMM
    fun getOnboardingNotificationScreenTitle(): StringKMM
    fun getOnboardingSkip(): StringKMM
    fun getOnboardingWelcomeScreenDescription(): StringKMM
    fun getOnboardingWelcomeScreenTitle(): StringKMM

    /**
     * Player getters split into profile labels and Stats labels; getPlayerHeight is a label with
     * no argument, while getPlayerHeightCm takes the height value, so the two are not
     * interchangeable.
     */
    fun getPlayerBiography(): StringKMM
    fun getPlayerBirth(): StringKMM
    fun getPlayerCountry(): StringKMM
    fun getPlayerHeight(): StringKMM
    /**
     * The height is passed as text, for example "185".toStringKMM(); this getter takes no number,
     * so converting the value is the caller's job.
     */
    fun getPlayerHeightCm(height: StringKMM): StringKMM
    fun getPlayerPosition(): StringKMM
    fun getPlayerProfile(): StringKMM
    fun getPlayerStats(): StringKMM
    fun getPlayerStatsAccuracy(): StringKMM
    fun getPlayerStatsAssists(): StringKMM
    fun getPlayerStatsBalls(): StringKMM
    fun getPlayerStatsBlocked(): StringKMM
    fun getPlayerStatsBlocks(): StringKMM
    fun getPlayerStatsCards(): StringKMM
    fun getPlayerStatsClaims(): StringKMM
    fun getPlayerStatsCleanSheet(): StringKMM
    fun getPlayerStatsClearances(): StringKMM
    fun getPlayerStatsCrosses(): StringKMM
    fun getPlayerStatsDuels(): StringKMM
    fun getPlayerStatsDuelsWon(): StringKMM
    fun getPlayerStatsFoulsCommitted(): StringKMM
    fun getPlayerStatsFoulsSustained(): StringKMM
    fun getPlayerStatsGames(): StringKMM
    fun getPlayerStatsGoals(): StringKMM
    fun getPlayerStatsGoalsConceded(): StringKMM
    fun getPlayerStatsHeader(): StringKMM
    fun getPlayerStatsInsideBox(): StringKMM
    fun getPlayerStatsLeftFoot(): StringKMM
    fun getPlayerStatsMatches(): StringKMM
    fun getPlayerStatsMatchesPlayed(): StringKMM
    fun getPlayerStatsMinutes(): StringKMM
    fun getPlayerStatsOffTarget(): StringKMM
    fun getPlayerStatsOnTarget(): StringKMM
    fun getPlayerStatsOutsideBox(): StringKMM
    fun getPlayerStatsPassAccuracy(): StringKMM
    fun getPlayerStatsPasses(): StringKMM
    fun getPlayerStatsPassesLong(): StringKMM
    fun getPlayerStatsPassesShort(): StringKMM
    fun getPlayerStatsPassesTotal(): StringKMM
    fun getPlayerStatsPunches(): StringKMM
    fun getPlayerStatsRedCards(): StringKMM
    fun getPlayerStatsRightFoot(): StringKMM
    fun getPlayerStatsSaves(): StringKMM
    fun getPlayerStatsShots(): StringKMM
    fun getPlayerStatsSuccessfulDribbles(): StringKMM
    fun getPlayerStatsSuccessfulLaunches(): StringKMM
    fun getPlayerStatsTackles(): StringKMM
    fun getPlayerStatsTotal(): StringKMM
    fun getPlayerStatsYellowCards(): StringKMM

    /**
     * Profile getters are grouped by flow (Account, Changepassword, Idcard, My, Reset, Signin,
     * Signinprompt, Signup, Welcome), with Title, Placeholder, Btn and Error texts kept apart so a
     * field's label and hint can change independently.
     */
    fun getProfileAccountDeleteAccountBtn(): StringKMM
    fun getProfileAccountDeleteDialogCancelBtn(): StringKMM
    fun getProfileAccountDeleteDialogMessage(): StringKMM
    fun getProfileAccountDeleteDialogOkBtn(): StringKMM
    fun getProfileAccountDeleteDialogTitle(): StringKMM
    fun getProfileAccountDeleteErrorMessage(): StringKMM
    fun getProfileAccountDeleteErrorTitle(): StringKMM
    fun getProfileAccountItemBuyJerseyTitle(): StringKMM
    fun getProfileAccountItemChangePasswordTitle(): StringKMM
    fun getProfileAccountItemIdCardTitle(): StringKMM
    fun getProfileAccountItemProfileTitle(): StringKMM
    fun getProfileAccountItemTicketsTitle(): StringKMM
    fun getProfileAccountLogoutBtn(): StringKMM
    fun getProfileAccountLogoutErrorMessage(): StringKMM
    fun getProfileAccountLogoutErrorTitle(): StringKMM
    fun getProfileAccountTitle(): StringKMM
    fun getProfileChangepasswordActualPlaceholder(): StringKMM
    fun getProfileChangepasswordActualTitle(): StringKMM
    fun getProfileChangepasswordConfirmPlaceholder(): StringKMM
    fun getProfileChangepasswordConfirmTitle(): StringKMM
    fun getProfileChangepasswordErrorMessage(): StringKMM
    fun getProfileChangepasswordErrorTitle(): StringKMM
    fun getProfileChangepasswordMessage(): StringKMM
    fun getProfileChangepasswordNewPlaceholder(): StringKMM
    fun getProfileChangepasswordNewTitle(): StringKMM
    fun getProfileChangepasswordSaveBtn(): StringKMM
    fun getProfileChangepasswordTitle(): StringKMM
    /**
     * Kept under a Common prefix rather than with the Signup errors, so one empty-password text
     * serves every flow that calls it.
     */
    fun getProfileCommonErrorPasswordEmpty(): StringKMM
    fun getProfileIdcardGate(): StringKMM
    fun getProfileIdcardMemberNumber(): StringKMM
    fun getProfileIdcardMemberStatus(): StringKMM
    fun getProfileIdcardRow(): StringKMM
    fun getProfileIdcardSeat(): StringKMM
    fun getProfileMyAddressPlaceholder(): StringKMM
    fun getProfileMyAddressTitle(): StringKMM
    fun getProfileMyBirthdayPlaceholder(): StringKMM
    fun getProfileMyBirthdayTitle(): StringKMM
    fun getProfileMyCountryPlaceholder(): StringKMM
    fun getProfileMyCountryTitle(): StringKMM
    fun getProfileMyEditBtn(): StringKMM
    fun getProfileMyEditCancel(): StringKMM
    fun getProfileMyEditLink(): StringKMM
    fun getProfileMyEditTitle(): StringKMM
    fun getProfileMyErrorSaveMessage(): StringKMM
    fun getProfileMyErrorSaveTitle(): StringKMM
    fun getProfileMyForenamePlaceholder(): StringKMM
    fun getProfileMyForenameTitle(): StringKMM
    fun getProfileMyIdcardMore(): StringKMM
    fun getProfileMyInfoLoyalty(): StringKMM
    fun getProfileMyInfoLoyaltyFan(): StringKMM
    fun getProfileMyInfoLoyaltyKop(): StringKMM
    fun getProfileMyInfoLoyaltyNon(): StringKMM
    fun getProfileMyInfoPan(): StringKMM
    fun getProfileMyInfoSubscriber(): StringKMM
    fun getProfileMyInfoSubscriberNon(): StringKMM
    fun getProfileMyNamePlaceholder(): StringKMM
    fun getProfileMyNameTitle(): StringKMM
    fun getProfileMyPhonePlaceholder(): StringKMM
    fun getProfileMyPhoneTitle(): StringKMM
    fun getProfileMyPostalCodePlaceholder(): StringKMM
    fun getProfileMyPostalCodeTitle(): StringKMM
    fun getProfileMySaveBtn(): StringKMM
    fun getProfileMySurnamePlaceholder(): StringKMM
    fun getProfileMySurnameTitle(): StringKMM
    fun getProfileMyTitle(): StringKMM
    fun getProfileResetBtnTitle(): StringKMM
    fun getProfileResetEmailPlaceholder(): StringKMM
    fun getProfileResetEmailTitle(): StringKMM
    fun getProfileResetErrorResetMessage(): StringKMM
    fun getProfileResetErrorResetTitle(): StringKMM
    fun getProfileResetMessage(): StringKMM
    fun getProfileResetSuccessResetMessage(): StringKMM
    fun getProfileResetSuccessResetTitle(): StringKMM
    fun getProfileResetTitle(): StringKMM
    fun getProfileSigninEmailPlaceholder(): StringKMM
    fun getProfileSigninEmailTitle(): StringKMM
    fun getProfileSigninErrorEmailNotFound(): StringKMM
    fun getProfileSigninErrorSigninAppleEmailEmpty(): StringKMM
    fun getProfileSigninErrorSigninFacebookEmailEmpty(): StringKMM
    fun getProfileSigninErrorSigninMessage(): StringKMM
    /**
     * Here provider is the name of a sign-in service passed as text, not a StringResourceProvider;
     * the helpers below the interface use the same parameter name for the provider instance, so
     * the two should not be mixed up.
     */
    fun getProfileSigninErrorSigninSocialMessage(provider: StringKMM): StringKMM
    fun getProfileSigninErrorSigninTitle(): StringKMM
    fun getProfileSigninForgetMyPassword(): StringKMM
    fun getProfileSigninPasswordPlaceholder(): StringKMM
    fun getProfileSigninPasswordTitle(): StringKMM
    fun getProfileSigninSigninBtn(): StringKMM
    fun getProfileSigninSignupBtn(): StringKMM
    fun getProfileSigninSignupMessage(): StringKMM
    fun getProfileSigninSocialSeparatorTitle(): StringKMM
    fun getProfileSigninTitle(): StringKMM
    fun getProfileSigninpromptHomeBtn(): StringKMM
    fun getProfileSigninpromptResetMessage(): StringKMM
    fun getProfileSigninpromptResetTitle(): StringKMM
    fun getProfileSigninpromptSigninBtn(): StringKMM
    fun getProfileSigninpromptSigninError(): StringKMM
    fun getProfileSigninpromptSignupMessage(): StringKMM
    fun getProfileSigninpromptSignupTitle(): StringKMM
    fun getProfileSignupConfirmPasswordPlaceholder(): StringKMM
    fun getProfileSignupConfirmPasswordTitle(): StringKMM
    fun getProfileSignupEmailPlaceholder(): StringKMM
    fun getProfileSignupEmailTitle(): StringKMM
    /**
     * Each Signup Error getter returns one validation message; none takes the user's input, so the
     * rules these messages describe are not checked here.
     */
    fun getProfileSignupErrorAddressIncorrectLength(): StringKMM
    fun getProfileSignupErrorBirthDateEmpty(): StringKMM
    fun getProfileSignupErrorEmailAlreadyExists(): StringKMM
    fun getProfileSignupErrorEmailEmpty(): StringKMM
    fun getProfileSignupErrorEmailInvalid(): StringKMM
    fun getProfileSignupErrorFillMandatoryFields(): StringKMM
    fun getProfileSignupErrorForenameEmpty(): StringKMM
    fun getProfileSignupErrorForenameIncorrectLength(): StringKMM
    fun getProfileSignupErrorForenameSpecialCharacters(): StringKMM
    fun getProfileSignupErrorPasswordIncorrectLength(): StringKMM
    fun getProfileSignupErrorPasswordNoMatch(): StringKMM
    fun getProfileSignupErrorPhoneNumberEmpty(): StringKMM
    fun getProfileSignupErrorPostalAddressEmpty(): StringKMM
    fun getProfileSignupErrorPostalCodeEmpty(): StringKMM
    fun getProfileSignupErrorPostalCountryEmpty(): StringKMM
    /**
     * Same single provider text parameter as the sign-in social message, but a separate getter, so
     * sign-in and sign-up can word it differently.
     */
    fun getProfileSignupErrorSignupSocialMessage(provider: StringKMM): StringKMM
    fun getProfileSignupErrorSignupTitle(): StringKMM
    fun getProfileSignupErrorSurnameEmpty(): StringKMM
    fun getProfileSignupErrorSurnameIncorrectLength(): StringKMM
    fun getProfileSignupErrorSurnameSpecialCharacters(): StringKMM
    fun getProfileSignupForenamePlaceholder(): StringKMM
    fun getProfileSignupForenameTitle(): StringKMM
    fun getProfileSignupMessage(): StringKMM
    fun getProfileSignupNewsletter(): StringKMM
    fun getProfileSignupPasswordPlaceholder(): StringKMM
    fun getProfileSignupPasswordTitle(): StringKMM
    fun getProfileSignupPhoneNumberTitle(): StringKMM
    fun getProfileSignupPostalAddressTitle(): StringKMM
    fun getProfileSignupPostalCodeTitle(): StringKMM
    fun getProfileSignupPostalCountryTitle(): StringKMM
    fun getProfileSignupPromotions(): StringKMM
    fun getProfileSignupSigninBtn(): StringKMM
    fun getProfileSignupSigninMessage(): StringKMM
    fun getProfileSignupSignupBtn(): StringKMM
    fun getProfileSignupSocialSeparatorTitle(): StringKMM
    fun getProfileSignupSurnamePlaceholder(): StringKMM
    fun getProfileSignupSurnameTitle(): StringKMM
    fun getProfileSignupTcLink(): StringKMM
    fun getProfileSignupTcMessage(): StringKMM
    fun getProfileSignupTitle(): StringKMM
    fun getProfileWelcomeEditBtn(): StringKMM
    fun getProfileWelcomeLaterBtn(): StringKMM
    fun getProfileWelcomeMessage(): StringKMM
    fun getProfileWelcomeTitle(): StringKMM

    /**
     * Schedule getters mix match status labels, round names and formatted texts; getScheduleLive
     * and getScheduleLiveWithMinutes are separate, and only the second needs the minutes.
     */
    fun getScheduleAbandoned(): StringKMM
    fun getScheduleAddCalendarVs(): StringKMM
    fun getScheduleAwarded(): StringKMM
    fun getScheduleBuyTicket(): StringKMM
    fun getScheduleCalendarDialogCancel(): StringKMM
    fun getScheduleCalendarDialogOk(): StringKMM
    fun getScheduleCalendarDialogTitle(): StringKMM
    /**
     * Team names go in as homeTeam then awayTeam; getScheduleAddCalendarVs above takes no argument
     * and is a different text.
     */
    fun getScheduleCalendarVs(homeTeam: StringKMM, awayTeam: StringKMM): StringKMM
    fun getScheduleDays(): StringKMM
    fun getScheduleFinal(): StringKMM
    fun getScheduleFourthRound(): StringKMM
    fun getScheduleGroupStage(): StringKMM
    fun getScheduleHalfTime(): StringKMM
    fun getScheduleLive(): StringKMM
    /**
     * Minutes are passed as text, so a caller converts 67 to "67".toStringKMM(); the getter never
     * sees a number and so cannot check the value.
     */
    fun getScheduleLiveWithMinutes(minutes: StringKMM): StringKMM
    fun getScheduleMatchCenter(): StringKMM
    /**
     * The matchday is text; the top-level getScheduleMatchday(provider, matchday) below the
     * interface takes a String, converts it and calls this member.
     */
    fun getScheduleMatchday(matchday: StringKMM): StringKMM
    fun getSchedulePenaltyScore(): StringKMM
    /**
     * Separate from getSchedulePenaltyScore, which takes nothing; this one takes homeScore then
     * awayScore as text.
     */
    fun getSchedulePenaltyScoreFormat(homeScore: StringKMM, awayScore: StringKMM): StringKMM
    fun getSchedulePostponed(): StringKMM
    fun getScheduleQuarterFinal(): StringKMM
    fun getScheduleRegularSeason(): StringKMM
    fun getScheduleSemiFinal(): StringKMM
    fun getScheduleShootout(): StringKMM
    fun getScheduleStageRound16(): StringKMM
    fun getScheduleThirdRound(): StringKMM
    fun getScheduleToBeConfirmed(): StringKMM
    fun getScheduleToday(): StringKMM

    /**
     * Season filter getters return labels for the filter choices, titles and close action; no
     * filter state is held by the provider.
     */
    fun getSeasonFilterAll(): StringKMM
    fun getSeasonFilterAllPlayers(): StringKMM
    fun getSeasonFilterChooseCategory(): StringKMM
    fun getSeasonFilterChooseComp(): StringKMM
    fun getSeasonFilterClose(): StringKMM
    fun getSeasonFilterTitleLeagues(): StringKMM
    fun getSeasonStanding(): StringKMM

    /**
     * Several notification settings have a paired Description getter, such as BreakingNews and
     * BreakingNewsDescription, so a toggle's title and its description come from two calls.
     */
    fun getSettingsChangeLanguage(): StringKMM
    fun getSettingsCookies(): StringKMM
    fun getSettingsGeneralNotifications(): StringKMM
    fun getSettingsNotifications(): StringKMM
    fun getSettingsNotificationsBreakingNews(): StringKMM
    fun getSettingsNotificationsBreakingNewsDescription(): StringKMM
    fun getSettingsNotificationsClubAlerts(): StringKMM
    fun getSettingsNotificationsDialogCancelBtn(): StringKMM
    fun getSettingsNotificationsDialogOkBtn(): StringKMM
    fun getSettingsNotificationsDialogTitle(): StringKMM
    fun getSettingsNotificationsEvents(): StringKMM
    fun getSettingsNotificationsGalleries(): StringKMM
    fun getSettingsNotificationsGeneral(): StringKMM
    fun getSettingsNotificationsGoals(): StringKMM
    fun getSettingsNotificationsLiveGame(): StringKMM
    fun getSettingsNotificationsLiveMatch(): StringKMM
    fun getSettingsNotificationsLiveMatchDescription(): StringKMM
    fun getSettingsNotificationsMatchAlerts(): StringKMM
    fun getSettingsNotificationsNew(): StringKMM
    fun getSettingsNotificationsPreMatch(): StringKMM
    fun getSettingsNotificationsPreMatchDescription(): StringKMM
    fun getSettingsNotificationsTurnOn(): StringKMM
    fun getSettingsSettingsTitle(): StringKMM
    fun getSettingsTheme(): StringKMM
    fun getSettingsThemeChooseTheme(): StringKMM
    fun getSettingsThemeDark(): StringKMM
    fun getSettingsThemeLight(): StringKMM

    fun getShopFilterChooseCategory(): StringKMM
    fun getSplashSponsorTitle(): StringKMM
    
    /**
     * A second standings set, independent of the HomeStandings getters; TypeAway, TypeHome and
     * TypeTotal give one label per standings type.
     */
    fun getStandingsDraw(): StringKMM
    fun getStandingsGoals(): StringKMM
    fun getStandingsLoss(): StringKMM
    fun getStandingsMatchesPlayed(): StringKMM
    fun getStandingsPoints(): StringKMM
    fun getStandingsRank(): StringKMM
    fun getStandingsTeamName(): StringKMM
    fun getStandingsTypeAway(): StringKMM
    fun getStandingsTypeHome(): StringKMM
    fun getStandingsTypeTotal(): StringKMM
    fun getStandingsWin(): StringKMM

    /**
     * One label per tab bar entry; a new tab needs a new getter here and an override in every
     * implementing class.
     */
    fun getTabbarHome(): StringKMM
    fun getTabbarMore(): StringKMM
    fun getTabbarNews(): StringKMM
    fun getTabbarSeason(): StringKMM
    fun getTabbarShop(): StringKMM

    fun getVideoDetailsSimilarTitle(): StringKMM

    /**
     * The duration is text, for example "12".toStringKMM(); the caller converts the value first,
     * so any rounding is its own choice.
     */
    fun getVideosDurationMin(duration: StringKMM): StringKMM
    fun getVideosLatestVideos(): StringKMM
}

/**
 * Forms of the formatted getters for callers that hold the values as plain String: each wraps the
 * values with toStringKMM and calls the getter.
 */
fun getScheduleMatchday(provider: StringResourceProvider, matchday: String): StringKMM =
    provider.getScheduleMatchday(matchday.toStringKMM())

/**
 * Takes the provider as an explicit first argument rather than as a receiver, so a call reads
 * getMatchcenterShootoutScore(provider, "4", "3") and reaches the member with home 4 and away 3,
 * in the order given.
 */
fun getMatchcenterShootoutScore(
    provider: StringResourceProvider,
    homeScore: String,
    awayScore: String,
): StringKMM = provider.getMatchcenterShootoutScore(homeScore.toStringKMM(), awayScore.toStringKMM())

/**
 * The String parameter differs from the member's StringKMM parameter, so a call with a String
 * resolves to this extension, and the call in its body, given a StringKMM, resolves to the member
 * on the same receiver instead of recursing. For example provider.getHomeStandingsTeamPoints("42")
 * converts "42" and returns the member's result.
 */
fun StringResourceProvider.getHomeStandingsTeamPoints(points: String): StringKMM =
    getHomeStandingsTeamPoints(points.toStringKMM())
