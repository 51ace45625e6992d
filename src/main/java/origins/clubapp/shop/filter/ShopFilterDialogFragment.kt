/*
 * Shows the shop categories as a picker dialog over the shop screen's store, found through the
 * Koin scope id in its arguments. While the dialog is started, it submits each new list of rows.
 * It dismisses itself when the store sends HideFilter. Closing it only asks the store to hide the
 * filter.
 */
package origins.clubapp.shop.filter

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
import origins.clubapp.main.R
import origins.clubapp.shared.viewflow.shop.ShopOutputEvent

/**
 * The shop category picker, over the shop screen's store (the Koin scope named in the arguments).
 */
class ShopFilterDialogFragment : AbstractPickerDialogFragment() {
    /**
     * Lazy, so arguments are read only when first used; Koin's getScope throws if no scope with
     * that id exists, so the shop scope must still be open.
     */
    private val viewModel: ShopFilterViewModel by lazy {
        getKoin().getScope(scopeID).getViewModel<ShopFilterViewModel>(owner = { ViewModelOwner(viewModelStore) })
    }

    private val scopeID: String
        get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.shop_filter_choose_category)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so updates are not
            // handled while the dialog is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { adapter.submitList(it) } }
                launch { viewModel.outputEvent.collect { if (it == ShopOutputEvent.HideFilter) dismiss() } }
            }
        }
    }

    override fun onCloseClicked() {
        // Does not dismiss by itself; the dialog closes when the store answers with HideFilter.
        viewModel.hideFilter()
    }

    companion object {
        private const val KOIN_SCOPE_ID = "extra_koin_scope_id"

        fun getArguments(scopeID: String) = bundleOf(KOIN_SCOPE_ID to scopeID)
    }
}
