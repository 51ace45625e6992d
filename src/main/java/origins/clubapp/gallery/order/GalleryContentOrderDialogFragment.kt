/*
 * Picker dialog that lists the album orders from GalleryContentOrderViewModel under a fixed title.
 * While the view is at least STARTED, each mapped state is submitted to the picker's adapter, and
 * any output event from the view model dismisses the dialog; the close button dismisses it too.
 */
package origins.clubapp.gallery.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvimex.coreui.fragments.picker.AbstractPickerDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.main.R

/**
 * The album order picker.
 */
class GalleryContentOrderDialogFragment : AbstractPickerDialogFragment() {

    /**
     * Resolved lazily on first use, which is inside the collecting coroutine started in
     * onViewCreated.
     */
    private val viewModel: GalleryContentOrderViewModel by lazy { getViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.gallery_content_order_title)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { adapter.submitList(it) } }
                launch { viewModel.outputEvent.collect { dismiss() } }
            }
        }
    }

    override fun onCloseClicked() = dismiss()
}
