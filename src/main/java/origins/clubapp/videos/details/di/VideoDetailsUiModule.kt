/*
 * Registers a view model built from a video id, URL and type, which builds a details store through
 * the shared DI container.
 */
package origins.clubapp.videos.details.di

import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.videos.details.VideoDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videoDetailsUiModule = module {
    // The destructuring is positional, so callers must pass the three values in this order.
    viewModel { (videoId: String, videoUrl: String, videoType: String) ->
        val originsSharedDI = get<OriginsSharedDI>()
        val videoDetailsStore = originsSharedDI.provideVideoDetailsDI(
            videoId,
            videoUrl,
            videoType
        ).provideVideoDetailsStore()
        VideoDetailViewModel(videoDetailsStore)
    }
}
