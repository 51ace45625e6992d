/*
 * Builds the store for a single video's detail screen. The constructor holds the chosen video id,
 * its optional category id and its display name, which seed the feature's initial state, plus the
 * services that the feature and mappers need. The store turns each feature state into
 * VideoDetailUiState: the main video is mapped with the state's category name, and a
 * similar-videos section is added only when there is a category and a non-empty similar list.
 */
package origins.clubapp.shared.di.video

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.videos.details.VideoDetailFeature
import origins.clubapp.shared.viewflow.videos.details.VideoDetailOutputEvent
import origins.clubapp.shared.viewflow.videos.mappers.VideoCategoryNameMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideoDetailAnalyticsMapper
import origins.clubapp.shared.viewflow.videos.mappers.VideosUiMapper
import origins.clubapp.shared.viewflow.videos.models.VideoDetailUiState

class VideoDetailsDI(
    private val videoId: String,
    private val categoryId: String?,
    private val videoCategoryName: String,
    private val config: ConfigEntity,
    private val kentikoRepository: KenticoContentRepository,
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val localeManager: LocaleManager,
) {
    /**
     * This is a getter, not a stored value: each read creates a new mapper, and so does each read
     * of videoUiMapper below, which reads this one.
     */
    private val videoCategoryNameMapper
        get() = VideoCategoryNameMapper(stringResProvider)

    private val videoUiMapper
        get() = VideosUiMapper(
            stringResProvider = stringResProvider,
            textStyleProvider = textStyleProvider,
            videoCategoryNameMapper = videoCategoryNameMapper,
            localeManager = localeManager,
        )

    fun provideVideoDetailsStore(): Store<VideoDetailUiState, VideoDetailOutputEvent> {
        // The getter is read once here so the toStore lambda reuses one mapper for every state,
        // instead of building a new one on each emission.
        val videoUiMapper = videoUiMapper
        return VideoDetailFeature(
            config = config,
            stringResourceProvider = stringResProvider,
            kenticoContentRepository = kentikoRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = VideoDetailAnalyticsMapper(),
        ).start(
            VideoDetailFeature.initialState(
                videoId = videoId,
                videoCategoryId = categoryId,
                videoCategoryName = videoCategoryName
            )
        ).toStore { inputConsumer, state ->
            VideoDetailUiState(
                scene = state.scene,
                mainVideo = state.video?.let {
                    videoUiMapper.mapDetails(
                        video = it,
                        categoryName = state.categoryName
                    )
                },
                similarVideosSection = state.categoryId?.let { categoryId ->
                    state.similarVideos?.takeIf { it.isNotEmpty() }?.let {
                        videoUiMapper.mapVideos(
                            videoCategoryId = categoryId,
                            videoCategoryName = stringResProvider.getVideoDetailsSimilarTitle(),
                            videoList = it
                        )
                    }
                },
                inputConsumer = inputConsumer,
            )
        }
    }
}
