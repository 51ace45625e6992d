/*
 * Assembles the videos screen store: it builds the UI mappers, starts VideosFeature from its
 * initial state, optionally links it to the main menu feature, and wraps it in a Store whose UI
 * state is derived from each feature state. One VideoCategoryNameMapper instance is shared by the
 * feature and VideosUiMapper, so both name categories the same way. Of the main menu's events,
 * only scroll-to-top is turned into a videos input.
 */
package origins.clubapp.shared.di.video

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState
import origins.clubapp.shared.viewflow.videos.VideosFeature
import origins.clubapp.shared.viewflow.videos.VideosInput
import origins.clubapp.shared.viewflow.videos.VideosOutputEvent
import origins.clubapp.shared.viewflow.videos.mappers.VideoCategoryNameMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideosAnalyticsMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideosUiMapper
import origins.clubapp.shared.viewflow.videos.models.VideosUiState

class VideoDI(
    private val mainMenuFeature: Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>?,
    private val kentikoRepository: KenticoContentRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val localeManager: LocaleManager,
) {
    /**
     * Each call builds new mappers and a newly started feature, so two calls give two independent
     * stores over separate feature instances.
     */
    fun provideVideosStore(): Store<VideosUiState, VideosOutputEvent> {
        val videoCategoryNameMapper = VideoCategoryNameMapper(stringResProvider)
        val videosUiMapper = VideosUiMapper(
            stringResProvider = stringResProvider,
            textStyleProvider = textStyleProvider,
            videoCategoryNameMapper = videoCategoryNameMapper,
            localeManager = localeManager,
        )
        return VideosFeature(
            kentikoRepository = kentikoRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = VideosAnalyticsMapper(),
            videoCategoryNameMapper = videoCategoryNameMapper,
        ).start(
            VideosFeature.buildInitialState()
        ).also { feature ->
            mainMenuFeature?.let {
                // This runs only when a main menu feature was injected; the lambda turns each main
                // menu event into a videos input, with ScrollToTop becoming
                // VideosInput.Ui.ScrollToTop and every other event becoming null.
                @Suppress("ktlint")
                feature.observeEventsFrom(it) { event ->
                    val input = when (event) {
                        is MainMenuOutputEvent.ScrollToTop -> VideosInput.Ui.ScrollToTop
                        else -> null
                    }
                    return@observeEventsFrom input
                }
            }
        }.toStore { inputConsumer, state ->
            VideosUiState(
                scene = state.scene,
                groupedVideos = state.groupedVideos.map {
                    // Each grouped entry is a pair whose first is the category id and whose second
                    // is that category's video list; one pair becomes one mapped category section,
                    // in the same order as the grouping.
                    videosUiMapper.mapVideos(
                        videoCategoryId = it.first,
                        videoList = it.second,
                    )
                },
                inputConsumer = inputConsumer,
            )
        }
    }
}
