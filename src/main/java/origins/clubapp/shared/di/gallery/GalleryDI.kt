/*
 * Builds the gallery's category list store and its content order store. The category list feature
 * loads from the Kentico repository. When a main menu feature is supplied, the list also receives
 * that menu's ScrollToTop event as its own ScrollToTop input. The order feature works on the
 * preference repository, and the orders in its state are mapped item by item for the UI. Each
 * provide call creates a new feature and mapper set.
 */
package origins.clubapp.shared.di.gallery

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListFeature
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListInput
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListOutputEvent
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListUiState
import origins.clubapp.shared.viewflow.gallery.mappers.CategoryItemUiMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryCategoriesListAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryCategoryListStateUiMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryContentOrderAnalyticsMapper
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryContentOrderUiMapper
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderFeature
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderState
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderUiState
import origins.clubapp.shared.viewflow.mainmenu.MainMenuInput
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuState

/**
 * mainMenuFeature is nullable; when it is null the category list is built with no link to the
 * menu.
 */
class GalleryDI(
    private val mainMenuFeature: Feature<MainMenuState, MainMenuOutputEvent, MainMenuInput>?,
    private val kentikoRepository: KenticoContentRepository,
    private val preferenceRepository: PreferenceRepository,
    private val stringResProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val textStyleProvider: TextStyleResourceProvider,
) {

    fun provideGalleryCategoryStore(): Store<GalleryCategoryListUiState, GalleryCategoryListOutputEvent> {
        // The category mapper wraps a CategoryItemUiMapper and is built once per store, so every
        // state mapping reuses it.
        val uiMapper = GalleryCategoryListStateUiMapper(
            itemUiMapper = CategoryItemUiMapper(
                stringResProvider = stringResProvider,
                textStyleProvider = textStyleProvider,
            ),
        )

        // The feature is started before the menu link is attached. Every menu event other than
        // ScrollToTop maps to null, so only ScrollToTop is turned into a category list input.
        val galleryBaseFeature = GalleryCategoryListFeature(
            repository = kentikoRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = GalleryCategoriesListAnalyticsMapper(),
        )
            .start(GalleryCategoryListFeature.initialState)

        // Main menu "scroll to top" events scroll the category list
        mainMenuFeature?.let { mainMenu ->
            galleryBaseFeature.observeEventsFrom(mainMenu) { menuOutput ->
                when (menuOutput) {
                    is MainMenuOutputEvent.ScrollToTop -> GalleryCategoryListInput.Ui.ScrollToTop
                    else -> null
                }
            }
        }

        // Note the argument order: this mapper takes the input consumer first and the view state
        // second, without named parameters.
        return galleryBaseFeature
            .toStore { inputConsumer, viewState ->
                uiMapper.mapFrom(inputConsumer, viewState)
            }
    }

    /**
     * Starts from a default GalleryContentOrderState(), with no saved order passed in here. The
     * orders list in each state is mapped entry by entry with isVertical fixed to false and placed
     * next to the input consumer.
     */
    fun provideGalleryContentOrderStore(): Store<GalleryContentOrderUiState, Unit> {
        val uiMapper = GalleryContentOrderUiMapper(
            stringResourceProvider = stringResProvider,
            textStyleProvider = textStyleProvider,
        )

        return GalleryContentOrderFeature(
            preferenceRepository = preferenceRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = GalleryContentOrderAnalyticsMapper(),
        )
            .start(GalleryContentOrderState())
            .toStore { inputConsumer, vm ->
                GalleryContentOrderUiState(
                    orders = vm.orders.map { uiMapper.mapFrom(input = it, isVertical = false) },
                    input = inputConsumer,
                )
            }
    }
}
