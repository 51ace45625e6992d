/*
 * Album mosaic screen: its view model is created for the album id in the arguments, and each state
 * update applies the scene, the toolbar title and the list of cells. The photos are laid out in a
 * grid, and an OpenPhoto output event makes the news navigator open the album pager at that photo.
 * The navigator gets the parent flow fragment's navigation container holder in onViewCreated,
 * before any event is handled.
 */
package origins.clubapp.galleryalbumdetails.vertical

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.galleryalbumdetails.R
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.gallery.albumdetails.vertical.GalleryAlbumVerticalPreviewOutput

/**
 * An album as a mosaic of its photos, two by row; a photo opens the album's pager at it.
 */
class AlbumVerticalPreviewFragment :
    BaseRecycler3Fragment<GalleryAlbumVerticalPreviewUi, GalleryAlbumVerticalPreviewOutput>() {

    private val navigator: NewsNavigator by inject()

    override fun createViewModel(): GalleryAlbumVerticalPreviewViewModel = getViewModel {
        // orEmpty turns a missing album id into an empty id instead of failing; the second view
        // model parameter is always null here.
        parametersOf(requireArguments().getString(EXTRA_ALBUM_ID).orEmpty(), null)
    }

    /**
     * Reuses the videos list layout, and sets up the recycler as soon as the content view exists.
     */
    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.videos_list_fragment).also { initRecycler(it) }

    override fun initRecycler(contentView: IRecyclerContentView) {
        // The grid and the decoration are installed before the base setup runs.
        contentView.contentRecyclerView.layoutManager = GridLayoutManager(contentView.contentRecyclerView.context, 2)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        super.initRecycler(contentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the holder kept by the parent flow fragment, so screens in
        // that flow share one holder.
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.toolbar_ic_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override suspend fun onStateChanged(state: GalleryAlbumVerticalPreviewUi) {
        handleState(state.scene)
        // When the view is already gone the title update is skipped, and a null adapter skips the
        // list update too.
        view?.findViewById<TextView>(R.id.toolbarText)?.text = state.title
        adapter?.submitList(state.items)
    }

    override fun onReceiveAction(action: GalleryAlbumVerticalPreviewOutput) {
        when (action) {
            is GalleryAlbumVerticalPreviewOutput.OpenPhoto ->
                navigator.openGalleryAlbumHorizontalPreview(action.albumId, action.photoUrl)
        }
    }

    /**
     * The cast relies on createViewModel returning the album view model.
     */
    override fun onRefresh() = (viewModel as GalleryAlbumVerticalPreviewViewModel).refresh()

    companion object {
        private const val EXTRA_ALBUM_ID = "extra_album_id"

        fun createArguments(albumId: String) = bundleOf(EXTRA_ALBUM_ID to albumId)
    }
}
