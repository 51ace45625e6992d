/*
 * Koin modules that build the gallery view models, each from a store obtained through the shared
 * DI objects; the category module needs the category id as a definition parameter.
 */
package origins.clubapp.gallery.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.gallery.GalleryCategoriesViewModel
import origins.clubapp.gallery.albums.GalleryAlbumsViewModel
import origins.clubapp.gallery.order.GalleryContentOrderViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.gallery.GalleryDI

/**
 * The albums tab (categories) and the album order picker.
 */
val galleryUiModule = module {
    // Declared as a factory, so each resolution asks OriginsSharedDI for the gallery DI again.
    factory { get<OriginsSharedDI>().provideGalleryDI() }
    viewModel { GalleryCategoriesViewModel(get<GalleryDI>().provideGalleryCategoryStore(), get()) }
    viewModel { GalleryContentOrderViewModel(get<GalleryDI>().provideGalleryContentOrderStore()) }
}

/**
 * The albums of one category.
 */
val galleryCategoryUiModule = module {
    // Callers must supply categoryId through parametersOf; each view model gets a category DI
    // built for that id.
    viewModel { (categoryId: String) ->
        GalleryAlbumsViewModel(get<OriginsSharedDI>().provideGalleryCategoryDI(categoryId).provideGalleryAlbumListStore(), get())
    }
}
