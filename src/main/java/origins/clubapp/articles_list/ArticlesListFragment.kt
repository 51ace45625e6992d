/*
 * Shows one category's articles as a paginated recycler list. The category id and name come from
 * the bundle built by getArguments. The id keys the Koin view model, and the name fills the
 * toolbar until a state brings its own. Reaching the bottom asks the view model for more, and each
 * state sets the pagination scene, toolbar text and cells. The open-article event goes to the
 * navigator.
 */
package origins.clubapp.articles_list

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
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.articles.list.ArticleListOutputEvent

/**
 * The articles of one category, the next page loading at the end of the list.
 */
internal class ArticlesListFragment : BaseRecycler3Fragment<ArticleListCellsUiState, ArticleListOutputEvent>() {

    private val navigator: NewsNavigator by inject()

    /**
     * An absent argument becomes an empty string, so the view model is still built;
     * requireArguments throws when the fragment has no arguments at all.
     */
    private val categoryId: String get() = requireArguments().getString(EXTRA_CATEGORY_ID).orEmpty()

    override val viewModel: ArticlesListViewModel
        get() = super.viewModel as ArticlesListViewModel

    override fun createViewModel(): ArticlesListViewModel = get { parametersOf(categoryId) }

    /**
     * onViewCreated looks up toolbar and toolbarText in this layout without null checks, so it
     * must contain both.
     */
    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.videos_list_fragment).also { initRecycler(it) }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        contentView.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the end of the list is shown, so each
                // scroll callback there calls loadMore again.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
        // Shows the name from the arguments at once; onStateChanged replaces it when a state has a
        // non-null category name.
        view.findViewById<TextView>(R.id.toolbarText).text = requireArguments().getString(EXTRA_CATEGORY_NAME)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.toolbar_ic_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override suspend fun onStateChanged(state: ArticleListCellsUiState) {
        handlePaginationScene(state.loadingState)
        // The lookup goes through view with safe calls, so the name is skipped when the view is
        // gone.
        state.categoryName?.let { view?.findViewById<TextView>(R.id.toolbarText)?.text = it.getString(requireContext()) }
        adapter?.submitList(state.items)
    }

    override fun onReceiveAction(action: ArticleListOutputEvent) {
        when (action) {
            is ArticleListOutputEvent.OpenArticle -> navigator.openArticleDetailsFromList(action.articleId)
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
