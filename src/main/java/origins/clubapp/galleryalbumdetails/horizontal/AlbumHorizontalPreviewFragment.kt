/*
 * Shows an album's photos in a ViewPager2, one page per cell, with the album title, the date and
 * the current photo's description. The album id and optional photo URL travel in the arguments
 * built by createArguments and become Koin parameters for the view model. Each state update
 * refills the pager and jumps to the initial index. The toolbar share button and the SharePhoto
 * output go to the view model, whose shareImageData is observed to launch the share, while the
 * OpenPhoto output goes to NewsNavigator.
 */
package origins.clubapp.galleryalbumdetails.horizontal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.shareImage
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.SimpleContentView
import origins.clubapp.galleryalbumdetails.R
import origins.clubapp.galleryalbumdetails.databinding.GalleryAlbumHorizontalPreviewFragmentBinding
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.gallery.albumdetails.horizontal.GalleryAlbumHorizontalPreviewOutput
import origins.clubapp.shared.viewflow.gallery.models.PhotoUi
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class AlbumHorizontalPreviewFragment :
    BaseContent3Fragment<GalleryAlbumHorizontalPreviewUi, GalleryAlbumHorizontalPreviewOutput>() {

    private val binding: GalleryAlbumHorizontalPreviewFragmentBinding by viewBinding { _: AlbumHorizontalPreviewFragment ->
        GalleryAlbumHorizontalPreviewFragmentBinding.bind(requireView())
    }
    private val toolbarBinding: CoreuiIncludeToolbarBinding by viewBinding { _: AlbumHorizontalPreviewFragment ->
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))
    }

    /**
     * Resolved from the Koin root scope on first use and wired to the parent flow fragment's
     * NavigationContainerHolder, so the first access needs this fragment to sit inside a flow
     * fragment.
     */
    private val navigator: NewsNavigator by lazy {
        val parentFlowFragment = findParentFlowFragment()
        getKoin().scopeRegistry.rootScope
            .get<NewsNavigator>()
            .also {
                parentFlowFragment.getViewModelProvider()
                    .get(NavigationContainerHolder::class.java)
                    .let(it::setNavigationContainerHolder)
            }
    }

    /**
     * Null unless the pager holds a CompositeAdapter, in which case the item lookups below return
     * early instead of failing.
     */
    private val adapter: CompositeAdapter? get() = binding.viewpager.adapter as? CompositeAdapter

    override val viewModel: GalleryAlbumHorizontalPreviewViewModel
        get() = super.viewModel as GalleryAlbumHorizontalPreviewViewModel

    override fun createViewModel(): GalleryAlbumHorizontalPreviewViewModel {
        // A missing album id becomes an empty string, while the photo URL stays null; the order
        // matches the module's destructuring of albumId and initialPhotoUrl.
        val albumId = requireArguments().getString(EXTRA_ALBUM_ID).orEmpty()
        val photoUrl = requireArguments().getString(EXTRA_PHOTO_URL)
        return getViewModel {
            parametersOf(
                albumId,
                photoUrl
            )
        }
    }

    override fun createContentView(context: Context): IContentView {
        return SimpleContentView(context, R.layout.gallery_album_horizontal_preview_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewpager.adapter = HorizontalPagerAdapter()
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // During a swipe the position is the page at the left edge, so the description
                // follows the page being dragged; cells whose data is not PhotoUi leave it
                // unchanged.
                val photo = adapter?.getItem(position)?.data as? PhotoUi ?: return
                binding.photoDescription.setLabel(photo.description)
            }
        })

        viewModel.shareImageData.nonNullObserve(viewLifecycleOwner) {
            shareImage(it?.first?.url.orEmpty(), it?.first?.description.orEmpty(), it?.second)
        }

        toolbarBinding.toolbarContainer.consumeTopInsets()
        toolbarBinding.navigationButton.visibility = View.VISIBLE
        toolbarBinding.navigationButton.setOnClickListener { activity?.onBackPressed() }
        toolbarBinding.actionButton.setImageResource(R.drawable.toolbar_ic_share)
        // Shares the page currently shown; nothing happens if that cell holds no PhotoUi.
        toolbarBinding.actionButton.setOnClickListener {
            (adapter?.getItem(binding.viewpager.currentItem)?.data as? PhotoUi)?.let {
                viewModel.sharePhoto(it)
            }
        }
    }

    override suspend fun onStateChanged(state: GalleryAlbumHorizontalPreviewUi) {
        handleState(state.scene)
        toolbarBinding.toolbarTitle.setText(state.album?.title)
        binding.albumDate.setLabel(state.album?.date)
        // Setting the index in the commit callback makes sure the new list is in place before the
        // jump, and false skips the scroll animation. This runs on every state update, so the
        // pager returns to initialIndex each time.
        adapter?.submitList(state.cells) {
            binding.viewpager.setCurrentItem(state.initialIndex, false)
        }
    }

    /**
     * Refresh requests do nothing on this screen.
     */
    override fun onRefresh() = Unit

    override fun onReceiveAction(action: GalleryAlbumHorizontalPreviewOutput) {
        when (action) {
            is GalleryAlbumHorizontalPreviewOutput.OpenPhoto -> navigator.openPhoto(action.url)
            is GalleryAlbumHorizontalPreviewOutput.SharePhoto -> viewModel.shareImage(action.photo)
        }
    }

    companion object {
        private const val EXTRA_ALBUM_ID = "extra_album_id"
        private const val EXTRA_PHOTO_URL = "extra_photo_url"

        /**
         * The keys are private, so callers must build arguments here for createViewModel to read
         * them back.
         */
        fun createArguments(albumId: String, photoUrl: String?): Bundle {
            return bundleOf(
                EXTRA_ALBUM_ID to albumId,
                EXTRA_PHOTO_URL to photoUrl
            )
        }
    }

}
