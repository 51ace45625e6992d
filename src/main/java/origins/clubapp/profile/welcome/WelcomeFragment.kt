/*
 * Shows a static welcome screen after sign-up with two buttons whose clicks go to the view model.
 * The view model answers with output actions: one leaves the screen through a back press, the
 * other opens profile editing through the auth navigator. The state type is Unit, so every state
 * emission just switches the content to the data scene. The navigator is resolved lazily and bound
 * to the parent flow's navigation container holder. The view bindings wrap the inflated view, so
 * they are usable only after onViewCreated.
 */
package origins.clubapp.profile.welcome

import android.content.Context
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.SimpleContentView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.AuthNavigator
import origins.clubapp.profile.R
import origins.clubapp.profile.databinding.WelcomeFragmentBinding
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.welcome.SignUpWelcomeFeatureOutput

class WelcomeFragment :
    BaseContent3Fragment<Unit, SignUpWelcomeFeatureOutput>() {

    // Navigator bound to the navigation container of the parent flow fragment
    private val authNavigator: AuthNavigator by lazy {
        // Runs on first use only, which happens when an OpenEditAccount action arrives, so the
        // parent flow lookup happens then and not at fragment creation.
        val flowFragment = findParentFlowFragment()
        val navigator = getKoin().get<AuthNavigator>()
        navigator.setNavigationContainerHolder(
            flowFragment.getViewModelProvider().get(NavigationContainerHolder::class.java),
        )
        navigator
    }

    private val binding by viewBinding<WelcomeFragment, WelcomeFragmentBinding> {
        // Built from requireView(), so this binding is valid only while the fragment has a view.
        WelcomeFragmentBinding.bind(requireView())
    }
    private val toolbarBinding by viewBinding<WelcomeFragment, CoreuiIncludeToolbarBinding> {
        // The toolbar is an included layout found by its R.id.toolbar id inside this fragment's
        // view.
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))
    }

    override suspend fun onStateChanged(state: Unit) {
        // Unit carries nothing to render, so each emission just shows the data scene.
        handleState(Scene.DATA)
    }

    override fun onReceiveAction(action: SignUpWelcomeFeatureOutput) {
        when (action) {
            // Going home is done as a system back press that leaves the welcome screen.
            SignUpWelcomeFeatureOutput.OpenHome -> requireActivity().onBackPressed()
            SignUpWelcomeFeatureOutput.OpenEditAccount -> authNavigator.openEditMyProfileFromWelcome()
        }
    }

    /**
     * The cast holds because createViewModel returns a WelcomeViewModel.
     */
    override val viewModel: WelcomeViewModel get() = super.viewModel as WelcomeViewModel

    override fun createContentView(context: Context): IContentView {
        return SimpleContentView(context, R.layout.welcome_fragment)
    }

    override fun createViewModel(): WelcomeViewModel {
        return getViewModel<WelcomeViewModel>()
    }

    /**
     * The screen has no data to reload, so refresh does nothing.
     */
    override fun onRefresh() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarBinding.run {
            // The toolbar root takes the top window inset so the title sits below the status bar.
            root.consumeTopInsets()
            toolbarTitle.setText(R.string.profile_welcome_title)
        }

        binding.run {
            // Clicks only notify the view model, which decides the action that comes back through
            // onReceiveAction.
            editLater.setOnClickListener { viewModel.editAccountLaterClicked() }
            editNow.setOnClickListener { viewModel.editAccountNowClicked() }
        }
    }
}
