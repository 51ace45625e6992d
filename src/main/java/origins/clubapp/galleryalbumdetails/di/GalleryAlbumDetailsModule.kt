/*
 * Registers the Koin bindings for the gallery album details screen. A factory builds a
 * GalleryAlbumDetailsDI from the shared OriginsSharedDI. Two view models each resolve that factory
 * with the same album id and initial photo URL to get their store.
 */
package origins.clubapp.galleryalbumdetails.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import origins.clubapp.galleryalbumdetails.horizontal.GalleryAlbumHorizontalPreviewViewModel
import origins.clubapp.galleryalbumdetails.vertical.GalleryAlbumVerticalPreviewViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.gallery.GalleryAlbumDetailsDI

val galleryAlbumDetailsUiModule = module {
    // Declared as a factory, so each view model resolution gets a fresh GalleryAlbumDetailsDI
    // built for its own parameters.
    factory { (albumId: String, initialPhotoUrl: String?) ->
        get<OriginsSharedDI>().provideGalleryAlbumDetailsDI(albumId, initialPhotoUrl)
    }
    viewModel { (albumId: String, initialPhotoUrl: String?) ->
        GalleryAlbumVerticalPreviewViewModel(
            store = get<GalleryAlbumDetailsDI> {
                // The parameter order must match the factory's destructuring: album id first, then
                // the nullable photo URL.
                parametersOf(
                    albumId,
                    initialPhotoUrl
                )
            }.provideAlbumVerticalPreviewStore(),
            rp = get()
        )
    }
    viewModel { (albumId: String, initialPhotoUrl: String?) ->
        GalleryAlbumHorizontalPreviewViewModel(
            albumPreviewStore = get<GalleryAlbumDetailsDI> {
                parametersOf(
                    albumId,
                    initialPhotoUrl
                )
            }.provideAlbumHorizontalPreviewStore()
        )
    }
}
