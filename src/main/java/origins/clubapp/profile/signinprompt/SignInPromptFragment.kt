/*
 * Shows a prompt asking the user to sign in, with buttons to sign in or go back home. The view
 * model is created from the origin stored in the fragment arguments, which must be set through
 * getArguments. State updates drive the toolbar title, the message and a blocking loader. One-off
 * outputs become navigation, a back press or an error dialog. The navigator is resolved lazily
 * from Koin's root scope and wired to the parent flow fragment's NavigationContainerHolder before
 * its first use.
 */
package origins.clubapp.profile.signinprompt

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.get
import by.kirich1409.viewbindingdelegate.viewBinding
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.setStringKMM
import com.galvimex.coreui.views.SimpleContentView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.Navigator
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.SignInPromptNavigator
import origins.clubapp.profile.databinding.SigninPromptFragmentBinding
import origins.clubapp.profile.signinprompt.entity.SignInPromptUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.signinprompt.SignInPromptFeatureOutput
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin

class SignInPromptFragment : BaseContent3Fragment<SignInPromptUi, SignInPromptFeatureOutput>() {

    /**
     * This is lazy, so the parent flow fragment is looked up only on first navigation, once the
     * fragment is attached. The cast to Navigator exposes setNavigationContainerHolder, and the
     * result is then cast back to SignInPromptNavigator.
     */
    private val signInPromptNavigator: SignInPromptNavigator by lazy {
        val parentFlowFragment = findParentFlowFragment()
        (getKoin().scopeRegistry.rootScope
            .get<SignInPromptNavigator>() as Navigator).apply {
                setNavigationContainerHolder(parentFlowFragment.getViewModelProvider(null).get<NavigationContainerHolder>())
            } as SignInPromptNavigator
    }

    /**
     * Read from the arguments on every access. It fails if the arguments or the origin entry are
     * absent, or if the entry is of another type.
     */
    private val origin: SignInPromptOrigin get() = requireArguments().getSerializable(EXTRA_ORIGIN) as SignInPromptOrigin

    override val viewModel: SignInPromptViewModel
        get() = super.viewModel as SignInPromptViewModel

    /**
     * The origin is passed as a Koin parameter to the view model factory.
     */
    override fun createViewModel(): SignInPromptViewModel = getViewModel { parametersOf(origin) }

    private val binding by viewBinding<SignInPromptFragment, SigninPromptFragmentBinding> {
        SigninPromptFragmentBinding.bind(requireView())
    }

    private val toolbarBinding by viewBinding<SignInPromptFragment, CoreuiIncludeToolbarBinding> {
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(origins.clubapp.profile.R.id.toolbar))
    }

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, origins.clubapp.profile.R.layout.signin_prompt_fragment)

    /**
     * Refresh does nothing on this screen.
     */
    override fun onRefresh() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding.root.consumeTopInsets()
        toolbarBinding.navigationButton.isVisible = true
        // Toolbar back uses the activity's back handling, the same route that OpenHome takes.
        toolbarBinding.navigationButton.setOnClickListener { activity?.onBackPressed() }

        binding.signIn.setOnClickListener { viewModel.signInClicked() }
        binding.backHome.setOnClickListener { viewModel.backHomeClicked() }
    }

    override suspend fun onStateChanged(state: SignInPromptUi) {
        handleState(state.scene)
        // The full-screen loader is shown only while the scene is refreshing.
        handleBlockingState(state.scene)
        toolbarBinding.toolbarTitle.setStringKMM(state.title)
        binding.message.setStringKMM(state.message)
    }

    private fun handleBlockingState(scene: Scene) {
        binding.blockingLoaderView.isVisible = scene.isRefreshing
    }

    override fun onReceiveAction(action: SignInPromptFeatureOutput) {
        when (action) {
            is SignInPromptFeatureOutput.OpenSignIn -> signInPromptNavigator.openSignInFromSignInPrompt(action.email)
            is SignInPromptFeatureOutput.ShowSignInError -> AlertDialog.Builder(requireContext())
                .setMessage(action.message.getString(requireContext()))
                .setNeutralButton(android.R.string.ok, null)
                .create()
                .show()
            // Going home is done by a back press rather than through the navigator.
            SignInPromptFeatureOutput.OpenHome -> requireActivity().onBackPressed()
            SignInPromptFeatureOutput.OpenWelcome -> signInPromptNavigator.openWelcomeFromSignInPrompt()
        }
    }

    companion object {

        /**
         * This key is shared by getArguments and the origin getter, so both must stay in step.
         */
        private const val EXTRA_ORIGIN = "origin"

        fun getArguments(origin: SignInPromptOrigin) = bundleOf(
            EXTRA_ORIGIN to origin
        )
    }

}
