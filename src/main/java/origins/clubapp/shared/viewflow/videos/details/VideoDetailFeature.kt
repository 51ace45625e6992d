/*
 * Drives the video detail screen by folding inputs into a VideoDetailState and turning some UI
 * inputs into output events. A LoadContent input starts LoadVideoDetailsCmd. Its NewContent result
 * stores the video and, if the state has a category, starts LoadSimilarVideosCmd. That command's
 * NewSimilarContent result fills the similar list, minus the video being shown. Every UI input is
 * also sent to analytics before it is reduced. The share and similar-video clicks are turned into
 * share and navigation events separately, in produceEvent.
 */
package origins.clubapp.shared.viewflow.videos.details

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.resources.entity.toStringKMM
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.handleError3
import origins.clubapp.shared.viewflow.base.handleLoad3
import origins.clubapp.shared.viewflow.videos.mappers.VideoDetailAnalyticsMapper
import origins.clubapp.shared.viewflow.videos.models.VideoShareUi

class VideoDetailFeature(
    private val config: ConfigEntity,
    private val stringResourceProvider: StringResourceProvider,
    private val kenticoContentRepository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: VideoDetailAnalyticsMapper
) : Feature<VideoDetailState, VideoDetailOutputEvent, VideoDetailInput>() {

    companion object {
        /**
         * Builds the starting state in Scene.INITIAL from the given ids and name. A null category
         * id later means similar videos are never requested.
         */
        fun initialState(
            videoId: String,
            videoCategoryId: String?,
            videoCategoryName: String
        ): VideoDetailState {
            return VideoDetailState(
                scene = Scene.INITIAL,
                videoId = videoId,
                categoryId = videoCategoryId,
                categoryName = videoCategoryName
            )
        }
    }

    /**
     * There are no initial inputs, so nothing is loaded until a LoadContent input arrives.
     */
    override fun initialInputs(state: VideoDetailState): List<VideoDetailInput> {
        return listOf()
    }

    override fun produceEvent(state: VideoDetailState, input: VideoDetailInput): VideoDetailOutputEvent? {
        return when (input) {
            is VideoDetailInput.Ui.ShareVideo -> {
                // Falls back to the market URL when the video has no share URL
                val shareUrl = state.video?.shareUrl?.takeIf { it.isNotEmpty() } ?: config.marketUrl
                // Both URLs can be missing. For example, if the video's share URL is empty and the
                // config market URL is null, no share event is produced.
                if (!shareUrl.isNullOrEmpty()) {
                    val videoTitle = state.video?.title
                    val videoShareUi = VideoShareUi(
                        title = videoTitle,
                        shareUrl = shareUrl,
                    )
                    VideoDetailOutputEvent.OpenShare(videoShareUi)
                } else {
                    null
                }
            }

            is VideoDetailInput.Ui.SimilarMoreClick -> {
                VideoDetailOutputEvent.OpenSimilarMore(
                    categoryId = input.categoryId,
                    categoryName = stringResourceProvider.getVideoDetailsSimilarTitle()
                )
            }

            is VideoDetailInput.Ui.SimilarVideoClick -> {
                VideoDetailOutputEvent.OpenSimilarVideo(
                    videoId = input.videoId,
                    categoryId = input.categoryId,
                    categoryName = state.categoryName.toStringKMM()
                )
            }

            else -> null
        }
    }

    override fun reduce(state: VideoDetailState, input: VideoDetailInput): Next2<VideoDetailState, VideoDetailInput> {
        // Tracking happens for every UI input, including those that fall through to an unchanged
        // state below.
        if (input is VideoDetailInput.Ui) {
            analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        }
        return when (input) {
            is VideoDetailInput.Ui.LoadContent -> handleLoad3(state.scene, state) {
                next(
                    state.copy(scene = it),
                    LoadVideoDetailsCmd(
                        kenticoContentRepository, state.videoId, !it.hasContent
                    )
                )
            }

            is VideoDetailInput.Internal.NewContent -> {
                // The scene becomes DATA whatever it was before, and the new video replaces any
                // earlier one.
                val newState = state.copy(scene = Scene.DATA, video = input.videoDetailsUi)
                // Similar videos are only loaded when the video has a category
                newState.categoryId?.let { categoryId ->
                    next(newState, LoadSimilarVideosCmd(kenticoContentRepository, categoryId))
                } ?: next(newState)
            }

            is VideoDetailInput.Internal.LoadingFailed -> {
                // handleError3 chooses the new scene from the current one. Only the scene changes,
                // so any loaded video stays.
                handleError3(state.scene, state) { newScene -> next(state.copy(scene = newScene)) }
            }

            is VideoDetailInput.Internal.NewSimilarContent -> {
                // The shown video is removed from its own similar list. For example, with current
                // id "a" and results a, b, c, the state keeps b and c.
                next(state.copy(similarVideos = input.videos.filterNot { it.id == state.videoId }))
            }

            else -> next(state)
        }
    }
}
