/*
 * Shows the standings tab of a match centre, taking its view model from the Koin scope whose id
 * arrives in the arguments, so it shares the match data of the screen that created it. The content
 * view is built once with pull-to-refresh and elevation on scroll; every state updates the base
 * class's scene handling, the empty message and the list. Pull-to-refresh goes through onRefresh,
 * which asks the current store state to refresh.
 */
package origins.clubapp.matchcenterstandings

import android.content.Context
import android.view.LayoutInflater
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.listenScrollAndUpdateElevation
import com.galvimex.coreui.viewmodel.StringErrorMessage
import com.galvimex.coreui.views.ScrolledErrorView
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.withArguments
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.java.KoinJavaComponent
import origins.clubapp.matchcenterstandings.databinding.MatchCenterStandingsFragmentBinding
import origins.clubapp.shared.viewflow.matchcenterstandings.MatchCenterStandingsUiState

/**
 * The standings tab of the match centre: the group of the table holding the club.
 */
class MatchCenterStandingsFragment : BaseContent3Fragment<MatchCenterStandingsUiState, Unit>() {

    override val layoutId: Int = R.layout.match_center_standings_container_fragment

    /**
     * Empty when the argument is missing, in which case getScope throws, so the fragment has to be
     * made through newInstance.
     */
    private val scopeID: String get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    private var content: MatchCenterStandingsFragmentBinding? = null

    override val viewModel: MatchCenterStandingsViewModel get() = super.viewModel as MatchCenterStandingsViewModel

    override fun createViewModel(): MatchCenterStandingsViewModel =
        KoinJavaComponent.getKoin().getScope(scopeID).getViewModel(owner = { ViewModelOwner(viewModelStore) })

    override fun createContentView(context: Context): SimpleContentView {
        val binding = MatchCenterStandingsFragmentBinding.inflate(LayoutInflater.from(context)).also { content = it }
        binding.standingsView.listenScrollAndUpdateElevation(binding.fakeShadow)
        binding.contentRefreshLayout.setOnRefreshListener { onRefresh() }
        return SimpleContentView(context, binding.root)
    }

    override fun onRefresh() {
        viewModel.store.state.value.refresh()
    }

    override suspend fun onStateChanged(state: MatchCenterStandingsUiState) {
        handleState(state.scene)
        // An empty scene shows the state's no-data message, when the error view is a
        // ScrolledErrorView.
        if (state.scene.isEmpty) {
            (errorView as? ScrolledErrorView)?.setErrorMessage(StringErrorMessage(state.defaultNoDataErrorMsg.getString(requireContext())))
        }
        content?.let {
            // The refresh spinner stops after every state, whatever the scene.
            it.contentRefreshLayout.isRefreshing = false
            it.standingsHeaderView.round = state.data?.roundName
            // Null data clears the list.
            it.standingsView.setData(state.data)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps later states away from the views of a destroyed view.
        content = null
        super.onDestroyView()
    }

    override fun onReceiveAction(action: Unit) = Unit

    companion object {
        private const val KOIN_SCOPE_ID = "match_center_standings_koin_scope_id"

        fun newInstance(scopeId: String) = MatchCenterStandingsFragment().withArguments { putString(KOIN_SCOPE_ID, scopeId) }
    }
}
