/*
 * Shows the view model's cells in a recycler. The view model is taken from a Koin scope whose id
 * newInstance puts in the arguments, and it is owned by this fragment's ViewModelStore. Each new
 * state updates the scene through handleState and then submits the cell list. Pull-to-refresh
 * calls refresh, and actions are Unit and ignored.
 */
package origins.clubapp.latest_matches

import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.kotlin.extensions.withArguments
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.java.KoinJavaComponent

/**
 * The latest matches tab of the match centre.
 */
class LatestMatchesFragment : BaseRecycler3Fragment<LatestMatchesViewModel.LatestMatchesStateUi, Unit>() {

    /**
     * Reads the Koin scope id that newInstance stored, with an empty string when the argument is
     * missing.
     */
    private val scopeID: String get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    override val viewModel: LatestMatchesViewModel get() = super.viewModel as LatestMatchesViewModel

    override fun createViewModel(): LatestMatchesViewModel =
        KoinJavaComponent.getKoin().getScope(scopeID).getViewModel(owner = { ViewModelOwner(viewModelStore) })

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        // Added on top of the base recycler setup; the cells from the view model carry their own
        // SpaceItemDecorations.
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override suspend fun onStateChanged(state: LatestMatchesViewModel.LatestMatchesStateUi) {
        handleState(state.scene)
        // adapter may be null, and then the cells are not shown while the scene is still handled.
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: Unit) = Unit

    companion object {
        private const val KOIN_SCOPE_ID = "latest_matches_koin_scope_id"

        fun newInstance(scopeId: String) = LatestMatchesFragment().withArguments { putString(KOIN_SCOPE_ID, scopeId) }
    }
}
