/*
 * Shows a season screen as a tab bar over a ViewPager2. The players tab holds a native page, and
 * every other tab holds a web page with injected script that hides the site's header, footer and
 * padding. WebSeasonUiState arrives through onStateChanged, which builds SeasonAdapter, attaches
 * the TabLayoutMediator once per view, and moves the pager; swipes go back to the view model
 * through onPageSelected. A Koin scope, whose id is kept in the saved-state bundle, is shared by
 * the view model and the players page. A deep link opens its tab at once if tabs are loaded;
 * otherwise it waits in initialTab until the adapter is first attached.
 */
package origins.clubapp.web_season

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.BaseGaba3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScope
import com.galvimex.coreui.viewmodel.BottomMenuHeightViewModel
import com.galvimex.coreui.views.CommonTabConfigurationStrategy
import com.galvimex.kotlin.extensions.pxToDp
import java.util.UUID
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.scope.Scope
import origins.clubapp.players.PlayersFragment
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity
import origins.clubapp.shared.viewflow.webseason.WebSeasonUiState
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabType
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabUi
import origins.clubapp.web_season.databinding.WebSeasonFragmentBinding
import origins.clubapp.web_season.view.SeasonWebViewFragment

class WebSeasonFragment : BaseGaba3Fragment<WebSeasonUiState, Unit>() {

    override val layoutId: Int
        get() = R.layout.web_season_fragment

    /**
     * Binds to requireView(), so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding: WebSeasonFragmentBinding by viewBinding<Fragment, WebSeasonFragmentBinding> { _: Fragment ->
        WebSeasonFragmentBinding.bind(requireView())
    }

    /**
     * Null before the first state is applied and after onDestroyView clears it; callers treat null
     * as having no tabs yet.
     */
    private val adapter: SeasonAdapter?
        get() = binding.viewPager.adapter as? SeasonAdapter

    override val viewModel: WebSeasonViewModel get() = super.viewModel as WebSeasonViewModel
    /**
     * Resolved from the lateinit scope, so it fails if called before onCreate has assigned scope.
     */
    override fun createViewModel(): WebSeasonViewModel =
        scope.getViewModel(owner = { ViewModelOwner(viewModelStore) })

    /**
     * Tab asked for by a deep link before any tabs existed; onStateChanged reads it once on first
     * attach and then clears it.
     */
    private var initialTab: WebSeasonTabType? = null
    private lateinit var scope: Scope
    private var bottomMenuViewModel: BottomMenuHeightViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        bottomMenuViewModel = requireActivity().getViewModelProvider(null)
            .get(BottomMenuHeightViewModel::class.java)
        // Reusing the saved id after recreation reconnects to the same Koin scope, and so to the
        // same scoped objects; a fresh UUID is used only on a first start.
        val scopeId = savedInstanceState?.getString(EXTRA_SCOPE_ID) ?: UUID.randomUUID().toString()
        scope = getKoin().getOrCreateScope<WebSeasonFragment>(scopeId)
        listenScope(scope)

        // Called only after scope is set, because createViewModel reads scope and would throw on
        // an unset lateinit.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(EXTRA_SCOPE_ID, scope.id)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Fires for user swipes and for setCurrentItem calls from openTab alike.
            override fun onPageSelected(position: Int) {
                this@WebSeasonFragment.onPageSelected(position)
            }
        })
        binding.tabLayout.consumeTopInsets()
    }

    private fun onPageSelected(position: Int) {
        val tab = adapter?.tabs?.getOrNull(position) ?: return
        // A page already marked selected in state is not reported again, so a pager move driven by
        // state does not loop back into the view model.
        if (!tab.isSelected) {
            viewModel.onTabSelected(tab.tab)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter makes the next onStateChanged, after the view is recreated, attach
        // a new adapter and mediator to the new view.
        binding.viewPager?.adapter = null
    }

    override suspend fun onStateChanged(state: WebSeasonUiState) {
        // A new adapter is tied to the view lifecycle, so its child fragments live no longer than
        // the view.
        val localAdapter = adapter ?: SeasonAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // List equality check; setTabs calls notifyDataSetChanged, so unchanged tabs avoid a full
        // rebind.
        if (localAdapter.tabs != state.tabs) {
            localAdapter.setTabs(state.tabs)
        }

        // Gives -1 when no tab is flagged as selected.
        var selectedPosition = state.tabs.indexOfFirst { it.isSelected }
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = localAdapter
            val topTabConfigurationStrategy = CommonTabConfigurationStrategy(requireContext()) {
                localAdapter.tabs[it].name
            }
            TabLayoutMediator(binding.tabLayout, binding.viewPager, topTabConfigurationStrategy).attach()

            // A pending deep-link tab overrides the state's selection, but only on the first
            // attach; if that tab is not in the list the index becomes -1.
            initialTab?.let { tab ->
                selectedPosition = localAdapter.tabs.indexOfFirst { it.tab == tab }
                initialTab = null
            }
        }
        openTab(selectedPosition)
    }

    private fun handleDeepLink() {
        // Each mapped case except PlayerDetails clears the deep link here; PlayerDetails still
        // selects the players tab but leaves the deep link in place.
        val webSeasonTabToOpen = when (val deepLink = deepLink) {
            DeepLinkEntity.Standings -> {
                clearDeepLink()
                WebSeasonTabType.STANDINGS
            }
            DeepLinkEntity.Schedule -> {
                clearDeepLink()
                WebSeasonTabType.SCHEDULE
            }
            DeepLinkEntity.Results -> {
                clearDeepLink()
                WebSeasonTabType.CALENDAR_RESULTS
            }
            is DeepLinkEntity.PlayerDetails -> {
                WebSeasonTabType.PLAYERS
            }
            DeepLinkEntity.Team -> {
                clearDeepLink()
                WebSeasonTabType.PLAYERS
            }
            else -> null
        }
        // When there is no adapter yet, the tab is absent, or no tab was mapped, the index is -1
        // and the tab is stored for later. A null mapping therefore also clears any pending tab.
        val index = adapter?.tabs?.indexOfFirst { it.tab == webSeasonTabToOpen } ?: -1
        if (index >= 0) {
            openTab(index)
        } else {
            initialTab = webSeasonTabToOpen
        }
    }

    override fun onReceiveDeepLink(newDeepLink: DeepLinkEntity) {
        super.onReceiveDeepLink(newDeepLink)
        handleDeepLink()
    }

    private fun openTab(index: Int) {
        // Skips a redundant move and any index at or past the tab count; false jumps to the page
        // without a smooth scroll.
        if (binding.viewPager.currentItem != index && index < (adapter?.tabs?.size ?: 0)) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Actions are typed as Unit, so there is nothing to handle.
     */
    override fun onReceiveAction(action: Unit) {}

    /**
     * Inner, so that pages can read the fragment's scope, bottomMenuViewModel and context.
     */
    private inner class SeasonAdapter(
        fm: FragmentManager,
        lc: Lifecycle
    ) : FragmentStateAdapter(fm, lc) {
        private val _tabs: MutableList<WebSeasonTabUi> = arrayListOf()

        /**
         * Copies the given list, so the tabs property reflects only what was last passed in.
         */
        fun setTabs(value: List<WebSeasonTabUi>) {
            _tabs.clear()
            _tabs.addAll(value)
            notifyDataSetChanged()
        }

        val tabs: List<WebSeasonTabUi>
            get() = _tabs

        override fun getItemCount(): Int = _tabs.size

        /**
         * Pager pages are built lazily; position indexes the current tab list.
         */
        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]
            return when (tab.tab) {
                WebSeasonTabType.PLAYERS -> {
                    // Passing the scope id lets the players page join this fragment's Koin scope.
                    PlayersFragment.newInstance(scope.id)
                }
                else -> {
                    // Hides the site's own header, footer and navigation chrome and leaves room for the bottom menu
                    val js =
                        "javascript:(function() {" +
                                "document.getElementsByTagName('header')[0].style.display = 'none'; " +
                                "document.getElementsByTagName('body')[0].style.paddingTop ='0px';" +
                                "document.getElementsByTagName('body')[0].style.paddingBottom ='${pxToDp(bottomMenuViewModel?.bottomMenuHeight?.value ?: 0, context!!)}px';" +
                                "Array.prototype.forEach.call(document.getElementsByClassName('row'), function(el) {el.style.transform ='scale(0.8)';}); " +
                                "Array.prototype.forEach.call(document.getElementsByClassName('container'), function(el) {el.style.display ='contents';}); " +
                                "" +
                                "let h1 = document.getElementsByTagName('h1');" +
                                "if(h1.length > 0){ " +
                                "h1[0].style.display = 'none'; " +
                                "}" +
                                "" +
                                "let breadcrumbClass = document.getElementsByClassName('breadcrumb');" +
                                "if(breadcrumbClass.length > 0){ " +
                                "breadcrumbClass[0].style.display = 'none'; " +
                                "}" +
                                "let pt16 = document.getElementsByClassName('pt-16');" +
                                "if(pt16.length > 0){ " +
                                "pt16[0].style.paddingTop ='0px'; " +
                                "}" +
                                "let pt8 = document.getElementsByClassName('pt-8');" +
                                "if(pt8.length > 0){ " +
                                "pt8[0].style.paddingTop ='0px'; " +
                                "}" +
                                "let py8 = document.getElementsByClassName('py-8');" +
                                "if(py8.length > 0){ " +
                                "py8[0].style.paddingTop ='0px'; " +
                                "}" +
                                "let py2 = document.getElementsByClassName('py-2');" +
                                "if(py2.length > 0){ " +
                                "py2[0].style.paddingTop ='0px'; " +
                                "}" +
                                "document.getElementsByTagName('footer')[0].style.display = 'none';" +
                                "let gamesSm = document.getElementsByClassName('games-sm');" +
                                "if(gamesSm.length > 0){ " +
                                "gamesSm[0].style.overflowX = 'hidden'; " +
                                "}" +
                                "})()"

                    // The bottom padding in the script uses the bottom menu height at the time the
                    // page is created, converted with pxToDp, or 0 when the height is unknown;
                    // later changes to the height do not reach pages already built.
                    SeasonWebViewFragment.newInstance(
                        tab.url,
                        js
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the Koin scope id for onCreate to read
         * back.
         */
        private const val EXTRA_SCOPE_ID = "scope_id"
    }
}
