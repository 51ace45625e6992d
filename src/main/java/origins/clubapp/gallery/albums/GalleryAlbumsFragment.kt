/*
 * Shows the albums of one category as a paginated recycler list under a toolbar with back and
 * order buttons. The category id from the arguments keys the Koin view model, and the name fills
 * the toolbar. Reaching the end of the list calls loadMore. Each state sets the pagination scene,
 * the order label and the cells. Output events open an album preview or the order picker.
 */
package origins.clubapp.gallery.albums

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.gallery.albumlist.GalleryAlbumListOutput

/**
 * The albums of one category in the chosen order, the next page loading at the end of the list.
 */
class GalleryAlbumsFragment : BaseRecycler3Fragment<GalleryAlbumsViewModel.GalleryAlbumsStateUi, GalleryAlbumListOutput>() {

    private val navigator: NewsNavigator by inject()

    override val viewModel: GalleryAlbumsViewModel
        get() = super.viewModel as GalleryAlbumsViewModel

    /**
     * An absent category id becomes an empty string. The view model is bound to this fragment's
     * ViewModelStore through Koin's getViewModel.
     */
    override fun createViewModel(): GalleryAlbumsViewModel =
        getViewModel { parametersOf(requireArguments().getString(EXTRA_CATEGORY_ID).orEmpty()) }

    /**
     * onViewCreated looks up toolbar, toolbarText and galleryOrder in this layout without null
     * checks, so it must contain all three.
     */
    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.gallery_albums_fragment).also { initRecycler(it) }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        contentView.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Calls loadMore on each scroll callback while the list can't move further down,
                // so reaching the end can call it more than once.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
        view.findViewById<TextView>(R.id.toolbarText).text = requireArguments().getString(EXTRA_CATEGORY_NAME)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.toolbar_ic_back)
            // Back goes through the activity's back handling, not through the navigator.
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // The order button only notifies the view model; the picker opens only when the store
        // sends OpenOrderPicker back.
        view.findViewById<View>(R.id.galleryOrder).setOnClickListener { viewModel.orderClick() }
    }

    override suspend fun onStateChanged(state: GalleryAlbumsViewModel.GalleryAlbumsStateUi) {
        handlePaginationScene(state.scene)
        // The safe calls skip the label when the view is gone; the label is the title of the
        // state's current order.
        view?.findViewById<TextView>(R.id.galleryOrder)?.setLabel(state.order, true)
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: GalleryAlbumListOutput) {
        when (action) {
            is GalleryAlbumListOutput.OpenAlbum -> navigator.openGalleryAlbumVerticalPreview(action.albumId)
            GalleryAlbumListOutput.OpenOrderPicker -> navigator.openGalleryContentOrderPicker()
        }
    }

    override fun onRefresh() = viewModel.refresh()

    companion object {
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_CATEGORY_NAME = "category_name"

        fun getArguments(categoryId: String, categoryName: String) = bundleOf(
            EXTRA_CATEGORY_ID to categoryId,
            EXTRA_CATEGORY_NAME to categoryName,
        )
    }
}
