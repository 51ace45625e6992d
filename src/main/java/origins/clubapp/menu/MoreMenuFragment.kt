/*
 * Shows a menu's entries as a recycler list, with the view model built from the menu key in the
 * fragment's arguments. Each mapped state sets the toolbar title, the scene and the list. Output
 * events from the view model go to the navigator, to the web sign-in manager or to a scroll of the
 * list. In onViewCreated the navigator is bound to the parent flow's NavigationContainerHolder, so
 * its routes act on that flow. A sign-in result posted in the flow reopens the quiz portal when
 * the login was started for it.
 */
package origins.clubapp.menu

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.viewmodel.BottomMenuHeightViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import origins.clubapp.main.R
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.more.MoreMenuNavigator
import origins.clubapp.profile.signin.SignInFragment
import origins.clubapp.profile.signinweb.di.SignWebManagerDI
import origins.clubapp.shared.domain.models.menu.MenuId
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin
import origins.clubapp.shared.viewflow.moremenu.MoreMenuOutputEvent

/**
 * The entries of a bottom menu item with subitems (the more tab): web pages, settings, shop, quiz
 * portal, sign-in.
 */
class MoreMenuFragment : BaseRecycler3Fragment<MoreMenuViewModel.MoreMenuStateUi, MoreMenuOutputEvent>() {

    /**
     * Resolved lazily by Koin on first use, and given the flow's holder in onViewCreated before
     * events arrive.
     */
    private val navigator: MoreMenuNavigator by inject()
    /**
     * Its manager may be null; the web sign-in event then does nothing.
     */
    private val signWebManagerDI: SignWebManagerDI by inject()

    /**
     * SettingsFragment uses the same layout, which holds the toolbarTitle view set in
     * onStateChanged.
     */
    override val layoutId: Int = R.layout.more_menu_fragment

    /**
     * With no arguments or no key the menu falls back to MenuId.MORE.key, so a fragment made
     * without getArguments shows the more tab; the key reaches the view model as a Koin parameter.
     */
    override fun createViewModel(): Gaba3UiStateViewModel<MoreMenuViewModel.MoreMenuStateUi, *, MoreMenuOutputEvent> =
        get<MoreMenuViewModel> { parametersOf(arguments?.getString(ARG_MENU_KEY) ?: MenuId.MORE.key) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the holder from the nearest FlowFragment's view model store, the one that
        // FlowFragment fills with its view; findParentFlowFragment throws when this fragment is
        // not inside a flow.
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
        // Reads the activity-scoped height once, so the padding matches the value at view
        // creation; it is 0 while no height has been set.
        val bottomPadding = ViewModelProvider(requireActivity()).get(BottomMenuHeightViewModel::class.java)
            .bottomMenuHeight.value ?: 0
        // Only the bottom padding changes; left, top and right keep their current values.
        contentView?.contentRecyclerView?.apply { setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding) }
        // Listens on the flow's child fragment manager, bound to the view lifecycle so the
        // listener goes away with the view. Only a result whose target equals the quiz portal's
        // value calls qualifioPortal on the store; any other target is ignored.
        findParentFlowFragment().childFragmentManager.setFragmentResultListener(SignInFragment.ROUTE_RESULT_KEY, viewLifecycleOwner) { _, result ->
            if (result.getString(SignInFragment.ROUTE_TARGET_KEY) == ScreenAfterLogin.QUALIFIO_PORTAL.value) {
                (viewModel as MoreMenuViewModel).storeState.qualifioPortal()
            }
        }
    }

    /**
     * Runs for each new state mapped by MoreMenuViewModel.
     */
    override suspend fun onStateChanged(state: MoreMenuViewModel.MoreMenuStateUi) {
        view?.findViewById<TextView>(R.id.toolbarTitle)?.setLabel(state.title, true)
        // The base fragment applies the scene before the cells are submitted.
        handleState(state.scene)
        adapter?.submitList(state.cells)
    }

    /**
     * OpenSocial leaves the app for the browser, OpenSignInNative passes no target id, and
     * ScrollToTop scrolls smoothly back to the first row.
     */
    override fun onReceiveAction(action: MoreMenuOutputEvent) {
        when (action) {
            is MoreMenuOutputEvent.OpenWeb -> navigator.openWebUrlFromMoreMenu(action.url, action.title)
            is MoreMenuOutputEvent.OpenSettings -> navigator.openSettings()
            is MoreMenuOutputEvent.OpenShop -> navigator.openShop()
            is MoreMenuOutputEvent.OpenSocial -> navigator.openWebUrlInBrowser(action.url)
            is MoreMenuOutputEvent.OpenQualifioPortal ->
                navigator.openWebUrlFromMoreMenuWithScheme(action.url, action.title, action.topicPrefix)
            is MoreMenuOutputEvent.OpenSignInNative -> navigator.openSignInNative(action.screen, null)
            is MoreMenuOutputEvent.OpenSignInWeb -> signWebManagerDI.signWebManager?.requestLink()
            is MoreMenuOutputEvent.ScrollToTop -> contentView?.contentRecyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * Pull to refresh only stops the spinner; nothing is reloaded.
     */
    override fun onRefresh() {
        contentView?.setContentRefreshing(false)
    }

    companion object {
        private const val ARG_MENU_KEY = "more_menu_key"

        /**
         * Builds the bundle that createViewModel reads the menu key from.
         */
        fun getArguments(menuKey: String) = bundleOf(ARG_MENU_KEY to menuKey)
    }
}
