/*
 * Builds the store for one video category. It starts a VideoListFeature from the category's
 * initial state and maps each feature state to a VideoListUiState. The mapping goes through a
 * VideosUiMapper made from the string, text style and locale providers. Each call to
 * provideVideoListStore starts a new feature.
 */
package origins.clubapp.shared.di.video

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.videos.list.VideoListFeature
import origins.clubapp.shared.viewflow.videos.list.VideoListOutputEvent
import origins.clubapp.shared.viewflow.videos.mappers.VideoCategoryNameMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideosUiMapper
import origins.clubapp.shared.viewflow.videos.models.VideoListUiState

/**
 * Builds the store of one video category's list.
 */
class VideoListDI(
    private val kentikoRepository: KenticoContentRepository,
    private val stringProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val categoryId: String,
    private val analyticsManager: AnalyticsManager,
    private val localeManager: LocaleManager,
) {
    fun provideVideoListStore(): Store<VideoListUiState, VideoListOutputEvent> {
        // One mapper per store, reused for every state update of that store.
        val uiMapper = VideosUiMapper(
            stringResProvider = stringProvider,
            textStyleProvider = textStyleProvider,
            videoCategoryNameMapper = VideoCategoryNameMapper(stringProvider),
            localeManager = localeManager,
        )
        // The UI state is rebuilt on each feature state. The pagination scene is passed through,
        // each loaded video is mapped with the state's category id, and the input consumer is
        // handed along.
        return VideoListFeature(kentikoRepository, analyticsManager)
            .start(VideoListFeature.createInitialState(categoryId))
            .toStore { inputConsumer, state ->
                VideoListUiState(
                    scene = state.videosPagination.scene,
                    videos = state.videosPagination.data.map { uiMapper.mapForList(it, state.categoryId) },
                    inputConsumer = inputConsumer,
                )
            }
    }
}
