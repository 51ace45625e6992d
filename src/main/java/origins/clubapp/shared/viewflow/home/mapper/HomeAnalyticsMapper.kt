/*
 * Turns a home-screen UI action and the current HomeState into an AnalyticsEvent.Home for
 * tracking. mapFrom picks the event type from the action's type. For actions that name an item by
 * id, private lookup helpers find that item in one of two places: the hero header items in
 * state.headerInfo, or the content blocks in state.homeBlocks. A lookup that finds nothing yields
 * null, and that null goes into the event rather than stopping the mapping. The class holds no
 * fields, so each result depends only on the two arguments.
 */
package origins.clubapp.shared.viewflow.home.mapper

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.domain.models.home.HeaderMatchEntity
import origins.clubapp.shared.domain.models.home.MediaHeaderEntity
import origins.clubapp.shared.domain.models.media.article.ArticleEntity
import origins.clubapp.shared.domain.models.media.gallery.GalleryEntity
import origins.clubapp.shared.domain.models.media.video.VideoEntity
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.home.HomeInput
import origins.clubapp.shared.viewflow.home.HomeState
import origins.clubapp.shared.viewflow.home.model.HomeBlockEntity

class HomeAnalyticsMapper {

    /**
     * The when is used as the return value and has no else branch, so the compiler requires every
     * HomeInput.Ui.Action subtype to have a branch; adding a new action means adding its event
     * mapping here. Four kinds of payload are used: none, raw action fields such as sponsorUrl or
     * storyId, state.matchInfo, or entities found in state by id.
     */
    fun mapFrom(
        input: HomeInput.Ui.Action,
        state: HomeState,
    ): AnalyticsEvent.Home {
        // The predictor and MOTM block branches send state.matchInfo's matchId, or an empty string
        // when matchInfo is null. The hero predictor and comments branches instead send the whole
        // matchInfo, which may be null.
        return when(input) {
            is HomeInput.Ui.Action.ProfileClick -> AnalyticsEvent.Home.Profile
            is HomeInput.Ui.Action.HeroArticleClick -> { AnalyticsEvent.Home.HeroArticle(
                findArticleInHeader(
                    articleId = input.articleId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.HeroVideoClick -> { AnalyticsEvent.Home.HeroVideo(
                findVideoInHeader(
                    videoId = input.videoId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.HeroGalleryClick -> { AnalyticsEvent.Home.HeroGallery(
                findGalleryInHeader(
                    gallery = input.albumId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.HeroLiveClick -> { AnalyticsEvent.Home.HeroLive(
                findHeaderMatch(
                    matchId = input.matchId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.HeroMatchCenterClick -> { AnalyticsEvent.Home.HeroMatchCenter(
                findHeaderMatch(
                    matchId = input.matchId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.HeroSponsorClick -> AnalyticsEvent.Home.HeroSponsor(input.sponsorUrl)
            is HomeInput.Ui.Action.HeroPredictorClick -> { AnalyticsEvent.Home.HeroPredictor(
                state.matchInfo
            ) }
            is HomeInput.Ui.Action.HeroMOTMClick -> { AnalyticsEvent.Home.HeroMOTM(
                findHeaderMatch(
                    matchId = input.matchId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.CommentsViewMoreClick -> { AnalyticsEvent.Home.CommentsViewMore(
                state.matchInfo
            ) }
            is HomeInput.Ui.Action.StoriesPresented -> { AnalyticsEvent.Home.StoriesPresented }
            is HomeInput.Ui.Action.StoryClick -> {AnalyticsEvent.Home.StoryClick(input.storyId, input.title)}
            is HomeInput.Ui.Action.CalendarAddToCalendarClick -> { AnalyticsEvent.Home.CalendarAddToCalendar(
                findMatch(
                    matchId = input.match.id,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.CalendarBuyTicketsClick -> { AnalyticsEvent.Home.CalendarBuyTickets(
                findMatch(
                    matchId = input.matchId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.CalendarOpenMatchCenterClick -> { AnalyticsEvent.Home.CalendarOpenMatchCenter(
                findMatch(
                    matchId = input.matchId,
                    state = state
                )
            ) }
            is HomeInput.Ui.Action.StandingsClick -> AnalyticsEvent.Home.Standings
            is HomeInput.Ui.Action.ArticleCategoryClick -> { AnalyticsEvent.Home.ArticleCategory(
                findArticleBlockByCategory(
                    categoryId = input.categoryId,
                    state = state
                )?.info
            ) }
            is HomeInput.Ui.Action.ArticleClick -> { AnalyticsEvent.Home.Article(
                findArticleInBlock(
                    articleId = input.articleId,
                    articlesBlock = findArticleBlockByCategory(
                        categoryId = input.categoryId,
                        state = state
                    )
                )
            ) }
            is HomeInput.Ui.Action.VideoCategoryClick -> { AnalyticsEvent.Home.VideoCategory(
                findVideoBlockByCategory(
                    categoryId = input.categoryId,
                    state = state
                )?.info
            ) }
            is HomeInput.Ui.Action.VideoClick -> { AnalyticsEvent.Home.Video(
                categoryInfo = findVideoBlockByCategory(
                    categoryId = input.categoryId,
                    state = state
                )?.info,
                video = findVideoInBlock(
                    videoId = input.videoId,
                    videosBlock = findVideoBlockByCategory(
                        categoryId = input.categoryId,
                        state = state
                    )
                )
            ) }
            is HomeInput.Ui.Action.GalleryCategoryClick -> {
                // Only the category info of the first gallery block whose categoryId matches goes
                // into the event; with no such block the event carries null.
                AnalyticsEvent.Home.GalleryCategory(
                    findGalleriesBlockByCategory(
                        categoryId = input.categoryId,
                        state = state
                    )?.info
                )
            }
            is HomeInput.Ui.Action.GalleryClick -> { AnalyticsEvent.Home.Gallery(
                album = findGalleryInBlock(
                    gallery = input.albumId,
                    galleriesBlock = findGalleriesBlockByCategory(
                        categoryId = input.categoryId,
                        state = state
                    )
                ),
                categoryInfo = findGalleriesBlockByCategory(
                    categoryId = input.categoryId,
                    state = state
                )?.info,
            ) }
            is HomeInput.Ui.Action.AdsClick -> AnalyticsEvent.Home.Ads(input.url)
            is HomeInput.Ui.Action.PredictorBlockBtnClick -> { AnalyticsEvent.Home.PredictorBlockBtn(
                state.matchInfo?.matchId.orEmpty()
            ) }
            is HomeInput.Ui.Action.PredictorBlockSponsorClick -> { AnalyticsEvent.Home.PredictorBlockSponsor(
                state.matchInfo?.matchId.orEmpty()
            ) }
            is HomeInput.Ui.Action.MotmBlockBtnClick -> AnalyticsEvent.Home.MotmBlockBtn(
                state.matchInfo?.matchId.orEmpty()
            )
            is HomeInput.Ui.Action.MotmBlockSponsorClick -> AnalyticsEvent.Home.MotmBlockSponsor(
                state.matchInfo?.matchId.orEmpty()
            )
            is HomeInput.Ui.Action.TriviaBlockBtnClick -> AnalyticsEvent.Home.TriviaBlockBtn
            is HomeInput.Ui.Action.QualifioBlockBtnClick -> AnalyticsEvent.Home.QualifioBlockBtn
            is HomeInput.Ui.Action.QualifioBlockPortal -> AnalyticsEvent.Home.QualifioPortal
        }
    }

    /**
     * Searches only the first HomeResults block. If a second HomeResults block holds the id, it is
     * still missed and the result is null.
     */
    private fun findMatch(
        matchId: String,
        state: HomeState
    ): ScheduleMatchEntity? {
        // Each nullable step, meaning results, schedule and the entry's match, ends the chain with
        // null. A schedule entry without a match never equals the id, because a null matchId is
        // not equal to a String.
        return state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeResults>().firstOrNull()
            ?.results?.schedule?.firstOrNull { it.match?.matchId == matchId }?.match
    }

    /**
     * Hero live, match center and MOTM clicks all resolve through this helper. It returns the
     * inner matchInfo of the header item, not the header item itself.
     */
    private fun findHeaderMatch(
        matchId: String,
        state: HomeState
    ): ScheduleMatchEntity? {
        // For a headerInfo of [media item, match item with id "42"], matchId "42" skips the media
        // item through filterIsInstance and returns the second item's matchInfo.
        return state.headerInfo.filterIsInstance<HeaderMatchEntity>()
            .firstOrNull { it.match?.matchInfo?.matchId == matchId }?.match?.matchInfo
    }

    /**
     * Used for articles, both for the category click and to narrow an article click. When two
     * article blocks share a categoryId, the first block in homeBlocks order wins.
     */
    private fun findArticleBlockByCategory(
        categoryId: String,
        state: HomeState
    ): HomeBlockEntity.HomeArticles? {
        return state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeArticles>()
            .firstOrNull { it.info.categoryId == categoryId }
    }

    /**
     * Takes the block rather than the state, so the lookup runs only inside the category the click
     * came from. A null block gives null without searching.
     */
    private fun findArticleInBlock(
        articleId: String,
        articlesBlock: HomeBlockEntity.HomeArticles?
    ): ArticleEntity? {
        // Both the block and its articles list may be null; either gives null.
        return articlesBlock?.articles?.firstOrNull { it.id == articleId }
    }

    /**
     * Only MediaHeaderEntity items are considered, and among those only ones whose media is an
     * article.
     */
    private fun findArticleInHeader(
        articleId: String,
        state: HomeState
    ): ArticleEntity? {
        // The type test comes before the id test, so a video or gallery in the header with the
        // same id is not returned as an article. The final as? cast gives the article type, or
        // null when nothing matched.
        return state.headerInfo.filterIsInstance<MediaHeaderEntity>()
            .firstOrNull { it.media is ArticleEntity && it.media.id == articleId }?.media as? ArticleEntity
    }

    /**
     * Works like the article header lookup but for videos, so the same id held by an article
     * header item is skipped.
     */
    private fun findVideoInHeader(
        videoId: String,
        state: HomeState
    ): VideoEntity? {
        return state.headerInfo.filterIsInstance<MediaHeaderEntity>()
            .firstOrNull { it.media is VideoEntity && it.media.id == videoId }?.media as? VideoEntity
    }
    /**
     * VideoClick calls this twice with the same categoryId, once for the category info and once to
     * search the videos, so both calls resolve to the same first matching block.
     */
    private fun findVideoBlockByCategory(
        categoryId: String,
        state: HomeState
    ): HomeBlockEntity.HomeVideos? {
        return state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeVideos>()
            .firstOrNull { it.info.categoryId == categoryId }
    }

    /**
     * A missing block or a missing videos list gives null. Among several videos with the same id,
     * the first one in the list is returned.
     */
    private fun findVideoInBlock(
        videoId: String,
        videosBlock: HomeBlockEntity.HomeVideos?
    ): VideoEntity? {
        return videosBlock?.videos?.firstOrNull { it.id == videoId }
    }

    /**
     * The gallery parameter holds the album id from HeroGalleryClick. It is compared with the
     * media's id only after the media is confirmed to be a gallery.
     */
    private fun findGalleryInHeader(
        gallery: String,
        state: HomeState
    ): GalleryEntity? {
        return state.headerInfo.filterIsInstance<MediaHeaderEntity>()
            .firstOrNull { it.media is GalleryEntity && it.media.id == gallery }?.media as? GalleryEntity
    }
    /**
     * Called twice per GalleryClick, once for the album lookup and once for the category info. The
     * first block with a matching categoryId is the one used both times.
     */
    private fun findGalleriesBlockByCategory(
        categoryId: String,
        state: HomeState
    ): HomeBlockEntity.HomeGalleries? {
        return state.homeBlocks.filterIsInstance<HomeBlockEntity.HomeGalleries>()
            .firstOrNull { it.info.categoryId == categoryId }
    }

    /**
     * Searches only the given block's galleries. An album that appears only in some other
     * category's block is not found here.
     */
    private fun findGalleryInBlock(
        gallery: String,
        galleriesBlock: HomeBlockEntity.HomeGalleries?
    ): GalleryEntity? {
        return galleriesBlock?.galleries?.firstOrNull { it.id == gallery }
    }

}
