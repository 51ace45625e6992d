/*
 * Shows the head-to-head list, taking its view model from a Koin scope whose id arrives in the
 * fragment's arguments. Each new state updates the loading scene and submits the cells to the
 * adapter; pull to refresh goes to the view model, and actions are ignored.
 */
package origins.clubapp.versus

import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.kotlin.extensions.withArguments
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.java.KoinJavaComponent

/**
 * The head-to-head tab of the match centre.
 */
class VersusFragment : BaseRecycler3Fragment<VersusViewModel.VersusStateUi, Unit>() {

    /**
     * Falls back to an empty scope id when the argument is absent, so the fragment is meant to be
     * created through newInstance.
     */
    private val scopeID: String get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    override val viewModel: VersusViewModel get() = super.viewModel as VersusViewModel

    override fun createViewModel(): VersusViewModel =
        KoinJavaComponent.getKoin().getScope(scopeID).getViewModel(owner = { ViewModelOwner(viewModelStore) })

    override fun onRefresh() {
        viewModel.refresh()
    }

    override suspend fun onStateChanged(state: VersusViewModel.VersusStateUi) {
        handleState(state.scene)
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: Unit) = Unit

    companion object {
        private const val KOIN_SCOPE_ID = "versus_koin_scope_id"

        fun newInstance(scopeId: String) = VersusFragment().withArguments { putString(KOIN_SCOPE_ID, scopeId) }
    }
}
