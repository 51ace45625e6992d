/*
 * Reset-password screen that renders each ResetPasswordUi state into an email field, a send button
 * and a blocking loader, and forwards clicks, text and focus changes to ResetPasswordViewModel.
 * One-off ResetPasswordFeatureOutput actions either show an error dialog or move to the sign-in
 * prompt through AuthNavigator. The navigator is created lazily, on the first navigation action,
 * and bound to the parent flow fragment's NavigationContainerHolder at that point. Between
 * onResume and onPause, a global layout listener reports a closed keyboard to the view model as
 * the email field losing focus.
 */
package origins.clubapp.profile.reset

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.isKeyboardClosed
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.SimpleContentView

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.Navigator
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.AuthNavigator
import origins.clubapp.profile.R
import origins.clubapp.profile.databinding.ResetPasswordFragmentBinding
import origins.clubapp.profile.reset.entity.ResetPasswordUi
import origins.clubapp.profile.view.FieldType
import origins.clubapp.profile.view.FieldUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureOutput

class ResetPasswordFragment :
    BaseContent3Fragment<ResetPasswordUi, ResetPasswordFeatureOutput>() {

    /**
     * Throws ClassCastException if the base class holds a view model of any other type;
     * createViewModel below returns a ResetPasswordViewModel.
     */
    override val viewModel: ResetPasswordViewModel
        get() = super.viewModel as ResetPasswordViewModel

    /**
     * Binds through requireView(), so use it only while the fragment's view exists.
     */
    private val binding by viewBinding { _: ResetPasswordFragment -> ResetPasswordFragmentBinding.bind(requireView()) }
    /**
     * Binds the included toolbar, looked up by R.id.toolbar inside this fragment's view.
     */
    private val toolbarBinding by viewBinding { _: ResetPasswordFragment ->
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))
    }
    /**
     * Runs on first use, which is only in onReceiveAction, so a parent flow fragment must be
     * reachable by then.
     */
    private val authNavigator: AuthNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        val navigator: Navigator = getKoin().get<AuthNavigator>()
        navigator.setNavigationContainerHolder(
            flowFragment.getViewModelProvider(null)[NavigationContainerHolder::class.java])
        // The value is typed as Navigator to call setNavigationContainerHolder, then cast back to
        // return the screen-specific navigator.
        navigator as AuthNavigator
    }

    override fun createContentView(context: Context): IContentView {
        return SimpleContentView(context, R.layout.reset_password_fragment)
    }

    override fun createViewModel(): ResetPasswordViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.send.setOnClickListener { viewModel.sendClicked() }
        binding.email.setOnFocusChangeListener { hasFocus, text ->
            viewModel.emailFocusChange(hasFocus, text)
        }
        binding.email.setOnValueChangeListener { viewModel.emailChanged(it) }
        with(toolbarBinding) {
            root.consumeTopInsets()
            toolbarTitle.setText(R.string.profile_reset_title)
            navigationButton.isVisible = true
            navigationButton.setOnClickListener {
                // When the fragment is detached, activity is null and the click does nothing.
                activity?.onBackPressed()
            }
        }
    }

    override suspend fun onStateChanged(state: ResetPasswordUi) {
        // The scene is applied first, then the loader, then the button and the field, all from the
        // same state snapshot.
        handleState(state.scene)
        handleBlockingState(state.scene)
        with(binding) {
            with(send) {
                isEnabled = state.isResetBtnEnabled
                setLabel(state.resetBtnTitle, true)
            }
            // The field is rebuilt from state on every update, so the title, value and error
            // always match the view model.
            email.setData(
                FieldUi(
                    title = state.emailTitle,
                    value = state.emailValue,
                    error = state.emailError,
                    type = FieldType.EMAIl
                )
            )
        }
    }

    /**
     * Left empty: this screen has no refresh action.
     */
    override fun onRefresh() {
    }

    // Treats a closed keyboard as the email field losing focus
    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass while resumed, so the view model may receive repeated
        // focus-lost calls carrying the current text.
        if (requireActivity().isKeyboardClosed()) {
            viewModel.emailFocusChange(false, binding.email.getText())
        }
    }

    private fun handleBlockingState(scene: Scene) {
        // The loader stays visible for as long as the scene reports refreshing.
        binding.blockingLoaderView.isVisible = scene.isRefreshing
    }

    override fun onReceiveAction(action: ResetPasswordFeatureOutput) {
        when (action) {
            is ResetPasswordFeatureOutput.ShowError ->  {
                // The OK button has no listener, so it only dismisses the dialog.
                AlertDialog
                    .Builder(requireContext())
                    .setTitle(action.title.getString(requireContext()))
                    .setMessage(action.message.getString(requireContext()))
                    .setNeutralButton(android.R.string.ok, null)
                    .create()
                    .show()
            }
            is ResetPasswordFeatureOutput.OpenSignInPrompt -> {
                // The first action of this kind also triggers the lazy navigator setup.
                authNavigator.openSignInPromptFromResetPassword(action.email)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so keyboard changes are only reported while the
        // screen is in the foreground.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
