/*
 * Shows the competition picker dialog. It shares its StandingsViewModel with the fragment two
 * levels up. While the view is started, each new state is turned into one clickable cell per
 * filter entry. Clicks and closing the dialog are passed back to that shared model.
 */
package origins.clubapp.standings.filter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.picker.AbstractPickerDialogFragment
import kotlinx.coroutines.launch
import origins.clubapp.coreui_season.cells.SeasonFilterCell
import origins.clubapp.standings.R
import origins.clubapp.standings.StandingsViewModel

class StandingsFilterDialogFragment : AbstractPickerDialogFragment() {

    /**
     * Resolved lazily on first access. This requires both a parent fragment and a grandparent
     * fragment to exist at that point.
     */
    private val viewModel: StandingsViewModel by lazy { requireParentFragment().requireParentFragment().getViewModelProvider(null).get(StandingsViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.season_filter_choose_comp)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the latest state when the view
            // returns to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    adapter.submitList(state.filter.map {
                        // Each click calls onFilterClick, and the list is then redrawn from
                        // whatever state the view model emits next.
                        SeasonFilterCell(
                            item = it,
                            onClick = {
                                viewModel.onFilterClick(it.item)
                            }
                        )
                    })
                }
            }
        }
    }

    override fun onCloseClicked() {
        viewModel.hideFilter()
    }
}
