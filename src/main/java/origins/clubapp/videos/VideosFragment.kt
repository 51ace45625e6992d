/*
 * Shows the video categories as a recycler list and turns the view model's events into navigation.
 * Once the view exists it hands the navigator the NavigationContainerHolder of the parent flow
 * fragment, so later navigation calls run inside that container. Video and category events resolve
 * the category name with the fragment's context before navigating, and ScrollToTop scrolls
 * smoothly to the first row.
 */
package origins.clubapp.videos

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.videos.VideosOutputEvent

/**
 * The videos tab of the news screen.
 */
class VideosFragment : BaseRecycler3Fragment<VideosViewModel.VideosStateUi, VideosOutputEvent>() {

    private val navigator: NewsNavigator by inject()

    override val viewModel: VideosViewModel
        get() = super.viewModel as VideosViewModel

    override fun createViewModel(): VideosViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder comes from the parent flow fragment's ViewModelProvider, so the same instance
        // is shared with every fragment that asks that provider for one.
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
    }

    override suspend fun onStateChanged(state: VideosViewModel.VideosStateUi) {
        handleState(state.scene)
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: VideosOutputEvent) {
        when (action) {
            is VideosOutputEvent.OpenVideo -> navigator.openVideoDetails(
                action.videoId,
                action.categoryId,
                action.categoryName.getString(requireContext()),
            )
            is VideosOutputEvent.OpenCategory ->
                navigator.openVideoList(action.categoryId, action.categoryName.getString(requireContext()))
            VideosOutputEvent.ScrollToTop -> contentView?.contentRecyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onRefresh() = viewModel.refresh()
}
