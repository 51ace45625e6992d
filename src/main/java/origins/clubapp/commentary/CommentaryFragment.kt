/*
 * A recycler screen that shows match commentary and gets both its view models from a Koin scope
 * whose id is passed in the arguments. Each state from CommentaryViewModel first updates the
 * scene. An empty scene also sets the error text. The new cells are then submitted, and once the
 * list has been applied the screen may scroll to the top or show a popup about new comments. A
 * CollapsingHeaderViewModel taken from the parent fragment's store sets the bottom padding of the
 * error view. The popup dialog is held in a field so that it can be replaced and is dismissed when
 * the view is destroyed.
 */
package origins.clubapp.commentary

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.updatePadding
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.firstVisibleItem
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
import origins.clubapp.commentary.R

class CommentaryFragment :
    BaseRecycler3Fragment<CommentaryViewModel.CommentaryStateUi, Unit>() {

    private var collapsingHeaderViewModel: CollapsingHeaderViewModel? = null

    private var newCommentsDialog: Dialog? = null

    /**
     * Falls back to an empty id when the argument is missing, so newInstance is the expected way
     * to build this fragment.
     */
    private val scopeID: String
        get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    /**
     * The scope is looked up again on every access, and getScope fails if no scope with this id
     * exists.
     */
    private val scope: Scope
        get() = KoinJavaComponent.getKoin().getScope(scopeID)

    override val viewModel: CommentaryViewModel
        get() = super.viewModel as CommentaryViewModel

    /**
     * The view model is stored in this fragment's own store but resolved from the shared scope.
     */
    override fun createViewModel(): CommentaryViewModel =
        scope.getViewModel(owner = { ViewModelOwner(viewModelStore) })

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        with(contentView.contentRecyclerView) {
            addItemDecoration(CompositeItemDecoration())
            // 20 dp is used as left, right and bottom padding, while the existing top padding is
            // kept.
            with(20.dpToPx(requireContext()).toInt()) {
                setPadding(this, paddingTop, this, this)
            }
            // With clipping off, items scroll through the padding area instead of being cut off at
            // its edge.
            clipToPadding = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the parent fragment's store, so this fragment shares the parent's header
        // state instead of making its own.
        collapsingHeaderViewModel = scope.getViewModel(
            ViewModelParameter(
                clazz = CollapsingHeaderViewModel::class,
                viewModelStore = requireParentFragment().viewModelStore
            )
        )
        collapsingHeaderViewModel?.headerData?.nonNullObserve(viewLifecycleOwner) {
            (containerView?.errorView as? ScrolledErrorView)?.updatePadding(
                bottom = it.offset + it.totalScrollRange
            )
        }
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override suspend fun onStateChanged(state: CommentaryViewModel.CommentaryStateUi) {
        handleState(state.scene)
        if (state.scene.isEmpty) {
            context?.let { ctx ->
                (containerView?.errorView as? ScrolledErrorView)
                    ?.setErrorMessage(StringErrorMessage(state.defaultNoDataErrorMsg.getString(ctx)))
            }
        }
        // The callback runs after the diff has been applied, so the scroll or popup sees the new
        // list.
        adapter?.submitList(state.cells) {
            if (state.scrollToTop) {
                // If the first visible position is 0 or 1, the user is at or near the top, so the
                // list scrolls up. Otherwise a popup offers the jump instead of moving the user's
                // place.
                if (requireContentView().contentRecyclerView.firstVisibleItem <= 1) {
                    requireContentView().contentRecyclerView.smoothScrollToPosition(0)
                } else {
                    showNewCommentsDialog()
                }
            }
        }
    }

    private fun showNewCommentsDialog() {
        // Any earlier popup is dismissed first, so at most one is open at a time.
        newCommentsDialog?.dismiss()
        newCommentsDialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.commentary_popup)
            // The popup sits at the bottom on a transparent background and does not dim the list
            // behind it.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setGravity(Gravity.BOTTOM)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            findViewById<View>(R.id.toastText).setOnClickListener {
                dismiss()
                requireContentView().contentRecyclerView.smoothScrollToPosition(0)
            }
            show()
        }
    }

    override fun onDestroyView() {
        // Dismissing here stops the dialog from outliving the view whose recycler it scrolls.
        newCommentsDialog?.dismiss()
        newCommentsDialog = null
        super.onDestroyView()
    }

    override fun onReceiveAction(action: Unit) = Unit

    companion object {
        private const val KOIN_SCOPE_ID = "commentary_koin_scope_id"

        /**
         * Only the scope id is passed. The fragment reads all other data through that scope.
         */
        fun newInstance(scopeId: String) =
            CommentaryFragment().withArguments {
                putString(KOIN_SCOPE_ID, scopeId)
            }
    }
}
