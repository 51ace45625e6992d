/*
 * Registers Koin definitions for the video screens. Factories get a VideoDI, and a VideoListDI for
 * each section, from the shared DI container. The view models build their stores from these
 * objects. Because these are factories, each request builds a new DI object.
 */
package origins.clubapp.videos.di

import com.galvimex.coreui.utils.ResourceProvider
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.video.VideoDI
import origins.clubapp.shared.di.video.VideoListDI
import origins.clubapp.videos.VideosViewModel
import origins.clubapp.videos.category.VideosListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videosUiModule = module {
    factory {
        val originsSharedDI = get<OriginsSharedDI>()
        originsSharedDI.provideVideoDI()
    }
    viewModel {
        val resourceProvider = get<ResourceProvider>()
        val videoDI = get<VideoDI>()
        VideosViewModel(resourceProvider, videoDI.provideVideosStore())
    }
    // The section id must arrive as the first parameter, or the destructuring fails.
    factory { (sectionId: String) ->
        val originsSharedDI = get<OriginsSharedDI>()
        originsSharedDI.provideVideoListDI(sectionId)
    }
    // Callers must supply the section id through parametersOf, because it is handed on to the
    // VideoListDI factory.
    viewModel { params ->
        // The view model's parameters are forwarded unchanged to the VideoListDI definition
        val videoListDI: VideoListDI = get { params }
        val resourceProvider = get<ResourceProvider>()
        VideosListViewModel(videoListDI.provideVideoListStore(), resourceProvider)
    }
}
