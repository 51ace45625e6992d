/*
 * A picker dialog shows filter cells from a PlayersFilterViewModel taken from a Koin scope whose
 * id is in the arguments. While started, it resubmits each state's cells to the adapter and
 * dismisses itself on a HideFilter output event. Arguments come from buildParams.
 */
package origins.clubapp.players

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.galvimex.coreui.fragments.picker.AbstractPickerDialogFragment

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel

import origins.clubapp.shared.viewflow.players_list.PlayersListOutputEvent

class PlayersFilterDialogFragment : AbstractPickerDialogFragment() {
    /**
     * Resolved lazily on first use, so the arguments must already be set; the instance is kept in
     * this fragment's viewModelStore.
     */
    private val viewModel: PlayersFilterViewModel by lazy {
        getKoin().getScope(scopeID).getViewModel<PlayersFilterViewModel>(owner = { ViewModelOwner(viewModelStore) })
    }

    private val scopeID: String
        get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.season_filter_choose_category)

        // repeatOnLifecycle stops collecting below STARTED and restarts it when the view starts
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    adapter.submitList(it.cells)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.outputEvent.collect {
                    if (it == PlayersListOutputEvent.HideFilter) {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCloseClicked() {
        // The dialog is not dismissed here; dismissal happens only in the HideFilter collector.
        viewModel.hideFilter()
    }

    companion object {
        const val KOIN_SCOPE_ID = "extra_koin_scope_id"

        fun buildParams(scopeId: String) = bundleOf(KOIN_SCOPE_ID to scopeId)
    }
}
