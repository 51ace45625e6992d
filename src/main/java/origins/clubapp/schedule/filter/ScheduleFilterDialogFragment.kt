/*
 * Shows the schedule's filter choices in the picker dialog and keeps the list in step with
 * ScheduleViewModel state; closing the dialog asks the view model to hide the filter.
 */
package origins.clubapp.schedule.filter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.picker.AbstractPickerDialogFragment
import kotlinx.coroutines.launch
import origins.clubapp.schedule.R
import origins.clubapp.schedule.ScheduleViewModel

/**
 * The competition picker of the schedule. It shares the schedule's view model, which lives in the
 * season screen's store (the schedule's parent).
 */
class ScheduleFilterDialogFragment : AbstractPickerDialogFragment() {

    private val viewModel: ScheduleViewModel by lazy {
        // requireParentFragment throws unless this dialog sits two fragment levels below the owner
        // of the view model.
        requireParentFragment().requireParentFragment().getViewModelProvider(null).get(ScheduleViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.season_filter_choose_comp)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it is
            // started again, so the list is resubmitted then.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state -> adapter.submitList(state.filters) }
            }
        }
    }

    override fun onCloseClicked() {
        viewModel.hideFilter()
    }
}
