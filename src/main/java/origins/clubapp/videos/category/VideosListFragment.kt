/*
 * Lists the videos of one category, whose id and name come from the arguments built by
 * getArguments. The view model gets the category id as a Koin parameter, and the content view uses
 * the videos_list_fragment layout, whose recycler asks for the next page when it cannot scroll
 * further down. Once the view exists the navigator gets the parent flow's container holder and the
 * toolbar shows the category name with a back icon. States go through the pagination scene handler
 * before the cells are submitted.
 */
package origins.clubapp.videos.category

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.videos.list.VideoListOutputEvent
import origins.clubapp.videos.R
import origins.clubapp.videos.databinding.VideosListFragmentBinding

/**
 * The videos of one category, the next page loading at the end of the list.
 */
class VideosListFragment : BaseRecycler3Fragment<VideosListViewModel.VideoListStateUi, VideoListOutputEvent>() {

    private val navigator: NewsNavigator by inject()

    /**
     * Missing arguments become empty strings, so the category id given to the view model is never
     * null.
     */
    private val categoryId: String get() = requireArguments().getString(EXTRA_CATEGORY_ID).orEmpty()
    private val categoryName: String get() = requireArguments().getString(EXTRA_CATEGORY_NAME).orEmpty()

    override val viewModel: VideosListViewModel
        get() = super.viewModel as VideosListViewModel

    override fun createViewModel(): VideosListViewModel = getViewModel { parametersOf(categoryId) }

    /**
     * The content view is built from the category layout and set up through initRecycler before it
     * is returned.
     */
    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.videos_list_fragment).also { initRecycler(it) }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        contentView.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom of the list is reached, and
                // every scroll event there calls loadMore again, so several calls can arrive for
                // one page.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
        // The content view is cast to View to bind the toolbar, which is present because
        // createContentView used videos_list_fragment.
        val binding = VideosListFragmentBinding.bind(requireContentView() as View)
        binding.toolbarText.text = categoryName
        binding.toolbar.setNavigationIcon(R.drawable.toolbar_ic_back)
        // The back arrow goes through the activity's back handling rather than through the
        // navigator.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    override suspend fun onStateChanged(state: VideosListViewModel.VideoListStateUi) {
        handlePaginationScene(state.scene)
        adapter?.submitList(state.cells)
    }

    /**
     * The stored category name is passed with the video, because the event carries only ids.
     */
    override fun onReceiveAction(action: VideoListOutputEvent) {
        when (action) {
            is VideoListOutputEvent.OpenVideo -> navigator.openVideoDetails(action.videoId, action.categoryId, categoryName)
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
