/*
 * Password-change screen that forwards field edits, focus changes and save taps to
 * ChangePasswordViewModel. It redraws the three password fields and the save button from each
 * ChangePasswordUi state. One-off outputs either close the screen or show an error dialog. The
 * confirm field is re-checked from three places: when the new password changes, when the confirm
 * field's focus changes, and on layout passes while the keyboard is closed. That last listener is
 * only attached between onResume and onPause.
 */
package origins.clubapp.profile.changepassword

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.isKeyboardClosed
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.views.SimpleContentView
import origins.clubapp.profile.R
import origins.clubapp.profile.changepassword.entity.ChangePasswordUi
import origins.clubapp.profile.databinding.ChangePasswordFragmentBinding
import origins.clubapp.profile.view.FieldType
import origins.clubapp.profile.view.FieldUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureOutput
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChangePasswordFragment : BaseContent3Fragment<ChangePasswordUi, ChangePasswordFeatureOutput>() {

    /**
     * It binds lazily through requireView, so it can only be used once the fragment's view exists.
     */
    private val binding by viewBinding<ChangePasswordFragment, ChangePasswordFragmentBinding> {
        ChangePasswordFragmentBinding.bind(requireView())
    }
    /**
     * The toolbar binding comes from the included view with id R.id.toolbar, not from the root.
     */
    private val toolbarBinding by viewBinding<ChangePasswordFragment, CoreuiIncludeToolbarBinding> {
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))
    }

    override fun createViewModel() =
        getViewModel<ChangePasswordViewModel>()

    /**
     * This narrows the base view model to this screen's type, and the cast relies on
     * createViewModel returning ChangePasswordViewModel.
     */
    override val viewModel: ChangePasswordViewModel get() = super.viewModel as ChangePasswordViewModel

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, R.layout.change_password_fragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding.apply {
            toolbarContainer.consumeTopInsets()
            navigationButton.isVisible = true
            toolbarTitle.text = getString(R.string.profile_changepassword_title)
            navigationButton.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        binding.apply {
            save.setOnClickListener {
                viewModel.saveClicked()
            }
            actualPassword.setOnValueChangeListener {
                viewModel.passwordChanged(it)
            }
            newPassword.setOnFocusChangeListener { hasFocus, value ->
                viewModel.newPasswordFocusChange(hasFocus, value)
            }
            newPassword.setOnValueChangeListener {
                viewModel.newPasswordChanged(it)
                // A confirmation that has already been typed is re-checked with hasFocus = false
                // after each new-password edit. An empty confirmation is left alone.
                if (confirmPassword.getText().isNotEmpty()){
                    viewModel.confirmPasswordFocusChange(hasFocus = false, value = confirmPassword.getText())
                }
            }
            confirmPassword.setOnFocusChangeListener { hasFocus, value ->
                viewModel.confirmPasswordFocusChange(hasFocus, value)
            }
            confirmPassword.setOnValueChangeListener {
                viewModel.confirmPasswordChanged(it)
            }
        }
    }

    /**
     * This is left empty because the screen does no refresh work.
     */
    override fun onRefresh() {}

    override suspend fun onStateChanged(state: ChangePasswordUi) {
        handleState(state.scene)
        // Besides the base handling, the whole form is covered by a blocking loader while the
        // scene is refreshing.
        handleBlockingState(state.scene)
        binding.apply {
            save.isEnabled = state.isSaveBtnEnabled
            save.setLabel(state.saveBtnTitle, withStyle = true)
            // The current-password field is always drawn with no error, unlike the two
            // new-password fields.
            actualPassword.setData(FieldUi(
                title = state.passwordTitle,
                value = state.passwordValue,
                error = null,
                type = FieldType.PASSWORD
            ))
            newPassword.setData(FieldUi(
                title = state.newPasswordTitle,
                value = state.newPasswordValue,
                error = state.newPasswordError,
                type = FieldType.PASSWORD
            ))
            confirmPassword.setData(FieldUi(
                title = state.confirmPasswordTitle,
                value = state.confirmPasswordValue,
                error = state.confirmPasswordError,
                type = FieldType.PASSWORD
            ))
        }
    }

    /**
     * This runs on every global layout pass of the root view, so it can fire many times in a row.
     * Whenever the keyboard is reported closed, it treats the confirm field as unfocused, which
     * triggers the same check as leaving that field.
     */
    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        requireActivity().apply {
            if (isKeyboardClosed()) {
                viewModel.confirmPasswordFocusChange(false, binding.confirmPassword.getText())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // It is added here and removed in onPause, so it only runs while the screen is resumed and
        // isn't left registered on the view tree.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    private fun handleBlockingState(scene: Scene) {
        binding.apply {
            blockingLoaderView.isVisible = scene.isRefreshing
        }
    }

    override fun onReceiveAction(action: ChangePasswordFeatureOutput) {
        when (action) {
            // Finish closes the screen through the activity's back handling rather than removing
            // the fragment directly.
            ChangePasswordFeatureOutput.Finish -> requireActivity().onBackPressed()
            is ChangePasswordFeatureOutput.ShowError -> {
                // A null title or message leaves that part of the dialog unset, and the OK button
                // just dismisses it.
                AlertDialog.Builder(requireContext())
                    .setTitle(action.title?.getString(requireContext()))
                    .setMessage(action.message?.getString(requireContext()))
                    .setNeutralButton(android.R.string.ok, null)
                    .create().show()
            }
        }
    }
}
