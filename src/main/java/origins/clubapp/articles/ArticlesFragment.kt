/*
 * Shows the articles tab as a recycler list whose view model comes from Koin. Each mapped state
 * applies its scene and submits its cells, and each output event becomes navigation or a scroll.
 * The navigator is given the parent flow fragment's container holder once the view exists, before
 * any click can send an event.
 */
package origins.clubapp.articles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.articles.ArticlesOutputEvent

/**
 * The articles tab of the news screen.
 */
class ArticlesFragment : BaseRecycler3Fragment<ArticlesViewModel.ArticlesStateUi, ArticlesOutputEvent>() {

    private val navigator: NewsNavigator by inject()

    override val viewModel: ArticlesViewModel
        get() = super.viewModel as ArticlesViewModel

    override fun createViewModel(): ArticlesViewModel = get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder comes from the parent flow fragment's ViewModelProvider, so every fragment
        // under that flow gets the same instance.
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
    }

    override suspend fun onStateChanged(state: ArticlesViewModel.ArticlesStateUi) {
        handleState(state.scene)
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: ArticlesOutputEvent) {
        when (action) {
            is ArticlesOutputEvent.OpenArticle -> navigator.openArticleDetails(action.articleId)
            is ArticlesOutputEvent.OpenCategory ->
                navigator.openArticlesList(action.categoryId, action.categoryName.getString(requireContext()))
            // Scrolls back to position 0, and does nothing while the content view or its list is
            // absent.
            ArticlesOutputEvent.ScrollToTop -> contentView?.contentRecyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onRefresh() = viewModel.refresh()
}
