/*
 * Renders the stats list inside a parent fragment. Its view model and the collapsing-header view
 * model come from a Koin scope whose id is passed as an argument. Both are stored in the parent
 * fragment's viewModelStore, so sibling fragments using the same store can share them. Header
 * changes adjust the error view's bottom padding. Each state update first applies the scene, sets
 * a no-data message when the scene is empty, and then submits the cells.
 */
package origins.clubapp.stats

import android.os.Bundle
import android.view.View
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.viewmodel.CollapsingHeaderViewModel
import com.galvimex.coreui.viewmodel.StringErrorMessage
import com.galvimex.coreui.views.ScrolledErrorView
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.withArguments
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import origins.clubapp.shared.viewflow.stats.StatsOutputEvent
import origins.clubapp.stats.StatsViewModel.StatsStateUi

class StatsFragment : BaseRecycler3Fragment<StatsStateUi, StatsOutputEvent>() {

    companion object {
        private const val KOIN_SCOPE_ID = "stats_koin_scope_id"

        /**
         * Use this to create the fragment, because scopeID reads its scope id from the arguments
         * set here and requireArguments fails if none were set.
         */
        fun newInstance(scopeId: String) = StatsFragment().withArguments {
            putString(KOIN_SCOPE_ID, scopeId)
        }
    }

    private var collapsingHeaderViewModel: CollapsingHeaderViewModel? = null

    private val scopeID: String
        get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    /**
     * Looked up from the global Koin instance on every access rather than cached.
     */
    private val scope: Scope
        get() = KoinJavaComponent.getKoin().getScope(scopeID)

    override val viewModel: StatsViewModel
        get() = super.viewModel as StatsViewModel

    /**
     * Passing the parent fragment's store as owner ties the view model's lifetime to the parent,
     * not to this fragment.
     */
    override fun createViewModel(): StatsViewModel =
        scope.getViewModel(owner = { ViewModelOwner(requireParentFragment().viewModelStore) })

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.run {
            addItemDecoration(CompositeItemDecoration())
            // Adds 16dp of side padding while keeping the existing top and bottom padding.
            setPadding(
                16.dpToPx(requireContext()).toInt(),
                paddingTop,
                16.dpToPx(requireContext()).toInt(),
                paddingBottom
            )
            // Lets list items draw into the padding area as they scroll.
            clipToPadding = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsingHeaderViewModel = scope.getViewModel(
            ViewModelParameter(
                CollapsingHeaderViewModel::class,
                viewModelStore = requireParentFragment().viewModelStore
            )
        )
        // Keep the error view clear of the collapsing header
        collapsingHeaderViewModel?.headerData?.nonNullObserve(viewLifecycleOwner) { header ->
            (containerView?.errorView as? ScrolledErrorView)?.let {
                // The bottom padding is totalScrollRange plus offset. For example, 200 and -50
                // give 150 pixels.
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    header.totalScrollRange + header.offset
                )
            }
        }
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override suspend fun onStateChanged(state: StatsStateUi) {
        handleState(state.scene)
        // Only replaces the error text when the scene is empty, and only while a context is
        // attached.
        if (state.scene.isEmpty) {
            context?.let {
                (containerView?.errorView as? ScrolledErrorView)?.setErrorMessage(
                    StringErrorMessage(
                        state.defaultNoDataErrorMsg.getString(
                            it
                        )
                    )
                )
            }
        }
        // Cells are submitted even when the scene is empty.
        adapter?.submitList(state.cells)
    }

    /**
     * Output events from the view model are deliberately ignored here.
     */
    override fun onReceiveAction(action: StatsOutputEvent) = Unit
}
