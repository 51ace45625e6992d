/*
 * Turns the home screen's state into one flat list of recycler cells and sends user actions back
 * to the state object. mapUi walks state.blocks in order and hands each block type to its own
 * mapper. Each mapper returns a list of cells, and the lists are flattened. Every click handler
 * reads store.state.value when the click happens, so it calls whichever state is current then.
 * Resume and pull-to-refresh both reload, and pause cancels auto update. A block with no content
 * shows a loader cell only when its scene is LOADING; otherwise it adds no cells.
 */
package origins.clubapp.home

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.ResourceProvider
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.commentui.cells.CommentaryAwayCell
import origins.clubapp.commentui.cells.CommentaryCommonCell
import origins.clubapp.commentui.cells.CommentaryHomeCell
import origins.clubapp.home.cells.AddSectionCell
import origins.clubapp.home.cells.AdsCarouselCells
import origins.clubapp.home.cells.AdsCarouselItemCell
import origins.clubapp.home.cells.AlbumsCell
import origins.clubapp.home.cells.CalendarSectionCell
import origins.clubapp.home.cells.CommentaryViewMoreCell
import origins.clubapp.home.cells.HeroCell
import origins.clubapp.home.cells.HeroCellCallbacks
import origins.clubapp.home.cells.HomeArticlesCell
import origins.clubapp.home.cells.HomeSectionLoaderCell
import origins.clubapp.home.cells.HomeVideosCell
import origins.clubapp.home.cells.MotmCell
import origins.clubapp.home.cells.PredictorCell
import origins.clubapp.home.cells.QualifioCell
import origins.clubapp.home.cells.StandingsSectionCell
import origins.clubapp.home.cells.StaticIds
import origins.clubapp.home.cells.StorylyCell
import origins.clubapp.home.cells.TriviaCell
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.commentary.models.CommentaryPositionType
import origins.clubapp.shared.viewflow.home.HomeOutputEvent
import origins.clubapp.shared.viewflow.home.HomeUiState
import origins.clubapp.shared.viewflow.home.model.HomeBlockScene
import origins.clubapp.shared.viewflow.home.model.HomeBlockUi
import origins.clubapp.shared.viewflow.home.model.HomeHeroUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi

class HomeViewModel(
    rp: ResourceProvider,
    store: Store<HomeUiState, out HomeOutputEvent>
) : Gaba3UiStateViewModel<HomeStateUi, HomeUiState, HomeOutputEvent>(store), LifecycleViewModel {

    /**
     * Shared by every article and video cell built below. The value is 30 dp converted to pixels
     * and truncated to Int.
     */
    private val mediaDecoration = SpaceItemDecoration<Cell<*>>(rp.dpToPx(30f).toInt())

    /**
     * Four spacing values: 30 dp, 0, 20 dp and 20 dp, each converted to pixels and truncated. All
     * three commentary cell types share this one instance.
     */
    private val commentaryCellDecoration =
        SpaceItemDecoration<Cell<*>>(rp.dpToPx(30f).toInt(), 0, rp.dpToPx(20f).toInt(), rp.dpToPx(20f).toInt())

    /**
     * Created once and passed to every HeroCell. Because each method reads store.state.value at
     * click time, a hero cell built from an older state still calls into the current one.
     */
    private val heroCellCallbacks = object : HeroCellCallbacks {
        override fun onLiveClicked(data: HomeHeroUi.LiveMatch) {
            store.state.value.heroLiveClick(data.ui.id)
        }

        override fun onMediaClicked(data: HomeHeroUi.Media) {
            // Each media type goes to its own hero click handler, all keyed by the same content
            // id.
            when (data.ui.contentType) {
                HomeHeroUi.MediaUi.Type.ARTICLE -> store.state.value.heroArticleClick(data.ui.id)
                HomeHeroUi.MediaUi.Type.VIDEO -> store.state.value.heroVideoClick(data.ui.id)
                HomeHeroUi.MediaUi.Type.GALLERY -> store.state.value.heroGalleryClick(data.ui.id)
            }
        }

        // Post-match and pre-match heroes both open the match center with the match id.
        override fun onMatchCenterClicked(data: HomeHeroUi.PostMatch) {
            store.state.value.matchCenterClick(data.ui.id)
        }

        override fun onPreMatchClicked(data: HomeHeroUi.PreMatch) {
            store.state.value.matchCenterClick(data.ui.id)
        }

        override fun onSponsorClicked(sponsor: SponsorUi) {
            store.state.value.heroSponsorClick(sponsor.url)
        }

        override fun onPredictorClicked(matchId: String) {
            store.state.value.heroPredictorClick(matchId)
        }
    }

    /**
     * Every resume triggers a refresh, and onPause cancels auto update, so the two calls bracket
     * the resumed period.
     */
    override fun onResume() = loadData()

    override fun onPause() {
        store.state.value.cancelAutoUpdate()
    }

    /**
     * Start and stop do nothing; all loading work is tied to resume and pause.
     */
    override fun onStart() = Unit

    override fun onStop() = Unit

    fun onRefresh() = loadData()

    fun profileClick() = store.state.value.profileClick()

    /**
     * The single path shared by onResume and onRefresh.
     */
    private fun loadData() {
        store.state.value.refresh()
    }

    /**
     * Cell order follows the order of state.blocks. Example: blocks [Header with an empty header
     * in LOADING, Ads, Commentaries with 2 items] give [hero loader, ad cell, comment, comment,
     * view-more], 5 cells in all. The when is used as an expression, so every HomeBlockUi subtype
     * must have a branch.
     */
    override fun mapUi(state: HomeUiState): HomeStateUi {
        val cells = state.blocks.mapNotNull { section ->
            when (section) {
                is HomeBlockUi.HomeHeader -> mapHeroBlock(section)
                is HomeBlockUi.HomeResults -> mapCalendarBlock(section)
                is HomeBlockUi.HomeStandings -> mapStandings(section)
                is HomeBlockUi.HomeArticles -> mapArticles(section)
                is HomeBlockUi.HomeVideos -> mapVideos(section)
                is HomeBlockUi.HomeGalleries -> mapGalleries(section)
                is HomeBlockUi.HomeAds -> mapAds(section)
                is HomeBlockUi.HomeAdsCarousel -> mapAdsCarouselBlock(section)
                is HomeBlockUi.HomeStories -> mapStories(section)
                is HomeBlockUi.HomeCommentaries -> mapComments(section)
                is HomeBlockUi.HomePredictor -> mapPredictorBlock(section)
                is HomeBlockUi.HomeMotm -> mapMotmBlock(section)
                is HomeBlockUi.HomeTrivia -> mapTriviaBlock(section)
                is HomeBlockUi.HomeQualifio -> mapQualifioBlock(section)
            }
        }.flatten()
        // Scene, profile icon and shouldConsiderNoHero pass through unchanged.
        return HomeStateUi(cells, state.scene, state.profileIcon, state.shouldConsiderNoHero)
    }

    /**
     * Always exactly one cell. The sponsor click forwards the cell's argument, while learn-more
     * takes no argument.
     */
    private fun mapPredictorBlock(section: HomeBlockUi.HomePredictor): List<Cell<*>> {
        return PredictorCell(
            predictor = section.predictor,
            onSponsorClick = { store.state.value.predictorSponsorClick(it) },
            onLearMoreClick = { store.state.value.predictorClick() }
        ).toList()
    }

    private fun mapMotmBlock(section: HomeBlockUi.HomeMotm): List<Cell<*>> {
        return MotmCell(
            motm = section.motm,
            onSponsorClick = { store.state.value.motmSponsorClick(it) },
            onAwardClick = { store.state.value.motmClick() }
        ).toList()
    }

    private fun mapTriviaBlock(section: HomeBlockUi.HomeTrivia): List<Cell<*>> {
        return TriviaCell(
            data = section.trivia,
            triviaBtnClick = { store.state.value.triviaClick() }
        ).toList()
    }

    fun qualifioPortal() {
        store.state.value.qualifioPortal()
    }

    /**
     * A null id becomes an empty string before it reaches the state.
     */
    fun qualifioQuiz(id: String?) {
        store.state.value.qualifioQuiz(id.orEmpty())
    }

    /**
     * Image and button both open the same quiz. Both use the id captured from this section when
     * the cell was mapped.
     */
    private fun mapQualifioBlock(section: HomeBlockUi.HomeQualifio): List<Cell<*>> {
        return QualifioCell(
            qualifio = section.qualifio,
            onImageClick = { store.state.value.qualifioQuiz(section.qualifio.id) },
            onButtonClick = { store.state.value.qualifioQuiz(section.qualifio.id) }
        ).toList()
    }

    /**
     * One carousel cell that wraps one item cell per ad. An item click sends that item's URL, with
     * null turned into an empty string.
     */
    private fun mapAdsCarouselBlock(section: HomeBlockUi.HomeAdsCarousel): List<Cell<*>> {
        return AdsCarouselCells(
            title = section.title,
            items = section.homeAdsUiList.map { ui ->
                AdsCarouselItemCell(
                    item = ui,
                    onClick = { store.state.value.adsClick(it.item.url.orEmpty()) }
                )
            }
        ).toList()
    }

    /**
     * Empty header with scene LOADING gives one loader cell with id "hero". An empty header in any
     * other scene gives no cells.
     */
    private fun mapHeroBlock(section: HomeBlockUi.HomeHeader): List<Cell<*>> {
        if (section.header.isEmpty()) {
            if (section.scene == HomeBlockScene.LOADING) {
                return HomeSectionLoaderCell("hero", R.layout.home_hero_loader).toList()
            }
            return emptyList()
        }
        return HeroCell(section.header, heroCellCallbacks).toList()
    }

    private fun mapCalendarBlock(section: HomeBlockUi.HomeResults): List<Cell<*>> {
        val calendarUi = section.results
        // True when results is null, days is null, or days is empty. Past this check calendarUi is
        // non-null, and the !! below relies on that.
        if (calendarUi?.days.isNullOrEmpty()) {
            if (section.scene == HomeBlockScene.LOADING) {
                return HomeSectionLoaderCell(
                    "calendar",
                    R.layout.home_standings_loader_cell
                ).toList()
            }
            return emptyList()
        }
        return CalendarSectionCell(
            calendarUi = calendarUi!!,
            onCalendarClick = {
                store.state.value.openMatchCenterFromCalendar(it.id)
            },
            onAddCalendarClick = {
                store.state.value.addToCalendarClick(it)
            },
            onBuyTicketsClick = {
                store.state.value.buyTicketsClick(it.id, it.buyTicketsUrl)
            }
        ).toList()
    }

    /**
     * Only null counts as missing here. Non-null standings always produce a section cell, whatever
     * they contain.
     */
    private fun mapStandings(section: HomeBlockUi.HomeStandings): List<Cell<*>> {
        val standingsUi = section.standings
        if (standingsUi == null) {
            if (section.scene == HomeBlockScene.LOADING) {
                return HomeSectionLoaderCell(
                    "standings",
                    R.layout.home_standings_loader_cell
                ).toList()
            }
            return emptyList()
        }
        return StandingsSectionCell(
            data = standingsUi,
            viewMoreClick = {
                store.state.value.standingsClick()
            }
        ).toList()
    }

    /**
     * While articles are loading, the loader id comes from StaticIds for this category id.
     */
    private fun mapArticles(section: HomeBlockUi.HomeArticles): List<Cell<*>> {
        if (section.articles.articles.isEmpty()) {
            if (section.scene == HomeBlockScene.LOADING) {
                return HomeSectionLoaderCell(
                    StaticIds.buildNewsSectionId(section.articles.categoryId),
                    R.layout.home_media_loader_cell
                ).toList()
            }
            return emptyList()
        }
        val articles = section.articles
        // View-more opens the whole category. An item click passes both the category id and the
        // item id.
        return HomeArticlesCell(
            articles = articles,
            articleViewMoreClickListener = { store.state.value.articleCategoryClick(articles.categoryId) },
            mediaCellDecoration = mediaDecoration,
            articleCellClickListener = {
                store.state.value.articleClick(articles.categoryId, it.item.id)
            }
        ).toList()
    }

    private fun mapVideos(section: HomeBlockUi.HomeVideos): List<Cell<*>> {
        if (section.videos.videos.isEmpty()) {
            if (section.scene == HomeBlockScene.LOADING) {
                return HomeSectionLoaderCell(
                    StaticIds.buildVideosSectionId(section.videos.categoryId),
                    R.layout.home_media_loader_cell
                ).toList()
            }
            return emptyList()
        }
        val videos = section.videos
        return HomeVideosCell(
            videos = videos,
            videoViewMoreClickListener = { store.state.value.videoCategoryClick(videos.categoryId) },
            mediaCellDecoration = mediaDecoration,
            videoCellClickListener = {
                store.state.value.videoClick(videos.categoryId, it.item.id)
            }
        ).toList()
    }

    /**
     * Gallery sections use their own albums loader layout rather than the media loader.
     */
    private fun mapGalleries(section: HomeBlockUi.HomeGalleries): List<Cell<*>> {
        val galleries = section.galleriesUi
        if (galleries.galleries.isEmpty()) {
            if (section.scene == HomeBlockScene.LOADING) {
                return HomeSectionLoaderCell(
                    StaticIds.buildAlbumsSectionId(galleries.categoryId),
                    R.layout.home_albums_loader_cell
                ).toList()
            }
            return emptyList()
        }
        // An album click sends the category id, or an empty string when it is null. View-albums
        // sends nothing when the clicked data has no categoryId.
        return AlbumsCell(
            galleriesData = galleries,
            onAlbumClick = { store.state.value.galleryClick(galleries.categoryId.orEmpty(), it.id) },
            onViewAlbumsClick = {
                it.categoryId?.let { categoryId -> store.state.value.galleryCategoryClick(categoryId) }
            }
        ).toList()
    }

    /**
     * Ads have no loading or empty branch and always yield one cell. The click uses the URL
     * captured from this section, with null sent as an empty string.
     */
    private fun mapAds(section: HomeBlockUi.HomeAds): List<Cell<*>> {
        val homeAdsUi = section.homeAdsUi
        return AddSectionCell(homeAdsUi, { store.state.value.adsClick(homeAdsUi.url.orEmpty()) }).toList()
    }

    /**
     * Always one cell, using the section token as its id. A story click forwards the story's
     * uniqueId, title and media action URL.
     */
    private fun mapStories(section: HomeBlockUi.HomeStories): List<Cell<*>> {
        return StorylyCell(
            id = section.token,
            onStoriesPresented = { store.state.value.storiesPresented() },
            onStoryClicked = { story ->
                store.state.value.storyClick(story.uniqueId, story.title, story.media.actionUrl)
            }
        ).toList()
    }

    /**
     * Builds the list in place. For an empty commentary list it adds a single loader when the
     * scene is LOADING, otherwise nothing, and then returns early so no view-more cell follows.
     */
    private fun mapComments(section: HomeBlockUi.HomeCommentaries) = buildList {
        val commentaries = section.commentaries
        if (commentaries.isEmpty()) {
            if (section.scene == HomeBlockScene.LOADING) {
                addAll(HomeSectionLoaderCell("comments_loader", R.layout.home_comments_loader_cell).toList())
            }
            return@buildList
        }

        addAll(commentaries.map {
            // The commentary's position picks the cell class. All three classes get the same
            // decoration.
            when (it.position) {
                CommentaryPositionType.HOME -> CommentaryHomeCell(it, commentaryCellDecoration)
                CommentaryPositionType.AWAY -> CommentaryAwayCell(it, commentaryCellDecoration)
                CommentaryPositionType.GENERAL -> CommentaryCommonCell(it, commentaryCellDecoration)
            }
        })

        // isNotEmpty checks the list being built, not commentaries. The view-more cell goes after
        // the commentary cells and opens comments for section.matchId. Example: 3 commentaries
        // give 4 cells.
        if (isNotEmpty()) {
            add(CommentaryViewMoreCell(
                onViewMoreClick = {
                    store.state.value.commentsViewMoreClick(section.matchId)
                }
            ))
        }
    }

    /**
     * Wraps one cell in a one-element list so every single-cell mapper matches the List<Cell<*>>
     * shape that mapUi flattens.
     */
    private fun Cell<*>.toList(): List<Cell<*>> = listOf(this)
}
