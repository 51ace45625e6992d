/*
 * Turns one home header entity into a hero slide for the UI. Match headers go through mapMatch. It
 * builds the shared pieces (sponsors, team names, formatted date) and returns a pre-match slide
 * early. Otherwise it works out score, penalties, goals and labels once and puts them into either
 * a live or a post-match slide. Media headers go through mapMedia, which reads id, image, category
 * and title from an article, video or gallery and picks the content type and button text. Goal
 * lists per side come from mapGoals and are cut to goalsVisible, with a flag when more exist.
 */
package origins.clubapp.shared.viewflow.home.mapper

import com.dornemex.resources.entity.toStringKMM
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import korlibs.time.DateTime
import korlibs.time.PatternDateFormat
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.home.HeaderMatchEntity
import origins.clubapp.shared.domain.models.home.HomeHeaderEntity
import origins.clubapp.shared.domain.models.home.MediaHeaderEntity
import origins.clubapp.shared.domain.models.home.SponsorInfo
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.domain.utils.getKlockLocale
import origins.clubapp.shared.product.ProductAvailability
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeHeroUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi
import origins.clubapp.shared.viewflow.matchcenter.soccer.mapper.ScorerNameMapper
import origins.clubapp.shared.viewflow.schedule.getFormattedTime
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

/**
 * One hero slide: the home match as a live, pre-match or post-match page by its status, or a media
 * page. A match slide without a match gives null. Each side shows at most [goalsVisible] scorers.
 */
class HomeHeroMapper(
    private val stringResourceProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
    private val scorerNameMapper: ScorerNameMapper,
    private val goalsVisible: Int,
    private val productAvailability: ProductAvailability,
    private val localeManager: LocaleManager,
) {
    /**
     * A getter, so a new formatter is built on each use with the locale current at that moment; a
     * locale change is picked up without rebuilding the mapper.
     */
    private val dateFormat get() = PatternDateFormat("EEE dd MMM - HH:mm", localeManager.getKlockLocale())

    /**
     * The when covers the two header kinds. A match header whose match or matchInfo is null yields
     * null instead of a slide.
     */
    fun mapFrom(header: HomeHeaderEntity): HomeHeroUi? = when (header) {
        is HeaderMatchEntity -> header.match?.matchInfo?.let { mapMatch(it, header) }
        is MediaHeaderEntity -> mapMedia(header)
    }

    /**
     * Status is tested in order: pre-match first, then live. Anything else, including a finished
     * match, becomes a post-match slide.
     */
    private fun mapMatch(match: ScheduleMatchEntity, header: HeaderMatchEntity): HomeHeroUi {
        val sponsors = mapSponsors(header.sponsor)
        val homeName = teamName(match.homeTeam)
        val awayName = teamName(match.awayTeam)
        // Formatted in local time as short weekday, day, short month, then hours and minutes.
        val date = LabelClubApp(dateFormat.format(DateTime(match.dateInMillis).local))
        // A pre-match slide shows no score, goals or penalties, so returning here skips computing
        // them.
        if (match.isPreMatch) {
            return HomeHeroUi.PreMatch(
                HomeHeroUi.PreMatchUi(
                    id = match.matchId,
                    backgroundImageUrl = header.headerImageUrl,
                    homeTeamName = homeName,
                    homeTeamLogo = match.homeTeam.logoImageUrl,
                    awayTeamName = awayName,
                    awayTeamLogo = match.awayTeam.logoImageUrl,
                    matchDate = date,
                    matchDateUtc = match.dateInMillis,
                    moreLabel = LabelClubApp(stringResourceProvider.getMatchcenterTabVersus(), textStyleProvider.homeHeaderButtonTitle),
                    sponsors = sponsors,
                )
            )
        }
        // Live values take precedence. Without liveData, the score and penalties come from
        // matchInfo and the goal list is empty.
        val score = match.liveData?.score ?: match.matchInfo.score
        val goals = match.liveData?.goals.orEmpty()
        // Each side gets the goals credited to it, own goals by the other side included. The full
        // lists are kept so the more-goals flags can compare their size: with 4 home goals and
        // goalsVisible 3, three are shown and hasHomeMoreGoals is true.
        val homeGoals = mapGoals(goals, match.homeTeam.teamId)
        val awayGoals = mapGoals(goals, match.awayTeam.teamId)
        val pen = match.liveData?.penaltyScore ?: match.matchInfo.pen
        // The label is always built. When pen is null its text is null and the third argument
        // makes it invisible; otherwise it holds both penalty scores formatted by the string
        // resource.
        val penaltyScore = LabelClubApp(
            pen?.let {
                stringResourceProvider.getHomeHeroPenalties(it.homeScore.toString().toStringKMM(), it.awayScore.toString().toStringKMM())
            },
            textStyleProvider.matchCenterHeaderPenalties,
            pen != null,
        )
        // Competition name, else its code; the text is null when the match has no competition.
        val category = LabelClubApp(match.matchInfo.competition?.let { it.name ?: it.code }, textStyleProvider.matchCenterHeaderCompetition)
        // Null when the predictor product is off, so the slide gets no predictor button.
        val predictorLabel = LabelClubApp(stringResourceProvider.getMatchcenterTabPredictor(), textStyleProvider.homeHeaderButtonTitle)
            .takeIf { productAvailability.predictor }
        // A missing score gives labels with null text, not zero.
        val homeScore = LabelClubApp(score?.homeScore?.toString(), textStyleProvider.matchCenterHeaderScore)
        val awayScore = LabelClubApp(score?.awayScore?.toString(), textStyleProvider.matchCenterHeaderScore)
        return if (match.isLive) {
            HomeHeroUi.LiveMatch(
                HomeHeroUi.LiveMatchUi(
                    id = match.matchId,
                    backgroundImageUrl = header.headerImageUrl,
                    category = category,
                    homeTeamName = homeName,
                    homeTeamLogo = match.homeTeam.logoImageUrl,
                    awayTeamName = awayName,
                    awayTeamLogo = match.awayTeam.logoImageUrl,
                    matchTime = LabelClubApp(getFormattedTime(match.matchTime), textStyleProvider.matchCenterHeaderInfoStatusLiveTime),
                    homeScore = homeScore,
                    awayScore = awayScore,
                    homeGoals = homeGoals.take(goalsVisible),
                    hasHomeMoreGoals = homeGoals.size > goalsVisible,
                    awayGoals = awayGoals.take(goalsVisible),
                    hasAwayMoreGoals = awayGoals.size > goalsVisible,
                    penaltyScore = penaltyScore,
                    predictorLabel = predictorLabel,
                    sponsors = sponsors,
                )
            )
        } else {
            // The post-match slide carries the match date and a review button where the live slide
            // has the running match time.
            HomeHeroUi.PostMatch(
                HomeHeroUi.PostMatchUi(
                    id = match.matchId,
                    backgroundImageUrl = header.headerImageUrl,
                    category = category,
                    homeTeamName = homeName,
                    homeTeamLogo = match.homeTeam.logoImageUrl,
                    awayTeamName = awayName,
                    awayTeamLogo = match.awayTeam.logoImageUrl,
                    matchDate = date,
                    homeScore = homeScore,
                    awayScore = awayScore,
                    homeGoals = homeGoals.take(goalsVisible),
                    hasHomeMoreGoals = homeGoals.size > goalsVisible,
                    awayGoals = awayGoals.take(goalsVisible),
                    hasAwayMoreGoals = awayGoals.size > goalsVisible,
                    penaltyScore = penaltyScore,
                    moreLabel = LabelClubApp(stringResourceProvider.getHomeHeroMatchReview(), textStyleProvider.homeHeaderButtonTitle),
                    predictorLabel = predictorLabel,
                    sponsors = sponsors,
                )
            )
        }
    }

    /**
     * Returns null for any media kind other than article, video or gallery.
     */
    private fun mapMedia(header: MediaHeaderEntity): HomeHeroUi? {
        // The four values are read by position as id, image, category and title. A video
        // contributes no category, so its category label is hidden.
        val (id, image, category, title) = when (val media = header.media) {
            is ArticleEntity -> listOf(media.id, media.thumbnailUrl, media.categoryName, media.title)
            is VideoEntity -> listOf(media.id, media.thumbnailUrl, null, media.title)
            is GalleryEntity -> listOf(media.id, media.thumbnailUrl, media.categoryName, media.title)
            else -> return null
        }
        // Switches on the same media again. Anything reaching the else branch is a gallery,
        // because other kinds already returned null above.
        val (type, more) = when (header.media) {
            is ArticleEntity -> HomeHeroUi.MediaUi.Type.ARTICLE to stringResourceProvider.getHomeHeroReadArticle()
            is VideoEntity -> HomeHeroUi.MediaUi.Type.VIDEO to stringResourceProvider.getHomeHeroWatchVideo()
            else -> HomeHeroUi.MediaUi.Type.GALLERY to stringResourceProvider.getHomeHeroOpenGallery()
        }
        // The category is upper-cased and its label hidden when null or empty. A null id becomes
        // an empty string.
        return HomeHeroUi.Media(
            HomeHeroUi.MediaUi(
                id = id.orEmpty(),
                backgroundImageUrl = image,
                categoryName = LabelClubApp(category?.uppercase(), textStyleProvider.matchCenterHeaderCompetition, !category.isNullOrEmpty()),
                title = LabelClubApp(title, textStyleProvider.matchCenterHeaderTeamName),
                moreLabel = LabelClubApp(more, textStyleProvider.homeHeaderButtonTitle),
                sponsors = mapSponsors(header.sponsor),
                contentType = type,
            )
        )
    }

    /**
     * Short name when present, else the full name.
     */
    private fun teamName(team: SoccerTeamEntity) =
        LabelClubApp(team.shortName ?: team.name, textStyleProvider.matchCenterHeaderTeamName)

    /**
     * The goals scored for [teamId]: its own goals and the other side's own goals, by time.
     */
    private fun mapGoals(goals: List<SoccerEventGoalEntity>, teamId: String): List<PlayerGoalUI> = goals
        .filter { it.teamId == teamId && !it.isOwn || it.teamId != teamId && it.isOwn }
        .sortedWith(compareBy({ it.eventTime.period.ordinal }, { it.eventTime.time }, { it.eventTime.additionalTime ?: 0 }))
        .map { goal ->
            PlayerGoalUI(
                icon = if (goal.isOwn) imageResourceProvider.matchCenterIcEventOwnGoal else imageResourceProvider.matchCenterIcEventGoal,
                playerName = LabelClubApp(
                    text = scorerNameMapper.mapFrom(goal.scorerName.orEmpty(), goal.isOwn, goal.isPenalty),
                    style = textStyleProvider.matchCenterHeaderEventPlayerName,
                ),
                time = LabelClubApp(goal.eventTime.getFormattedTime(), textStyleProvider.matchCenterHeaderEventTime),
            )
        }

    /**
     * Keeps sponsor order; an empty list gives no sponsors.
     */
    private fun mapSponsors(sponsors: List<SponsorInfo>) = sponsors.map { SponsorUi(it.url, it.image) }
}
