/*
 * Shows a list of games for a game type passed as a string argument. The view model gets that
 * string as a Koin parameter, and loadData requests games on each view creation and on refresh.
 * Each state update sets the scene, the toolbar title and the adapter list. Output actions go
 * through the home navigator when the game type is "HOME" and through the more-menu navigator
 * otherwise, while web sign-in goes through the sign web manager. The view binding is cached on
 * the view tag and dropped in onDestroyView.
 */
package origins.clubapp.qualifio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.home.HomeNavigator
import origins.clubapp.navigation.more.MoreMenuNavigator
import origins.clubapp.profile.signinweb.di.SignWebManagerDI
import origins.clubapp.qualifio.databinding.QualifioFragmentBinding
import origins.clubapp.shared.viewflow.qualifio.QualifioFeatureOutput
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameType

class QualifioFragment :
    BaseRecycler3Fragment<QualifioViewModel.QualifioStateUi, QualifioFeatureOutput>() {

    /**
     * Set in onViewCreated and nulled in onDestroyView; reading binding outside that span throws a
     * NullPointerException.
     */
    private var _binding: QualifioFragmentBinding? = null
    private val binding: QualifioFragmentBinding
        get() = _binding!!

    /**
     * Used only when the game type is "HOME"; it is bound to the parent flow's navigation
     * container holder on first use.
     */
    private val homeNavigator: HomeNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        val navigator = getKoin().get<HomeNavigator>()
        navigator.setNavigationContainerHolder(
            flowFragment.getViewModelProvider().get(NavigationContainerHolder::class.java),
        )
        navigator
    }

    /**
     * Used for every other game type, including a null one.
     */
    private val moreNavigator: MoreMenuNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        val navigator = getKoin().get<MoreMenuNavigator>()
        navigator.setNavigationContainerHolder(
            flowFragment.getViewModelProvider().get(NavigationContainerHolder::class.java),
        )
        navigator
    }

    private val signWebManagerDI: SignWebManagerDI by inject()

    /**
     * Read from the arguments on each access; it is null when the fragment was created without the
     * bundle from getArguments.
     */
    private val gameType: String?
        get() = arguments?.getString(EXTRA_GAME_TYPE)

    override fun createViewModel(): QualifioViewModel = getViewModel {
        // The game type goes to the view model as a Koin parameter and may be null.
        parametersOf(
            gameType
        )
    }

    override val viewModel: QualifioViewModel get() = super.viewModel as QualifioViewModel
    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.qualifio_fragment).apply {
            initRecycler(this)
        }

    override fun onRefresh() {
        loadData()
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        // With clipToPadding off, list items stay visible when they scroll into the padding area.
        contentView.contentRecyclerView.clipToPadding = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuse the binding cached on the view tag, if any
        val itemBinding = when (view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)) {
            null -> {
                // First time this view is created: bind it and cache the binding on the view tag.
                val itemBinding = QualifioFragmentBinding.bind(view)
                view.setTag(
                    com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag,
                    itemBinding
                )
                itemBinding
            }

            else -> {
                // A view created again reuses the cached binding; the cast expects the tag to hold
                // a QualifioFragmentBinding.
                view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as QualifioFragmentBinding
            }
        }

        _binding = itemBinding
        itemBinding.run {
            navigationButton.setOnClickListener { requireActivity().onBackPressed() }

            // Each time insets are applied, the toolbar top padding is set to the top system
            // inset; the insets are returned so other views still receive them.
            toolbarContainer.doOnApplyWindowInsets { _, insets, _ ->
                toolbarContainer.updatePadding(top = insets.systemWindowInsetTop)
                insets
            }
        }

        // Data is requested on every view creation, not only on refresh.
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadData() {
        // With no game type nothing is requested. The string must match a QualifioGameType
        // constant name exactly, or valueOf throws IllegalArgumentException.
        if (gameType != null) {
            viewModel.getData(QualifioGameType.valueOf(gameType ?: ""))
        }
    }

    override fun onReceiveAction(action: QualifioFeatureOutput) {
        when (action) {
            is QualifioFeatureOutput.OpenSigninNative -> {
                if (gameType == GAME_TYPE_HOME) {
                    // Each branch first pops the current screen and then opens the target, so the
                    // game list does not stay underneath it.
                    homeNavigator.back()
                    homeNavigator.openSignInNative()
                } else {
                    moreNavigator.back()
                    moreNavigator.openSignInNative()
                }
            }
            is QualifioFeatureOutput.OpenSigninWeb -> {
                // When no sign web manager is set, this action does nothing.
                signWebManagerDI.signWebManager?.requestLink()
            }
            is QualifioFeatureOutput.OpenUrl -> {
                val url = action.url
                if (gameType == GAME_TYPE_HOME) {
                    homeNavigator.back()
                    homeNavigator.openWebUrl(url, action.title)
                } else {
                    moreNavigator.back()
                    // The more-menu navigator opens the URL through its own more-menu entry point.
                    moreNavigator.openWebUrlFromMoreMenu(url, action.title)
                }
            }
        }
    }

    override suspend fun onStateChanged(state: QualifioViewModel.QualifioStateUi) {
        // The scene is applied first; then the title and list are refreshed from the same state.
        handleState(state.scene)

        binding.run {
            toolbarTitle.setText(state.title)
        }

        // If the adapter is not yet set, this list is dropped.
        adapter?.submitList(state.games)
    }

    companion object {
        private const val EXTRA_GAME_TYPE = "game_type"
        private const val GAME_TYPE_HOME = "HOME"

        /**
         * Callers pass this bundle as the fragment's arguments. "HOME" selects the home navigator,
         * and the string is also turned into a QualifioGameType when data loads.
         */
        fun getArguments(gameType: String): Bundle {
            return bundleOf(
                EXTRA_GAME_TYPE to gameType
            )
        }
    }
}
