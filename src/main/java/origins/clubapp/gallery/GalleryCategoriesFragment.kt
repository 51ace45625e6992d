/*
 * Shows the album categories tab as a recycler list with a composite item decoration. Each state
 * applies its scene and cells. Output events open a category, open an album preview or scroll to
 * the top. The navigator gets the parent flow fragment's container holder once the view exists.
 */
package origins.clubapp.gallery

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.gallery.categorylist.GalleryCategoryListOutputEvent

/**
 * The albums tab of the news screen: the album categories.
 */
class GalleryCategoriesFragment :
    BaseRecycler3Fragment<GalleryCategoriesViewModel.GalleryCategoriesStateUi, GalleryCategoryListOutputEvent>() {

    private val navigator: NewsNavigator by inject()

    override val viewModel: GalleryCategoriesViewModel
        get() = super.viewModel as GalleryCategoriesViewModel

    /**
     * Koin's getViewModel binds the instance to this fragment's ViewModelStore, so it lasts across
     * configuration changes.
     */
    override fun createViewModel(): GalleryCategoriesViewModel = getViewModel()

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
    }

    override suspend fun onStateChanged(state: GalleryCategoriesViewModel.GalleryCategoriesStateUi) {
        handleState(state.scene)
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: GalleryCategoryListOutputEvent) {
        when (action) {
            is GalleryCategoryListOutputEvent.OpenCategory -> navigator.openGalleryCategory(action.categoryId, action.categoryName)
            is GalleryCategoryListOutputEvent.OpenAlbum -> navigator.openGalleryAlbumVerticalPreview(action.albumId)
            // Does nothing while the content view or its list is absent.
            GalleryCategoryListOutputEvent.ScrollToTop -> contentView?.contentRecyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onRefresh() = viewModel.refresh()
}
