/*
 * Shows a screen of HTML text under a toolbar, driven by TCUiState values from a
 * ProfileTCViewModel that Koin supplies. The base fragment creates the content view and the view
 * model, then calls onStateChanged for each state. That handler passes the scene to handleState
 * and redraws the toolbar title and the body from the state. Refresh and actions do nothing here.
 */
package origins.clubapp.profile.tc

import android.content.Context
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScrollAndUpdateElevation
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.getColorInt
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.profile.R
import origins.clubapp.profile.databinding.ProfileTcFragmentBinding
import origins.clubapp.shared.viewflow.profile.tc.TCUiState

class ProfileTCFragment : BaseContent3Fragment<TCUiState, Unit>() {

    override fun createContentView(context: Context) = SimpleContentView(
        context = context,
        layoutRes = R.layout.profile_tc_fragment
    )

    override fun createViewModel() = getViewModel<ProfileTCViewModel>()

    override val viewModel: ProfileTCViewModel
        get() = super.viewModel as ProfileTCViewModel

    /**
     * Both bindings bind lazily to the inflated view, so they are only usable once the view
     * exists.
     */
    private val binding: ProfileTcFragmentBinding by viewBinding { _: ProfileTCFragment ->
        ProfileTcFragmentBinding.bind(requireView())
    }
    private val toolbarBinding: CoreuiIncludeToolbarBinding by viewBinding { _: ProfileTCFragment ->
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))
    }

    override suspend fun onStateChanged(state: TCUiState) {
        handleState(state.scene)
        toolbarBinding.run {
            // Toolbar setup, including insets handling and the click listener, is repeated on
            // every state change.
            root.consumeTopInsets()
            root.setBackgroundColor(requireContext().getColorInt(R.color.common_window_background))
            navigationButton.isVisible = true
            navigationButton.setOnClickListener {
                requireActivity().onBackPressed()
            }
            toolbarTitle.text = state.title
        }

        binding.run {
            // The toolbar's elevation follows the scroll position of the content.
            contentScrollView.listenScrollAndUpdateElevation(view = toolbarBinding.root)

            // Legacy mode parses the HTML string, and the LinkMovementMethod set below makes its
            // links clickable.
            content.text = HtmlCompat.fromHtml(state.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            content.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onRefresh() = Unit

    override fun onReceiveAction(action: Unit) = Unit
}
